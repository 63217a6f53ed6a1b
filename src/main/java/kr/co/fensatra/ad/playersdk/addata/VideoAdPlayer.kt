/*
 * Lets the ad SDK drive a player it doesn't own. The SDK calls loadAd, playAd, pauseAd and stopAd
 * for each AdMediaInfo, and the player answers through every added callback, keyed by that same
 * AdMediaInfo.
 */
package kr.co.fensatra.ad.playersdk.addata

/** The player that shows the ads: the ad loader drives it and listens to it. */
interface VideoAdPlayer {
    fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo)
    fun playAd(adMediaInfo: AdMediaInfo)
    fun pauseAd(adMediaInfo: AdMediaInfo)
    fun stopAd(adMediaInfo: AdMediaInfo)
    fun release()
    fun addCallback(callback: VideoAdPlayerCallback)
    fun removeCallback(callback: VideoAdPlayerCallback)
    fun setPlayChangeListener(listener: PlayChageListener)
    val adProgress: VideoProgressUpdate
    val volume: Int

    /**
     * In ExoPlayerAdsLoader, onLoaded follows media preparation, onPlay and onEnded follow the
     * player entering and leaving the ad, and onAdProgress runs on a timer in between.
     */
    interface VideoAdPlayerCallback {
        fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate)
        fun onBuffering(adMediaInfo: AdMediaInfo)
        fun onContentComplete()
        fun onEnded(adMediaInfo: AdMediaInfo)
        fun onError(adMediaInfo: AdMediaInfo)
        fun onLoaded(adMediaInfo: AdMediaInfo)
        fun onPause(adMediaInfo: AdMediaInfo)
        fun onPlay(adMediaInfo: AdMediaInfo)
        fun onResume(adMediaInfo: AdMediaInfo)
        fun onVolumeChanged(adMediaInfo: AdMediaInfo, volume: Int)
    }

    interface PlayChageListener {
        fun onPlayChanged(isPlaying: Boolean)
    }
}
