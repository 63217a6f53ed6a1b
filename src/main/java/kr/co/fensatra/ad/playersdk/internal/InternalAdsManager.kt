/*
 * Keeps one process-wide ad session: the current ad, its progress info, registered listeners, the
 * pod time list and the ads loaded for the break. Control calls such as start, pause, resume, skip
 * and clicked do no playback themselves and only report through event listeners. Callers fill
 * loadedAdList before choosing an ad with setCurrentAd(id). Events read currentAd only when a
 * listener asks, so the ad they report follows later changes. Cue points come from podList, so
 * getAdCuePoints returns an empty list until podList is set.
 */
package kr.co.fensatra.ad.playersdk.internal

import kr.co.fensatra.ad.playersdk.addata.Ad
import kr.co.fensatra.ad.playersdk.addata.AdError
import kr.co.fensatra.ad.playersdk.addata.AdErrorEvent
import kr.co.fensatra.ad.playersdk.addata.AdErrorEvent.AdErrorListener
import kr.co.fensatra.ad.playersdk.addata.AdEvent
import kr.co.fensatra.ad.playersdk.addata.AdEvent.AdEventListener
import kr.co.fensatra.ad.playersdk.addata.AdEvent.AdEventType
import kr.co.fensatra.ad.playersdk.addata.AdProgressInfo
import kr.co.fensatra.ad.playersdk.addata.AdsManager
import kr.co.fensatra.ad.playersdk.addata.AdsRenderingSettings
import kr.co.fensatra.ad.playersdk.addata.VideoProgressUpdate
import kr.co.fensatra.ad.playersdk.util.AdAgentLog
import kr.co.fensatra.ad.playersdk.util.AdAgentUtil

internal object InternalAdsManager : AdsManager {
    private var adProgressInfo: AdProgressInfo? = null
    private var currentAd: Ad? = null
    private val adsEventListeners = ArrayList<AdEventListener>()
    private val adsErrorEventListeners = ArrayList<AdErrorListener>()
    var podList: Set<String>? = null
    var loadedAdList = mutableListOf<Ad>()
    /**
     * Builds a fresh event per call, and copies the listener list first so a listener may add or
     * remove listeners during dispatch without disturbing the loop.
     */
    fun sendAdEvent(adEventType: AdEventType, dataMap: Map<String, String>? = null) {
        AdAgentLog.v("adEventType : ${adEventType.name}")
        val adsEvent: AdEvent = object : AdEvent {
            override val type = adEventType
            override val ad: Ad?
                get() = InternalAdsManager.currentAd
            override val adData = dataMap
        }
        adsEventListeners.toList().forEach {
            it.onAdEvent(adsEvent)
        }
    }

    fun sendAdsErrorEvent(requestContext: Any?, adError: AdError) {
        val adErrorEvent = object : AdErrorEvent {
            override val error = adError
            override val userRequestContext: Any? = requestContext
        }
        adsErrorEventListeners.forEach {
            it.onAdError(adErrorEvent)
        }
    }

    /**
     * Picks the first loaded ad with a matching id; if none matches, currentAd keeps its previous
     * value.
     */
    fun setCurrentAd(id: String) {
        for (ad in loadedAdList) {
            if (ad.adId == id) {
                currentAd = ad
                break
            }
        }
    }

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        AdAgentLog.v("")
        adsErrorEventListeners.add(adErrorListener)
    }

    override fun addAdEventListener(adEventListener: AdEventListener) {
        AdAgentLog.v("")
        adsEventListeners.add(adEventListener)
    }

    override fun clicked() {
        AdAgentLog.v("")
        sendAdEvent(AdEventType.CLICKED)
    }

    /**
     * Only event listeners are cleared; error listeners and stored ads stay registered.
     */
    override fun destroy() {
        AdAgentLog.v("")
        adsEventListeners.clear()
    }

    /**
     * State is cleared before the two events go out, so listeners see a null ad for both.
     */
    override fun discardAdBreak() {
        currentAd = null
        loadedAdList.clear()
        sendAdEvent(AdEventType.AD_BREAK_ENDED)
        sendAdEvent(AdEventType.CONTENT_RESUME_REQUESTED)
    }

    override fun getAdCuePoints(): List<Float> {
        return getCuePoint()
    }

    private fun getCuePoint(): List<Float> {
        return mutableListOf<Float>().also {
            podList?.forEach { podTime ->
                it.add(AdAgentUtil.getSecDoubleFromTimeString(podTime).toFloat())
            }
            // Drops one entry equal to -1.0f; MutableList.remove removes only the first match.
            it.remove(-1.0f)
            AdAgentLog.d("cuePointList : $it")
        }
    }


    /**
     * Progress values are truncated to Long, and both default to 0 when no progress info is set.
     */
    override fun getAdProgress() =
        VideoProgressUpdate(adProgressInfo?.currentTime?.toLong() ?: 0,
            adProgressInfo?.duration?.toLong() ?: 0)

    override fun focus() {}

    override fun init() {
        AdAgentLog.v("")
    }

    override fun pause() {
        sendAdEvent(AdEventType.PAUSED)
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        AdAgentLog.v("")
        adsErrorEventListeners.remove(adErrorListener)
    }

    override fun removeAdEventListener(adEventListener: AdEventListener) {
        AdAgentLog.v("")
        adsEventListeners.remove(adEventListener)
    }

    override fun resume() {
        sendAdEvent(AdEventType.RESUMED)
    }

    override fun skip() {
        sendAdEvent(AdEventType.SKIPPED)
    }

    /**
     * Starting here only asks the host to pause content.
     */
    override fun start() {
        AdAgentLog.v("skipTimeOffset:${currentAd?.skipTimeOffset}, isSkippable:${currentAd?.isSkippable}")
        sendAdEvent(AdEventType.CONTENT_PAUSE_REQUESTED)
    }

    override fun getAdProgressInfo() = adProgressInfo

    override fun getCurrentAd() = currentAd

    override fun init(adsRenderingSettins: AdsRenderingSettings) {
        AdAgentLog.v("")
    }

    override fun setAdProgressInfo(adProgressInfo: AdProgressInfo?) {
        this.adProgressInfo = adProgressInfo
    }

    override fun setCurrentAd(ad: Ad?) {
        currentAd = ad
    }
}
