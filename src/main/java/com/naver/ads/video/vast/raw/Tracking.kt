/*
 * Pairs a tracking URL with a video event and an optional offset string.
 */
package com.naver.ads.video.vast.raw

import ad.vast.VideoEvent
import android.os.Parcelable

interface Tracking : Parcelable {

    val url: String

    val event: VideoEvent

    val offset: String?

}
