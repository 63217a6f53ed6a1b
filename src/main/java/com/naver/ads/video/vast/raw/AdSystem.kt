package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <AdSystem>: the ad server's name and version. */
interface AdSystem : Parcelable {
    val version: String?
    val adServerName: String?
}
