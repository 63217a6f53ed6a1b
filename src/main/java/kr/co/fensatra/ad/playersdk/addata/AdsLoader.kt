/*
 * A caller adds its listeners and then calls requestAds; a loaded request reaches each
 * AdsLoadedListener with its AdsManager, and a failure reaches each AdErrorListener. release ends
 * the loader.
 */
package kr.co.fensatra.ad.playersdk.addata

/** Requests ads and hands each loaded request's manager to its listeners. */
interface AdsLoader {
    val settings: AdsSdkSettings?
    fun requestAds(adsRequest: AdsRequest)
    fun release()
    fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)
    fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)
    fun addAdsLoadedListener(adsLoadedListener: AdsLoadedListener)
    fun removeAdsLoadedListener(adsLoadedListener: AdsLoadedListener)

    interface AdsLoadedListener {
        fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent)
    }
}
