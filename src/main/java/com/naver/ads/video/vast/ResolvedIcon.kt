/*
 * Declares a resolved icon's program, optional size, position strings, duration, offset and API
 * framework, added to click tracking, impression and resource members.
 */
package com.naver.ads.video.vast

import android.os.Parcelable

import ads.companion.ClickTrackingInfo
import ads.companion.ImpressionSource

import ad.vast.resolve.CompanionResources

interface ResolvedIcon : ClickTrackingInfo, ImpressionSource, CompanionResources, Parcelable {
    val program: String?
    val width: Int?
    val height: Int?
    val xPosition: String?
    val yPosition: String?
    val duration: Long
    val offset: Long
    val apiFramework: String?
}
