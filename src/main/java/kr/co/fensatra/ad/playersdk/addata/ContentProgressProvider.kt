package kr.co.fensatra.ad.playersdk.addata

/** Tells the ad loader how far the content has played, to start mid-roll breaks on time. */
interface ContentProgressProvider {
    val contentProgress: VideoProgressUpdate
}
