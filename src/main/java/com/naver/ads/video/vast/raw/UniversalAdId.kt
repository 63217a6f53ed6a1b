package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <UniversalAdId>: the registry that issued the creative's id, and the id. */
interface UniversalAdId : Parcelable {
    val idRegistry: String
    val value: String
}
