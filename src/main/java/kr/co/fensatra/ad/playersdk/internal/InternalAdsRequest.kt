/*
 * Mutable holder for ad request settings; boolean setters map onto three-state enums, so UNKNOWN
 * still marks a setting that was never given.
 */
package kr.co.fensatra.ad.playersdk.internal

import kr.co.fensatra.ad.playersdk.addata.AdsRequest
import kr.co.fensatra.ad.playersdk.addata.ContentProgressProvider

internal class InternalAdsRequest : AdsRequest {
    override var adTagUrl: String? = null
    override var contentProgressProvider: ContentProgressProvider? = null
    override var userRequestContext: Any? = null
    override var adsResponse: String? = null
    private var contentUrl: String? = null
    private var vastLoadTimeout: Float? = null
    private var continuousPlayback = ContinuousPlayback.UNKNOWN
    private var contentDuration: Float? = null
    private var contentKeywords: List<String>? = null
    private var contentTitle: String? = null
    private var adWillPlayMuted = PlayMuted.UNKNOWN
    /**
     * Values may be null, so a key set to null is listed by getExtraParameters yet reads the same
     * as a missing key through getExtraParameter.
     */
    private val extraParameterMap = mutableMapOf<String, String?>()

    override fun getExtraParameter(key: String): String? {
        return extraParameterMap[key]
    }

    /**
     * Returns the backing map itself, so later setExtraParameter calls show up in a map obtained
     * earlier.
     */
    override fun getExtraParameters(): Map<String, String?> {
        return extraParameterMap
    }

    /**
     * true maps to MUTED and false to UNMUTED; once set, the value cannot return to UNKNOWN.
     */
    override fun setAdWillPlayMuted(isPlayMute: Boolean) {
        this.adWillPlayMuted = if(isPlayMute) PlayMuted.MUTED else PlayMuted.UNMUTED
    }

    override fun setContentDuration(duration: Float) {
        this.contentDuration = duration
    }

    override fun setContentKeywords(keywords: MutableList<String>?) {
        this.contentKeywords = keywords
    }

    override fun setContentTitle(title: String?) {
        this.contentTitle = title
    }

    override fun setContentUrl(url: String?) {
        this.contentUrl = url
    }

    override fun setContinuousPlayback(isContinuous: Boolean) {
        this.continuousPlayback = if(isContinuous) ContinuousPlayback.ON else ContinuousPlayback.OFF
    }

    override fun setExtraParameter(key: String, value: String?) {
        extraParameterMap[key] = value
    }

    override fun setVastLoadTimeout(timeout: Float) {
        vastLoadTimeout = timeout
    }

}
