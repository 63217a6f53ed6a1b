/*
 * Resolves a native ad and wraps the result in a provider. resolveNative reads the native data and
 * builds options with a media view. It then gets the assets through createResolvedPair, picks a
 * media renderer through createRenderer, optionally builds a rich-media extension, and assembles
 * the NativeSimpleAdRenderer. The premium state tracked along the way goes both to the provider
 * and to any AdResolveException, so callers see it even when resolving fails.
 */
package com.naver.gfpsdk.internal.provider

import ad.core.NativeAdLayout
import ad.core.SlotLayoutType
import ad.core.VideoAdsRequestFactory
import ad.mediation.NativeAdOptions
import ad.mediation.NativeAdOptions2 as NativeSimpleAdOptions
import ad.mediation.ThemeSetting
import ads.diagnostics.Logger
import android.content.Context
import app.nas.common.Preconditions
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.AdComponent.MediaExt
import com.naver.gfpsdk.provider.NativeAdResolveResult
import tasks.Deferred
import tasks.Tasks

class NativeAdProvider(
    resolvedAd: NativeAdAssets,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    renderer: NativeSimpleAdRenderer
) : AdBuilder<NativeSimpleAdRenderingOptions>(resolvedAd, resolveResult, expireTimeMillis, mediaAltText, renderer) {

    companion object NativeAdFactory {
        private val LOG_TAG = NativeAdProvider::class.java.simpleName

        /**
         * Wraps resolveNative in Tasks.callInBackground and returns its Deferred. resolveNative
         * itself blocks on Tasks.await.
         */
        fun resolveAsync(
            context: Context,
            adInfo: AdInfo,
            nativeSimpleAdOptions: NativeSimpleAdOptions,
            autoPlayConfig: AutoPlayConfig,
            vastMaxRedirect: Int,
        ): Deferred<NativeAdProvider> = Tasks.callInBackground {
            resolveNative(nativeSimpleAdOptions, adInfo, context, autoPlayConfig, vastMaxRedirect)
        }

        /**
         * Blocks on Tasks.await. For the BANNER_IMAGE layout it resolves media assets directly
         * with defaultRatio and leaves the normal ad null. Otherwise it builds a ResolvedNativeAd
         * and takes that ad's assets. In both cases null assets make checkNotNull throw, so the
         * first element is never null. The second element is null only in the banner-image case.
         */
        fun createResolvedPair(
            context: Context,
            adInfo: AdInfo,
            autoPlayConfig: AutoPlayConfig,
            vastMaxRedirect: Int,
            nativeData: NativeData,
            nativeAdOptions: NativeAdOptions
        ): Pair<NativeAdAssets, ResolvedNativeAd?> {
            val resolvedAd: NativeAdAssets?
            val nativeNormalAd: ResolvedNativeAd?
            if (getStyleType(adInfo) == NativeAdLayout.BANNER_IMAGE) {
                resolvedAd = Tasks.await(
                    resolveMediaAdsOf(
                        nativeData,
                        defaultRatio,
                        VideoAdsRequestFactory(true, true, vastMaxRedirect)
                    )
                )
                nativeNormalAd = null
            } else {
                nativeNormalAd = Tasks.await(
                    ResolvedNativeAd.createInBackground(
                        context,
                        adInfo,
                        nativeAdOptions,
                        autoPlayConfig,
                        vastMaxRedirect,
                    )
                )
                resolvedAd = nativeNormalAd?.resolvedAd
            }
            return Preconditions.checkNotNull(resolvedAd) to nativeNormalAd
        }

        /**
         * Picks the renderer in priority order. A BANNER_IMAGE style gives ImageAdProvider, and
         * failing that a SLIDE_HORIZONTAL_1 meta type gives RichMediaSlotsProvider. Otherwise the
         * style key must map to a NativeVisualType and a ResolvedNativeAd must be present, or
         * checkNotNull throws. With a pair from createResolvedPair for the same adInfo, that ad is
         * non-null in this last branch.
         */
        fun createRenderer(
            adInfo: AdInfo,
            resolvedAd: NativeAdAssets,
            nativeNormalAd: ResolvedNativeAd?,
            nativeAdOptions: NativeAdOptions
        ): MediaRenderer {
            val styleType = getStyleType(adInfo)
            val mediaType = SlotLayoutType.fromType(getAdMeta(adInfo)?.type)
            val nativeSimpleRenderer = when {
                styleType == NativeAdLayout.BANNER_IMAGE -> {
                    ImageAdProvider(
                        resolvedAd,
                        RatioImageView.RatioImageViewFactory()
                    )
                }
                mediaType == SlotLayoutType.SLIDE_HORIZONTAL_1 -> {
                    RichMediaSlotsProvider(
                        resolvedAd,
                        nativeAdOptions,
                        mediaType,
                        SmartChannelSlotsView.SmartChannelSlotsViewFactory()
                    )
                }
                else -> {
                    val nativeSimpleLayoutType = getAdStyle(adInfo)?.key
                    val nativeSimpleStyleTheme = Preconditions.checkNotNull(
                        nativeSimpleLayoutType?.let { NativeVisualType.fromVisualKey(it) },
                        "Invalid visual key: $nativeSimpleLayoutType"
                    )
                    NativeSimpleTemplateProvider(
                        resolvedAd,
                        nativeSimpleStyleTheme,
                        nativeAdOptions,
                        Preconditions.checkNotNull(
                            nativeNormalAd,
                            "Can't initiate NativeSimpleTemplateRenderer due to nullable NativeAd"
                        )
                    )
                }
            }
            return nativeSimpleRenderer
        }

        /**
         * The !! cannot fail here, because isNullOrEmpty returns false only when the extension is
         * non-null and has assets. A null extension or empty assets gives null.
         */
        fun createMediaExtensionAd(mediaExtension: MediaExt?): BaseRichMediaAd<out NonLinearResolver>? {
            return if (mediaExtension?.assets.isNullOrEmpty()) {
                null
            } else {
                BaseRichMediaAd.create(mediaExtension!!)
            }
        }

        @Throws(AdResolveException::class)
        fun resolveNative(
            nativeSimpleAdOptions: NativeSimpleAdOptions,
            adInfo: AdInfo,
            context: Context,
            autoPlayConfig: AutoPlayConfig,
            vastMaxRedirect: Int,
        ): NativeAdProvider {
            // Starts as NOT_PREMIUM and changes only in the rich-media step, so the value in a
            // thrown AdResolveException shows how far that step got.
            var premiumFunctionality = NativeAdResolveResult.NOT_PREMIUM
            try {
                val theme: ThemeSetting = ProviderAdHelper.getNativeSimpleTheme(nativeSimpleAdOptions)
                val nativeData: NativeData = getNativeDataOf(adInfo)
                val nativeAdOptions = NativeAdOptions.Builder()
                    .setTheme(theme)
                    .setHasMediaView(true)
                    .build()
                val (resolvedAd, nativeNormalAd) = createResolvedPair(context, adInfo, autoPlayConfig, vastMaxRedirect, nativeData, nativeAdOptions)
                val nativeSimpleRenderer = createRenderer(adInfo, resolvedAd, nativeNormalAd, nativeAdOptions)
                val mediaExt: MediaExt? = nativeData.media?.ext
                // A failure while building the extension ad is logged and recorded as
                // PREMIUM_BUT_FAILED instead of aborting the resolve. A non-null result then marks
                // PREMIUM, and a null result leaves the earlier value.
                val richMediaAd: BaseRichMediaAd<out NonLinearResolver>? = runCatching {
                    createMediaExtensionAd(mediaExt)
                }.onFailure {
                    Logger.i(LOG_TAG, it.message ?: "Failed to resolve MediaExtensionAd.")
                    premiumFunctionality = NativeAdResolveResult.PREMIUM_BUT_FAILED
                }.getOrNull()
                if (null != richMediaAd) {
                    premiumFunctionality = NativeAdResolveResult.PREMIUM
                }
                val rawVast = NativeAdViewCreator(nativeData.ext, theme, premiumFunctionality)
                // Template renderers get no separate media, while the image and slot renderers get
                // the result of createMedia.
                val media = if (nativeSimpleRenderer !is NativeSimpleTemplateProvider) {
                    createMedia(adInfo, context)
                } else {
                    null
                }
                return NativeAdProvider(
                    resolvedAd,
                    premiumFunctionality,
                    adInfo.expireTimeMillis,
                    getMainMediaLabel(nativeData),
                    NativeSimpleAdRenderer(
                        resolvedAd,
                        media,
                        theme,
                        nativeSimpleRenderer,
                        richMediaAd,
                        rawVast
                    ),
                )
            } catch (e: Exception) {
                // Any exception above, including checkNotNull failures, is rethrown with the
                // premium state reached so far.
                throw AdResolveException(premiumFunctionality, e)
            }
        }
    }
}
