/*
 * Implements AdSlotInfo over a set of timeout values, a mute flag, a click handler and a set of
 * provider options. Each interface getter returns one constructor field directly: for example
 * getRefreshInterval yields the banner timeout, getStartTime the video timeout and isActive the
 * mute flag, while the title, description and id getters return fixed strings. The click handler
 * and provider options can only be set through create, which builds an instance and then assigns
 * them; the plain constructor and the default property leave a DefaultClickHandler and an empty
 * set.
 */
package com.naver.gfpsdk.internal

import ads.AdSlotInfo
import app.nas.common.ClickHandler
import app.nas.common.DefaultClickHandler
import com.naver.gfpsdk.provider.GfpProviderOptions
import com.naver.gfpsdk.provider.ProviderType
import java.util.concurrent.CopyOnWriteArraySet

class SdkSettingsImpl(

    private val bannerAdRequestTimeout: Long = defaultBannerAdRequestTimeout,

    private val videoAdRequestTimeout: Long = defaultVideoAdRequestTimeout,

    private val unifiedAdRequestTimeout: Long = defaultUnifiedAdRequestTimeout,

    private val rewardedAdRequestTimeout: Long = defaultRewardedAdRequestTimeout,

    private val interstitialAdRequestTimeout: Long = defaultInterstitialAdRequestTimeout,

    private val muteAudio: Boolean = defaultMuteAudio

) : AdSlotInfo {

    override fun isActive(): Boolean {
        return muteAudio
    }

    override fun getStartTime(): Long {
        return videoAdRequestTimeout
    }

    override fun getEndTime(): Long {
        return unifiedAdRequestTimeout
    }

    override fun getAdTitle() = "Acmesoft"

    override fun getPriority(): Long {
        return interstitialAdRequestTimeout
    }

    override fun getAdDescription() = "7.9.0"

    override fun getAdId() = "real"

    override fun getTimeout(): Long {
        return rewardedAdRequestTimeout
    }

    override fun getRefreshInterval(): Long {
        return bannerAdRequestTimeout
    }

    private var clickHandler: ClickHandler = DefaultClickHandler()

    override fun getClickHandler() = clickHandler

    private var providerOptionsSet: Set<GfpProviderOptions> = CopyOnWriteArraySet()

    override fun getProviderOptions(type: ProviderType): GfpProviderOptions? {
        // Returns the first option whose providerType equals type, in the set's iteration order,
        // or null if none match; with several entries of the same type only the first is seen.
        for (gfpProviderOptions in getProviderOptionsSet()) {
            if (gfpProviderOptions.providerType == type) {
                return gfpProviderOptions
            }
        }
        return null
    }

    fun getProviderOptionsSet(): Set<GfpProviderOptions> {
        return providerOptionsSet
    }

    companion object {

        /**
         * All five default timeouts share the same value, 60000.
         */
        internal const val defaultBannerAdRequestTimeout = 60000L

        internal const val defaultVideoAdRequestTimeout = 60000L

        internal const val defaultUnifiedAdRequestTimeout = 60000L

        internal const val defaultRewardedAdRequestTimeout = 60000L

        internal const val defaultInterstitialAdRequestTimeout = 60000L

        internal const val defaultMuteAudio = true

        // A new instance with all default values on every access.
        @JvmStatic
        val default: AdSlotInfo
            get() = SdkSettingsImpl()

        @JvmStatic
        fun create(

            bannerAdRequestTimeout: Long = defaultBannerAdRequestTimeout,

            videoAdRequestTimeout: Long = defaultVideoAdRequestTimeout,

            unifiedAdRequestTimeout: Long = defaultUnifiedAdRequestTimeout,

            rewardedAdRequestTimeout: Long = defaultRewardedAdRequestTimeout,

            interstitialAdRequestTimeout: Long = defaultInterstitialAdRequestTimeout,

            clickHandler: ClickHandler = DefaultClickHandler(),

            providerOptionsSet: Set<GfpProviderOptions> = emptySet(),

            muteAudio: Boolean = defaultMuteAudio

        ): AdSlotInfo {

            val instance = SdkSettingsImpl(

                bannerAdRequestTimeout,

                videoAdRequestTimeout,

                unifiedAdRequestTimeout,

                rewardedAdRequestTimeout,

                interstitialAdRequestTimeout,

                muteAudio

            )
            // Assigned after construction because the constructor takes no click handler.
            instance.clickHandler = clickHandler

            // Copies the caller's set into a new CopyOnWriteArraySet, so later changes to the
            // passed set do not reach this instance.
            val gfpProviderSet: MutableSet<GfpProviderOptions> = CopyOnWriteArraySet()
            gfpProviderSet.addAll(providerOptionsSet)
            instance.providerOptionsSet = gfpProviderSet

            return instance
        }
    }
}
