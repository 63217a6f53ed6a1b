/*
 * Pod info for one ad: the zero-based index becomes a one-based position, and the ad total is read
 * from the loader once.
 */
package kr.co.fensatra.ad.playersdk.internal

import kr.co.fensatra.ad.playersdk.addata.AdPodInfo

internal class AdPodInfoImpl(
    override val timeOffset: Double,
    index: Int,
    override val podIndex: Int,
    loader: InternalAdsLoader
) : AdPodInfo {
    override val adPosition: Int = index + 1
    override val totalAds: Int = loader.totalAds
}
