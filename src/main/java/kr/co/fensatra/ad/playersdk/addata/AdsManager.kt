/*
 * Controls the ads of one loaded request. ExoPlayerAdsLoader reads the cue points and then calls
 * init; destroy ends the manager, and events go to the listeners added to it.
 */
package kr.co.fensatra.ad.playersdk.addata

/** Plays the loaded ads of a request and reports their events. */
interface AdsManager {
    fun init()
    fun init(adsRenderingSettins: AdsRenderingSettings)
    fun start()
    fun pause()
    fun resume()
    fun skip()
    fun clicked()
    fun focus()
    fun discardAdBreak()
    fun destroy()
    /**
     * The values are seconds into the content. ExoPlayerAdsLoader takes a negative one as the end
     * of the content (post-roll).
     */
    fun getAdCuePoints(): List<Float>
    fun getAdProgress(): VideoProgressUpdate
    fun getAdProgressInfo(): AdProgressInfo?
    fun setAdProgressInfo(adProgressInfo: AdProgressInfo?)
    fun getCurrentAd(): Ad?
    fun setCurrentAd(ad: Ad?)
    fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)
    fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)
    fun addAdEventListener(adEventListener: AdEvent.AdEventListener)
    fun removeAdEventListener(adEventListener: AdEvent.AdEventListener)
}
