/*
 * Declares what every resolved creative shares: identifiers, sequence, tracking events, extensions
 * and API framework. Companion and non-linear creatives extend it.
 */
package com.naver.ads.video.vast

import android.os.Parcelable

import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

import ads.companion.ClickTrackingInfo

interface ResolvedCreative : ClickTrackingInfo, Parcelable {
    val id: String?
    val sequence: Int?
    val trackingEvents: List<Tracking>
    val adId: String?
    val creativeExtensions: List<Extension>
    val apiFramework: String?
    val universalAdIds: List<UniversalAdId>
}
