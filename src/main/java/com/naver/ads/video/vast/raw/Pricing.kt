package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <Pricing>: the pricing model (CPM, CPC, ...), the currency and the price. */
interface Pricing : Parcelable {
    val model: String?
    val currency: String?
    val value: String?
}
