/*
 * Helpers that read provider-wide options to configure the out-stream video cache, pick a theme
 * for banner, native and native-simple requests, and build the mute-feedback list. Every theme
 * lookup falls back to getDefaultTheme, which uses the configured option theme or else the light
 * theme.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.provider.NdaProviderOptions
import ads.companion.VideoCache
import ads.companion.VideoPlayer
import ad.mediation.AdMuteUrl
import ad.mediation.AdParams
import ad.mediation.AdRequestConfig
import ad.mediation.AdTheme
import ad.mediation.NativeAdOptions
import ad.mediation.NativeAdOptions2
import ad.mediation.ThemeSetting
import com.fensatra.gartevex.R.array as ResArray
import com.fensatra.gartevex.R.string as ResString

object ProviderAdHelper {
    private const val themeKey = "theme"

    @JvmStatic
    fun applyOutStreamVideoCacheSize() {
        // Without options the size is -1, so zero or negative sizes turn caching off, while the
        // size is still passed to the cache instance if one exists.
        val outStreamVideoCacheSizeMb = NdaProviderOptions.instance?.outStreamVideoCacheSizeMb ?: -1
        VideoPlayer.cacheEnabled = outStreamVideoCacheSizeMb > 0
        VideoCache.instance?.cacheSizeMb = outStreamVideoCacheSizeMb
    }

    /**
     * Returns the request's own params when present; otherwise builds params whose only entry maps
     * the theme key to the default theme's key string.
     */
    @JvmStatic
    fun getBannerExtrasOrDefault(bannerAdOptions: AdRequestConfig): AdParams =
        bannerAdOptions.params ?: AdParams.ParamsBuilder().put(
            themeKey,
            getDefaultTheme().resolve().keyString,
        ).build()

    /**
     * The value under the theme key, or null when params or the key are absent, goes to
     * AdTheme.findByKey, and a null result falls back to the default theme.
     */
    @JvmStatic
    fun getBannerTheme(bannerAdOptions: AdRequestConfig): ThemeSetting =
        AdTheme.findByKey(
            bannerAdOptions.params
                ?.values
                ?.takeIf { it.containsKey(themeKey) }
                ?.get(themeKey),
        ) ?: getDefaultTheme()

    fun getDefaultTheme(): ThemeSetting = NdaProviderOptions.instance?.theme ?: AdTheme.LIGHT

    @JvmStatic
    fun getNativeSimpleTheme(nativeSimpleAdOptions: NativeAdOptions2): ThemeSetting = nativeSimpleAdOptions.imageSize ?: getDefaultTheme()

    @JvmStatic
    fun getNativeTheme(nativeAdOptions: NativeAdOptions): ThemeSetting = nativeAdOptions.theme ?: getDefaultTheme()

    @JvmStatic
    fun createMuteFeedbackItems(
        context: Context,
        muteUrl: String,
    ): List<AdMuteUrl> {
        val resources = context.resources
        val feedbackCodes = resources.getStringArray(ResArray.gfp__ad__ad_mute_feedback_codes)
        val feedbackTexts =
            listOf(
                ResString.gfp__ad__ad_mute_feedback_desc_one,
                ResString.gfp__ad__ad_mute_feedback_desc_two,
                ResString.gfp__ad__ad_mute_feedback_desc_three,
                ResString.gfp__ad__ad_mute_feedback_desc_four,
                ResString.gfp__ad__ad_mute_feedback_desc_five,
                ResString.gfp__ad__ad_mute_feedback_desc_six,
            )

        // Pairs each feedback code with its description, up to the shorter of the two.
        val count = minOf(feedbackTexts.size, feedbackCodes.size)
        val adMuteItems = ArrayList<AdMuteUrl>(count)
        // The loop walks the six descriptions and stops at the first index past the codes array,
        // so extra codes or extra descriptions are dropped.
        for (i in feedbackTexts.indices) {
            if (i >= feedbackCodes.size) {
                break
            }

            adMuteItems.add(
                AdMuteUrl(
                    muteUrl,
                    feedbackCodes[i],
                    resources.getString(feedbackTexts[i]),
                    feedbackTexts[i],
                ),
            )
        }

        return adMuteItems.toList()
    }
}
