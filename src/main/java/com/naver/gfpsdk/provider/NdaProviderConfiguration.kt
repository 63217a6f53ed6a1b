/*
 * Registers the NDA provider with the mediation layer by naming its adapter classes. Banner,
 * native, simple native and rewarded ads get adapters, while video, combined and interstitial
 * return null. It reports no SDK version and a status of initialization not supported, yet
 * initialize still reports success at once.
 */
package com.naver.gfpsdk.provider

import android.content.Context

class NdaProviderConfiguration : ProviderConfiguration() {
    override fun getSdkVersion(): String? = null

    override fun getProviderType(): ProviderType = ProviderType.NDA

    override fun getBannerAdAdapter(): Class<out GfpBannerAdAdapter?> = NdaBannerAdapter::class.java

    override fun getVideoAdAdapter(): Class<out GfpVideoAdAdapter?>? = null

    override fun getNativeAdAdapter(): Class<out GfpNativeAdAdapter?> = NdaNativeNormalAdapter::class.java

    override fun getNativeSimpleAdAdapter(): Class<out GfpNativeSimpleAdAdapter?> = NdaNativeSimpleAdapter::class.java

    override fun getCombinedAdAdapter(): Class<out GfpCombinedAdAdapter?>? = null

    override fun getRewardedAdAdapter(): Class<out GfpRewardedAdAdapter?> = NdaRewardedAdapter::class.java

    override fun getInterstitialAdAdapter(): Class<out GfpInterstitialAdAdapter?>? = null

    override fun getCurrentInitializationStatus(): InitializationStatus = InitializationStatus.NOT_SUPPORT_INITIALIZATION

    override fun initialize(
        context: Context,
        initializationListener: InitializationListener?,
    ) {
        // No setup work is done and the context is unused, so a listener, when given, hears of
        // success right away.
        initializationListener?.onInitializationSucceeded()
    }

    companion object {
        private val TAG = NdaProviderConfiguration::class.java.simpleName
    }
}
