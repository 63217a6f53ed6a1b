/*
 * Bundles the options for banner, native and simple native ads with a shared click handler and
 * interest listener. Its create methods split these into one param object per format, each
 * carrying only that format's options.
 */
package ad.core

import app.nas.common.ClickHandler
import ad.mediation.AdRequestConfig
import ad.mediation.InterestChangeListener
import ad.mediation.NativeAdOptions
import ad.mediation.NativeAdOptions2 as NativeSimpleAdOptions

data class UnifiedAdMutableParam(
    val bannerAdOptions: AdRequestConfig,
    val nativeAdOptions: NativeAdOptions,
    val nativeSimpleAdOptions: NativeSimpleAdOptions,
    val clickHandler: ClickHandler?,
    val userShowInterestListener: InterestChangeListener?
) {

    /**
     * Each create method passes the shared clickHandler but sets userShowInterestListener to null,
     * so the listener held here reaches none of the per-format params.
     */
    fun createBannerParam(): BannerAdMutableParam {
        return BannerAdMutableParam(
            bannerAdOptions = bannerAdOptions,
            clickHandler = clickHandler,
            userShowInterestListener = null
        )
    }

    fun createNativeParam(): NativeAdMutableParam {
        return NativeAdMutableParam(
            nativeAdOptions = nativeAdOptions,
            clickHandler = clickHandler,
            userShowInterestListener = null
        )
    }

    fun createNativeSimpleParam(): NativeSimpleAdMutableParam {
        return NativeSimpleAdMutableParam(
            nativeSimpleAdOptions = nativeSimpleAdOptions,
            clickHandler = clickHandler,
            userShowInterestListener = null
        )
    }

}
