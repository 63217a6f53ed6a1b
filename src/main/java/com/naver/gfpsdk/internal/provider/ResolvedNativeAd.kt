/*
 * Builds resolved native ads either from a raw ad response on a background thread or from a
 * template ad that is already resolved. The background path checks the style type, validates
 * optional slots, resolves assets by blocking on an asynchronous task, picks a media renderer, and
 * then wraps everything in a NativeNormalAdRenderer. The template path skips resolution and uses
 * an image provider, no expiry and no feedback option. The resulting object keeps the icon alt
 * text and the native style, and it passes the assets, result, expiry, media alt text and renderer
 * to AdBuilder.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.Style
import com.naver.gfpsdk.provider.NativeAdResolveResult
import com.naver.gfpsdk.provider.QoeTrackingInfo
import ad.core.NativeAdLayout
import ad.core.NativeVideoOptions
import ad.core.VideoAdsRequestFactory
import ad.core.SlotLayoutType
import ad.mediation.AdFeedbackOption
import ad.mediation.NativeAdOptions
import ad.mediation.ThemeSetting
import com.fensatra.gartevex.R.string as ResString
import tasks.Deferred
import tasks.Tasks
import app.nas.common.Preconditions

/**
 * Only the icon alt text, the renderer and the native style are kept here; the other arguments go
 * to the AdBuilder base.
 */
