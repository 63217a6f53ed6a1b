package kr.co.fensatra.ad.playersdk.addata

/** The media file of one ad that the video ad player loads and plays. */
data class AdMediaInfo(val url: String)
