package kr.co.fensatra.ad.playersdk.addata

/** One request for ads: the ad tag (or a ready response) and what is known of the content. */
interface AdsRequest {
    var adTagUrl: String?
    var adsResponse: String?
    var contentProgressProvider: ContentProgressProvider?
    var userRequestContext: Any?
    fun getExtraParameter(key: String): String?
    fun getExtraParameters(): Map<String, String?>
    fun setExtraParameter(key: String, value: String?)
    fun setAdWillPlayMuted(isPlayMute: Boolean)
    fun setContentDuration(duration: Float)
    fun setContentKeywords(keywords: MutableList<String>?)
    fun setContentTitle(title: String?)
    fun setContentUrl(url: String?)
    fun setContinuousPlayback(isContinuous: Boolean)
    fun setVastLoadTimeout(timeout: Float)
}
