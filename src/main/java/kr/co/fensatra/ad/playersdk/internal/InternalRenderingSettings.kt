/*
 * Holds mutable ad rendering options behind AdsRenderingSettings. The load-video timeout and
 * play-after time can be read publicly but changed only through their setter methods or from
 * inside the module.
 */
package kr.co.fensatra.ad.playersdk.internal

import kr.co.fensatra.ad.playersdk.addata.AdsRenderingSettings

class InternalRenderingSettings : AdsRenderingSettings {

    override var bitrateKbps: Int = -1
    override var mimeTypes: List<String>? = null
    override var disableUi  = false
    /**
     * The setter is internal, so code outside the module must call setLoadVideoTimeout.
     */
    var loadVideoTimeout = -1
        internal set
    override var focusSkipButtonWhenAvailable = true
    override var enablePreloading = false
    override var enableCustomTabs = false
    var playAdsAfterTime = -1.0
        internal set

    override fun setLoadVideoTimeout(timeout: Int) {
        loadVideoTimeout = timeout
    }

    override fun setPlayAdsAfterTime(time: Double) {
        playAdsAfterTime = time
    }
}
