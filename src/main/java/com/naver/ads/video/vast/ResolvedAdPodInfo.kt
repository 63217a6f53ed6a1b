package com.naver.ads.video.vast

import android.os.Parcelable

/** Where an ad stands in its pod: the offset, in milliseconds, at which the pod plays. */
interface ResolvedAdPodInfo : Parcelable {
    val timeOffsetMillis: Long
}
