/*
 * Describes a parcelable media file: its URI, type, width, height, optional delivery type and
 * bitrate.
 */
package com.naver.ads.video.vast.raw

import ad.vast.DeliveryType
import android.os.Parcelable

interface MediaFile : Parcelable {

    val uri: String

    val type: String

    val width: Int

    val height: Int

    val delivery: DeliveryType?

    val bitrate: Int

}
