/*
 * Mutable per-ad progress that starts at time zero, copies the ad's duration and turns a
 * zero-based index into a one-based position.
 */
package kr.co.fensatra.ad.playersdk.internal

import kr.co.fensatra.ad.playersdk.addata.Ad
import kr.co.fensatra.ad.playersdk.addata.AdProgressInfo

internal class AdProgressInfoImpl(
    ad: Ad,
    index: Int,
    override val totalAds: Int
) : AdProgressInfo {
    override var duration: Double = ad.duration
    override var currentTime: Double = 0.0
    override var adPosition: Int = index + 1
}
