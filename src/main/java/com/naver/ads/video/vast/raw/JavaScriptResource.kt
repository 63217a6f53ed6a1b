package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <JavaScriptResource>: the script URI and the API framework it speaks. */
interface JavaScriptResource : Parcelable {
    val apiFramework: String
    val browserOptional: Boolean?
    val uri: String?
}
