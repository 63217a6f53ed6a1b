package kr.co.fensatra.ad.playersdk.addata

/** Where an ad stands in its ad break (pod). */
interface AdPodInfo {
    /** 1-based position of the ad in the pod */
    val adPosition: Int
    val totalAds: Int
    val podIndex: Int
    /** seconds into the content at which the pod plays */
    val timeOffset: Double
}
