package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <InteractiveCreativeFile>: the interactive layer that runs with the media file. */
interface InteractiveCreativeFile : Parcelable {
    val type: String?
    val apiFramework: String?
    val variableDuration: Boolean?
    val uri: String?
}
