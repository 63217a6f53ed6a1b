/*
 * Adds an optional width and height to a resolved creative with resources.
 */
package com.naver.ads.video.vast

import ads.companion.ClickTrackingInfo

import ad.vast.resolve.CompanionResources

interface ResolvedNonLinear : ResolvedCreative, ClickTrackingInfo, CompanionResources {
    val width: Int?
    val height: Int?
}
