package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <Verification>: a vendor's measurement script and its parameters. */
interface Verification : Parcelable {
    val vendor: String
    val javaScriptResource: JavaScriptResource?
    val verificationNotExecutedUrl: String?
    val verificationParameters: String?
}
