package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <StaticResource>: the resource's MIME type and its URI. */
interface StaticResource : Parcelable {
    val creativeType: String
    val content: String?
}
