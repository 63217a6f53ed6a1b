package kr.co.fensatra.ad.playersdk.addata

/** Playback progress of the current ad, in seconds. */
interface AdProgressInfo {
    val duration: Double
    val currentTime: Double
    val adPosition: Int
    val totalAds: Int
}
