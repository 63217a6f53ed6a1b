package kr.co.fensatra.ad.playersdk.addata

/** How the ads of a manager are rendered. */
interface AdsRenderingSettings {
    var bitrateKbps: Int
    var mimeTypes: List<String>?
    var disableUi: Boolean
    var focusSkipButtonWhenAvailable: Boolean
    var enablePreloading: Boolean
    var enableCustomTabs: Boolean
    fun setLoadVideoTimeout(timeout: Int)
    fun setPlayAdsAfterTime(time: Double)
}
