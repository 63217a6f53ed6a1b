package com.naver.ads.video.vast.raw

import ad.vast.DeliveryType
import ad.vast.MediaType2
import android.os.Parcelable

/** A VAST <Mezzanine>: the raw high-quality media file a server may transcode. */
interface Mezzanine : Parcelable {
    val delivery: DeliveryType
    val type: String
    val width: Int
    val height: Int
    val codec: String?
    val id: String?
    val fileSize: Int?
    val mediaType: MediaType2
    val uri: String?
}
