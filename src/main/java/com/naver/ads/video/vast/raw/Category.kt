package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <Category> of an ad. */
interface Category : Parcelable {
    val categoryCode: String?
}
