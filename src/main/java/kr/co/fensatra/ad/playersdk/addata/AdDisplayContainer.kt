package kr.co.fensatra.ad.playersdk.addata

/** Where the ads are shown: the player that plays them. */
interface AdDisplayContainer {
    val player: VideoAdPlayer
}