class ResolvedNativeAd(
    resolvedAd: NativeAdAssets,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    internal val iconAltText: String?,
    private val renderer: NativeNormalAdRenderer,
    private val styleInNativeData: Style?
) : AdBuilder<NativeNormalAdRenderingOptions>(
    resolvedAd,
    resolveResult,
    expireTimeMillis,
    mediaAltText,
    renderer
) {

    /**
     * Gives read-only access to the style taken from the native data; it is null for ads built
     * from a template.
     */
    val styleInNative: Style?
        get() = styleInNativeData

    fun getIconAltText(): String? {
        return iconAltText
    }

    companion object {
        /**
         * Stamps the ad's creative id onto the QoE tracking info when one is present, then returns
         * the same videoOptions object, so the change is also visible through nativeAdOptions.
         */
        fun prepareAdOptions(adInfo: AdInfo, nativeAdOptions: NativeAdOptions): NativeVideoOptions {
            val qoeTrackingInfo: QoeTrackingInfo? = nativeAdOptions.videoOptions.qoeTrackingInfo
            if (qoeTrackingInfo != null) {
                qoeTrackingInfo.setCreativeId(adInfo.creativeId)
            }
            return nativeAdOptions.videoOptions
        }

        /**
         * Create [ResolvedNativeAd] from [AdInfo] in background.
         */
        @JvmStatic
        fun createInBackground(
            context: Context,
            adInfo: AdInfo,
            nativeAdOptions: NativeAdOptions,
            autoPlayConfig: AutoPlayConfig,
            vastMaxRedirect: Int
        ): Deferred<ResolvedNativeAd> {
            // The whole build runs off the caller's thread, which is why the blocking await
            // further down is used here.
            return Tasks.callInBackground {
                val styleType = AdBuilder.getStyleType(adInfo)
                // Only banner and feed native styles pass; any other style fails checkState with
                // the style type in the message.
                Preconditions.checkState(
                    NativeAdLayout.BANNER_NATIVE == styleType || NativeAdLayout.FEED_NATIVE == styleType,
                    "Not supported ad style type. $styleType."
                )
                val slotsType: String? = AdBuilder.getAdMeta(adInfo)?.type
                var slots: SlotLayoutType? = null
                val groupByTemplates: MutableList<ResolvedAdForTemplateImpl> =
                    ArrayList<ResolvedAdForTemplateImpl>()
                // When a slots type is present, two failures become resolve errors. An unknown
                // type, where fromType gives null and the failure is caught as
                // NullPointerException, becomes GFP_NOT_SUPPORTED_SLOTS_TYPE. A validator that
                // rejects adInfo.slots becomes GFP_INVALID_SLOTS_RESPONSE.
                if (slotsType != null) {
                    try {
                        slots = Preconditions.checkNotNull(SlotLayoutType.fromType(slotsType))
                        Preconditions.checkState(
                            slots.slotsValidator.invoke(adInfo.slots)
                        )
                    } catch (ne: NullPointerException) {
                        throw AdResolveException(
                            "GFP_NOT_SUPPORTED_SLOTS_TYPE",
                            "Not supported slots type. $slotsType"
                        )
                    } catch (se: IllegalStateException) {
                        throw AdResolveException(
                            "GFP_INVALID_SLOTS_RESPONSE",
                            "Invalid slots response for $slots."
                        )
                    }
                    // Each slot becomes a template ad that uses the theme from the options;
                    // without a slots type the list stays empty.
                    groupByTemplates.addAll(adInfo.slots.map {
                        AdBuilder.createSlot(
                            it,
                            ProviderAdHelper.getNativeTheme(
                                nativeAdOptions
                            )
                        )
                    })
                }
                // The last flag is set unless the native data asks for an auto width
                val resolveOptions = VideoAdsRequestFactory(
                    true,
                    true,
                    vastMaxRedirect,
                    adInfo.nativeData?.videoRequest?.isWidthAuto != true
                )
                val nativeData = AdBuilder.getNativeDataOf(adInfo)
                // Tasks.await blocks this background thread until the assets are resolved, and a
                // null result then fails checkNotNull.
                val futureVsa: NativeAdAssets = Preconditions.checkNotNull(
                    Tasks.await(
                        AdBuilder.resolveNativeAdOf(
                            nativeData,
                            nativeAdOptions,
                            AdBuilder.defaultRatio,
                            resolveOptions,
                            slots,
                            groupByTemplates.toList()
                        )
                    )
                )
                // Slot ads use a rich media slots provider, while other ads try a video controller
                // first and fall back to an image provider. runCatching swallows any constructor
                // failure, so the renderer can end up null.
                val mediaRenderer: MediaRenderer?

                if (slots != null) {
                    mediaRenderer = runCatching {
                        RichMediaSlotsProvider(
                            futureVsa,
                            nativeAdOptions,
                            slots
                        )
                    }.getOrNull()
                } else {
                    var nativeVideoController: MediaRenderer? =
                        runCatching { NativeVideoController(futureVsa, prepareAdOptions(adInfo, nativeAdOptions), autoPlayConfig) }.getOrNull()
                    if (nativeVideoController == null) {
                        nativeVideoController = runCatching {
                            ImageAdProvider(
                                futureVsa,
                                AspectRatioImageView.AspectRatioImageViewFactory()
                            )
                        }.getOrNull()
                    }
                    mediaRenderer = nativeVideoController
                }

                // A null renderer is fatal only when the options require a media view.
                if (nativeAdOptions.hasMediaView && mediaRenderer == null) {
                    throw IllegalStateException("MediaRenderer is required.")
                }
                val nativeAdResolveResult: NativeAdResolveResult = NativeAdResolveResult.NOT_PREMIUM
                val expireTimeMillis: Long = adInfo.expireTimeMillis
                val mainMediaLabel: String? = AdBuilder.getMainMediaLabel(nativeData)
                // Falls back to a localized default description when the native data gives no icon
                // label.
                val iconLabel: String =
                    AdBuilder.getIconLabel(nativeData) ?: context.resources.getString(ResString.gfp__ad__native_image_ad_desc)
                val feedbackOption: AdFeedbackOption? =
                    AdBuilder.createMedia(adInfo, context)
                val nativeTheme: ThemeSetting = ProviderAdHelper.getNativeTheme(nativeAdOptions)
                val renderer = NativeNormalAdRenderer(
                    resolvedAd = futureVsa,
                    adChoicesData = feedbackOption,
                    theme = nativeTheme,
                    mediaRenderer = mediaRenderer,
                    mediaExtensionRenderer = null
                )
                // iconLabel and renderer are passed by position as iconAltText and renderer, and
                // the style comes from the native data's ext when it has one.
                ResolvedNativeAd(
                    resolvedAd = futureVsa,
                    resolveResult = nativeAdResolveResult,
                    expireTimeMillis = expireTimeMillis,
                    mediaAltText = mainMediaLabel,
                    iconLabel,
                    renderer,
                    styleInNativeData = nativeData.ext?.style
                )
            }
        }

        /**
         * Delegates directly to createFromTemplate with the same arguments.
         */
        @JvmStatic
        fun create(resolvedAdForTemplate: ResolvedAdForTemplate, nativeAdOptions: NativeAdOptions): ResolvedNativeAd =
            createFromTemplate(resolvedAdForTemplate, nativeAdOptions)

        /**
         * Builds synchronously from a resolved template ad. The alt texts come from the main_image
         * and icon assets, expiry is -1, there is no feedback option, and the media always uses an
         * image provider.
         */
        @JvmStatic
        fun createFromTemplate(
            resolvedAdForTemplate: ResolvedAdForTemplate,
            nativeAdOptions: NativeAdOptions
        ): ResolvedNativeAd {
            val mainImageAsset: ImageResource? = resolvedAdForTemplate.getImageAsset("main_image")
            val mainMediaText: String? = mainImageAsset?.altText
            val iconAsset: ImageResource? = resolvedAdForTemplate.getImageAsset("icon")
            val iconMediaText: String? = iconAsset?.altText
            val imageAdProvider = ImageAdProvider(
                resolvedAdForTemplate,
                AspectRatioImageView.AspectRatioImageViewFactory()
            )
            return ResolvedNativeAd(
                resolvedAd = resolvedAdForTemplate,
                resolveResult = NativeAdResolveResult.NOT_PREMIUM,
                expireTimeMillis = -1L,
                mediaAltText = mainMediaText,
                iconAltText = iconMediaText,
                renderer = NativeNormalAdRenderer(
                    resolvedAd = resolvedAdForTemplate,
                    adChoicesData = null,
                    theme = ProviderAdHelper.getNativeTheme(nativeAdOptions),
                    mediaRenderer = imageAdProvider,
                    mediaExtensionRenderer = null
                ),
                styleInNativeData = null
            )
        }
    }
}
