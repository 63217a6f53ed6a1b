/*
 * Loads provider configurations by reflection from the class names in ProviderConfigurationType,
 * once, when the companion object is initialized, and derives one set of adapter classes per ad
 * format from them. An active subset of those configurations then drives initialization, provider
 * data updates and RTB signal collection. disableProviders recomputes that subset. Signal
 * collection runs one background task per RTB provider and waits on a shared latch with a timeout
 * before returning a copy of whatever signals have arrived.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Bundle
import ads.diagnostics.Logger
import app.nas.common.SignalsBundle
import com.naver.gfpsdk.provider.GfpAdAdapter
import com.naver.gfpsdk.provider.GfpBannerAdAdapter
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter
import com.naver.gfpsdk.provider.GfpInterstitialAdAdapter
import com.naver.gfpsdk.provider.GfpNativeAdAdapter
import com.naver.gfpsdk.provider.GfpNativeSimpleAdAdapter
import com.naver.gfpsdk.provider.GfpRewardedAdAdapter
import com.naver.gfpsdk.provider.GfpVideoAdAdapter
import com.naver.gfpsdk.provider.Provider
import com.naver.gfpsdk.provider.ProviderConfiguration
import com.naver.gfpsdk.provider.ProviderType
import com.naver.gfpsdk.provider.RtbProviderConfiguration
import com.naver.gfpsdk.provider.SignalListener
import tasks.Tasks
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ProviderRegistry {
    fun resolveProvider(clx: Class<out GfpAdAdapter?>): Provider? {
        val annotation = runCatching { clx.getAnnotation(Provider::class.java) }
            .onFailure { Logger.i(tag, "Failed to get an Adapter's Provider. detail: ${it.message}") }
        return annotation.getOrNull()
    }

    fun findProvider(clazz: Class<out GfpAdAdapter>): Provider? {
        return resolveProvider(clazz)
    }

    val activeConfigurations: Set<ProviderConfiguration>
        get() = Companion.activeConfigurations

    // Only adapter classes annotated with @Provider are kept.
    fun <T : GfpAdAdapter> collectAdapterClasses(selector: (ProviderConfiguration) -> Class<out T>?): Set<Class<out T>> {
        // The selector may return null for a configuration that has no adapter for the requested
        // format; mapNotNull drops those entries before the annotation check.
        return configurations.mapNotNull(selector)
            .filter { findProvider(it) != null }
            .toSet()
    }

    companion object {
        @JvmStatic
        fun getTag(): String {
            return tag
        }

        private val tag = ProviderRegistry::class.java.simpleName
        private val SIGNAL_TIMEOUT_MS = 5000L

        @JvmField
        val INSTANCE: ProviderRegistry = ProviderRegistry()
        /**
         * Each class name is built through its no-arg constructor; a missing class, a missing
         * constructor or a failed cast is logged and that entry is skipped, so a set with fewer
         * entries than names is normal.
         */
        internal val configurations: Set<ProviderConfiguration> =
            ProviderConfigurationType.classNames.mapNotNull {
                try {
                    val clazz = Class.forName(it)
                    val provider = clazz.getDeclaredConstructor().newInstance() as ProviderConfiguration
                    provider
                } catch (e: Exception) {
                    Logger.i(tag, "Failed to instantiate a ProviderConfiguration. detail:${e.message}")
                    null
                }
            }.toSet()

        /**
         * Starts as every loaded configuration and is replaced wholesale by disableProviders.
         */
        var activeConfigurations: Set<ProviderConfiguration> = configurations

        /**
         * These sets are built from all loaded configurations, not the active subset, so disabling
         * a provider does not remove its adapters here; they must stay below configurations
         * because collectAdapterClasses reads it during companion initialization.
         */
        val bannerAdapterClasses: Set<Class<out GfpBannerAdAdapter>> =
            INSTANCE.collectAdapterClasses { obj: ProviderConfiguration -> obj.bannerAdAdapter }
        val videoAdapterClasses: Set<Class<out GfpVideoAdAdapter>> =
            INSTANCE.collectAdapterClasses { obj: ProviderConfiguration -> obj.videoAdAdapter }
        val nativeAdapterClasses: Set<Class<out GfpNativeAdAdapter>> =
            INSTANCE.collectAdapterClasses { obj: ProviderConfiguration -> obj.nativeAdAdapter }
        val combinedAdapterClasses: Set<Class<out GfpCombinedAdAdapter>> =
            INSTANCE.collectAdapterClasses { obj: ProviderConfiguration -> obj.combinedAdAdapter }
        val nativeSimpleAdapterClasses: Set<Class<out GfpNativeSimpleAdAdapter>> =
            INSTANCE.collectAdapterClasses { obj: ProviderConfiguration -> obj.nativeSimpleAdAdapter }
        val rewardedAdapterClasses: Set<Class<out GfpRewardedAdAdapter>> =
            INSTANCE.collectAdapterClasses { obj: ProviderConfiguration -> obj.rewardedAdAdapter }
        val interstitialAdapterClasses: Set<Class<out GfpInterstitialAdAdapter>> =
            INSTANCE.collectAdapterClasses { obj: ProviderConfiguration -> obj.interstitialAdAdapter }

        private val lock = Any()

        @JvmStatic
        fun warmUp() {

        }

        @JvmStatic
        fun initializeProviders(context: Context) {
            // Only initialization takes this lock, so concurrent calls cannot initialize the same
            // configurations twice in parallel.
            synchronized(lock) {
                activeConfigurations.forEach {
                    it.initialize(context)
                }
            }
        }

        @JvmStatic
        fun collectSignalsForAdapters(context: Context, adapterClasses: Set<Class<out GfpAdAdapter?>?>): Bundle {
            // Keeps only RTB configurations whose checkAdapters accepts the given adapter classes.
            return collectSignals(
                context,
                activeConfigurations
                    .filterIsInstance<RtbProviderConfiguration>()
                    .filter { provider -> provider.checkAdapters(adapterClasses) }
            )
        }

        @JvmStatic
        fun collectSignals(
            context: Context,
            rtbProviderConfigurations: List<RtbProviderConfiguration>
        ): Bundle {
            val signalsBundle = SignalsBundle()
            // With an empty list no task starts and an empty bundle is returned at once.
            if (rtbProviderConfigurations.isNotEmpty()) {
                // One count per provider; each provider's listener counts down once, on success or
                // on failure.
                val latch = CountDownLatch(rtbProviderConfigurations.size)
                rtbProviderConfigurations.forEach {
                    Tasks.callInBackground{
                        collectSignal(it, context, latch, signalsBundle)
                    }
                }
                // Returns after at most 5000 ms even if some providers never answered; the bundle
                // is copied at that point, with whatever signals have arrived.
                latch.await(SIGNAL_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            }
            return signalsBundle.copyBundle()
        }

        private fun collectSignal(
            rtbProviderConfiguration: RtbProviderConfiguration,
            context: Context,
            latch: CountDownLatch,
            signalsBundle: SignalsBundle
        ) {
            rtbProviderConfiguration.collectSignals(
                context,
                object : SignalListener {
                    override fun onSuccess(signals: String) {
                        // Signals are keyed by the provider type name, so two configurations with
                        // the same type overwrite each other.
                        signalsBundle.putString(rtbProviderConfiguration.providerType.name, signals)
                        latch.countDown()
                    }

                    override fun onFailure(error: String) {
                        Logger.i(tag, "Failed to get signals: $error")
                        latch.countDown()
                    }
                }
            )
        }

        @JvmStatic
        fun applyProviderData(providers: List<InitializationResponse.InitProvider>) {
            // Each entry updates only the first active configuration with a matching provider
            // type; entries with no active match are ignored.
            providers.forEach { provider ->
                activeConfigurations
                    .find { c -> provider.providerType() == c.providerType }
                    ?.setProviderData(provider)
            }
        }

        @JvmStatic
        fun disableProviders(disabledProviders: Collection<ProviderType?>) {
            // Filters from the full configuration set, so each call replaces the previous disabled
            // set rather than adding to it; an empty collection re-enables every provider.
            activeConfigurations = configurations.filter { !disabledProviders.contains(it.providerType) }.toSet()

            disabledProviders.forEach {
                Logger.d(tag, "AP is disabled: $it")
            }
        }

    }

}
