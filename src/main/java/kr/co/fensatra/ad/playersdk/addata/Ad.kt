package kr.co.fensatra.ad.playersdk.addata

/** One linear video ad of an ad break, as the player and the listeners see it. */
interface Ad {
    val adId: String
    val adSystem: String
    val title: String
    val description: String
    val creativeId: String
    val contentType: String
    /** seconds */
    val duration: Double
    /** seconds after which the ad may be skipped; null for an ad that can't be skipped */
    val skipTimeOffset: Double?
    val isSkippable: Boolean
    val vastMediaWidth: Int
    val vastMediaHeight: Int
    val adPodInfo: AdPodInfo
}
