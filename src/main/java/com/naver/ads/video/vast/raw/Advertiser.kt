package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <Advertiser>: its id and name. */
interface Advertiser : Parcelable {
    fun getId(): String?
    fun getName(): String?
}
