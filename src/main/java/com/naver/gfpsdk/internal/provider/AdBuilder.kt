/*
 * Turns parsed ad data into loaded ad resources, and wraps a renderer with expiry and feedback
 * handling. The companion's resolve functions build image and VAST requests from NativeData or
 * MediaExt and start one ResourceRequest.load. Each completes a TaskCompletionSource from the load
 * callback, so callers get a Deferred that finishes with an AdResourceBundle or with the load
 * error. createSlot builds a template slot synchronously from the same kind of data, without
 * loading anything. Instances hold the renderer and a creation timestamp; render replaces that
 * timestamp with Long.MAX_VALUE, so an ad stops expiring once it has been rendered.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.net.Uri
import android.view.View
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdComponent
import com.naver.gfpsdk.internal.AdComponent.Badge
import com.naver.gfpsdk.internal.AdComponent.Label
import com.naver.gfpsdk.internal.AdComponent.Media
import com.naver.gfpsdk.internal.AdComponent.MediaExt
import com.naver.gfpsdk.internal.AdComponent.MediaExt.AssetType
import com.naver.gfpsdk.internal.AdComponent.MediaExtAsset
import com.naver.gfpsdk.internal.AdComponent.MediaExtAsset.Companion.toLink
import com.naver.gfpsdk.internal.AdComponent.MediaType2
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AdStyleSlots
import com.naver.gfpsdk.internal.AdStyleVisual
import com.naver.gfpsdk.internal.EventTracking
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.provider.BaseRichMediaAd.RichMediaSettings
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotViewType
import com.naver.gfpsdk.provider.NativeAdResolveResult
import com.naver.gfpsdk.provider.NdaImage
import app.nas.common.Preconditions
import ad.core.NativeAdLayout
import ad.core.ImageRequestFactory
import ad.core.ResourceCallback
import ad.core.ResourceRequest
import ad.core.ResourceResponse
import ad.core.SlotLayoutType
import ad.core.VideoAdsRequestFactory
import image.BlurTransformation
import image.ImageRequest
import ad.mediation.AdFeedbackOption
import ad.mediation.AdMuteUrl
import ad.mediation.ImageAsset
import ad.mediation.NativeAdOptions
import mediation.MediaData as RenderRequest
import ad.mediation.ThemeSetting
import ad.vast.resolve.AdParser
import tasks.TaskCompletionSource
import tasks.Deferred

/**
 * Base for providers backed by an AbstractNativeAdRenderer. resolvedAd goes to AbstractAdProvider,
 * while the renderer supplies the options, layout, theme and feedback used by createRequest,
 * renderedMedia and submitFeedback. An expireTimeMillis of zero or less turns expiry off in
 * isExpired.
 */
abstract class AdBuilder<TRenderingOptions : RenderingOptions2>(
    resolvedAd: NativeAdAssets,
    val resolveResult: NativeAdResolveResult,
    private val expireTimeMillis: Long,
    val mediaAltText: String?,
    private val renderer: AbstractNativeAdRenderer<TRenderingOptions>
) : AbstractAdProvider<TRenderingOptions>(resolvedAd) {

    /**
     * Static helpers that turn ad data into resources. Each resolve function returns its Deferred
     * before loading finishes and completes it from the resource callback.
     */
    companion object {
        /**
         * Shared image request factory that resolveAssetsOf uses for badge images, because that
         * function receives no factory from its caller.
         */
        val defaultRatio = ImageRequestFactory(2.0)

        @JvmStatic
        fun getStyleType(adInfo: AdInfo): NativeAdLayout {
            // adStyle may be null, in which case fromCode receives a null code. A null result from
            // fromCode, whether the code is missing or unknown, fails the precondition with the
            // given message.
            val styleType = NativeAdLayout.fromCode(adInfo.adStyle?.type)
            return Preconditions.checkNotNull(styleType, "NativeAdLayout is null or invalid.")
        }

        @JvmStatic
        fun getAdStyle(adInfo: AdInfo): AdStyleVisual? = adInfo.adStyle?.visual

        @JvmStatic
        fun getNativeDataOf(adInfo: AdInfo): NativeData {
            // Fails through the precondition instead of returning null, so callers can use the
            // result directly.
            return Preconditions.checkNotNull(adInfo.nativeData, "Native data is null.")
        }

        /**
         * Slots come from the same adStyle as the visual; the result is null when adStyle or its
         * slots are absent.
         */
        @JvmStatic
        fun getAdMeta(adInfo: AdInfo): AdStyleSlots? = adInfo.adStyle?.slots

        @JvmStatic
        fun getMainMediaLabel(nativeData: NativeData): String? {
            // Null when media, ext or alt is missing. resolveNativeAdOf and resolveMediaAdsOf use
            // it as the alt text of the main_image resource.
            return nativeData.media?.ext?.alt
        }

        @JvmStatic
        fun getIconLabel(nativeData: NativeData): String? {
            // Uses the same null chain as the media label, applied to the icon; resolveNativeAdOf
            // uses it for the icon resource.
            return nativeData.icon?.ext?.alt
        }

        @JvmStatic
        fun createMedia(adInfo: AdInfo, context: Context): AdFeedbackOption? {
            // Without adChoice there is no feedback option at all.
            val adChoice = adInfo.adChoice ?: return null
            val (privacyUrl, muteUrl) = adChoice.privacy to adChoice.mute

            // The option depends on which URLs are non-blank. Both give OptOut with the privacy
            // URL plus mute items, only privacy gives Privacy, and only mute gives AdMute. For
            // example, privacy "p" with a whitespace-only mute URL yields Privacy("p"), and two
            // blank URLs yield null.
            return if (privacyUrl.isNotBlank() && muteUrl.isNotBlank()) {
                AdFeedbackOption.OptOut(privacyUrl, ProviderAdHelper.createMuteFeedbackItems(context, muteUrl))
            } else if (privacyUrl.isNotBlank()) {
                AdFeedbackOption.Privacy(privacyUrl)
            } else if (muteUrl.isNotBlank()) {
                AdFeedbackOption.AdMute(ProviderAdHelper.createMuteFeedbackItems(context, muteUrl))
            } else {
                null
            }
        }

        /**
         * Builds the label map shared by createSlot and resolveNativeAdOf; every label gets the
         * same theme.
         */
        private fun createAssetStyles(nativeData: NativeData, theme: ThemeSetting): Map<String, LabelResource> {
            // The five standard text fields get fixed keys. A field that is null is dropped rather
            // than producing an empty label.
            val resourceLabels = listOf(
                "title" to nativeData.title,
                "body" to nativeData.desc,
                "advertiser" to nativeData.sponsor,
                "call_to_action" to nativeData.cta,
                "notice" to nativeData.notice,
            ).mapNotNull { (key, value) ->
                value?.let {
                    createStyle(value, key, theme)
                }
            }

            // Extra texts keep their own map keys, and null values are skipped.
            val extraLabels = nativeData.extraText.mapNotNull { (key, value) ->
                value?.let {
                    createStyle(value, key, theme)
                }
            }

            // associateBy keeps the last element for a repeated key, and extra labels come after
            // the standard ones. An extra text keyed "title" therefore replaces nativeData.title
            // in the result.
            return (resourceLabels + extraLabels).associateBy { it.key }.toMap()
        }

        /**
         * Builds the main media requests without loading them. IMAGE media yields main_image, plus
         * main_blur_image when asked, from the same src. VIDEO media yields main_video from the
         * VAST XML in body, plus thumbnail requests from tsrc. Null media, UNKNOWN type or a blank
         * source give an empty request.
         */
        private fun createMediaHolder(
            media: Media?,
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory,
            addBlurImage: Boolean
        ): ResourceRequest {
            val imageRequests = mutableListOf<ImageRequest>()
            val videoAdsRequests = mutableListOf<VideoAdsRequest>()

            media?.let {
                when (media.type) {
                    MediaType2.IMAGE -> {
                        // A blank src adds no request, so no main_image is loaded for this media.
                        media.src
                            .takeIf { it.isNotBlank() }
                            ?.let {
                                imageRequests.add(
                                    imageRequestFactory.createImageRequest(
                                        source = Uri.parse(it),
                                        tag = "main_image",
                                    )
                                )

                                // The blur copy is a second request for the same URI under its own
                                // tag, so the loader returns both the plain and the transformed
                                // image.
                                if (addBlurImage) {
                                    imageRequests.add(
                                        imageRequestFactory.createImageRequest(
                                            source = Uri.parse(it),
                                            tag = "main_blur_image",
                                            transformation = BlurTransformation(15, 10)
                                        )
                                    )
                                }
                            }
                    }

                    MediaType2.VIDEO -> {
                        // body is passed inline as an XmlSource rather than fetched as a URL. A
                        // blank body skips both the video and its thumbnail.
                        media.body.takeIf { it.isNotBlank() }?.let {
                            videoAdsRequests.add(
                                videoAdsRequestFactory.createRequest(
                                    source = VastRequestSource.XmlSource(it),
                                    tag = "main_video",
                                )
                            )

                            // The thumbnail is only requested along with a video body.
                            media.tsrc.takeIf { it.isNotBlank() }?.let { thumbnailSrc ->
                                imageRequests.add(
                                    imageRequestFactory.createImageRequest(
                                        source = Uri.parse(thumbnailSrc),
                                        tag = "main_video_thumbnail_image",
                                    )
                                )

                                // Mirrors the image case: the blurred thumbnail is requested under
                                // its own separate tag.
                                if (addBlurImage) {
                                    imageRequests.add(
                                        imageRequestFactory.createImageRequest(
                                            source = Uri.parse(thumbnailSrc),
                                            tag = "main_blur_video_thumbnail_image",
                                            transformation = BlurTransformation(15, 10)
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Unknown media types contribute nothing, which leaves both request lists
                    // empty.
                    MediaType2.UNKNOWN -> Unit
                }
            }

            // Video requests stay empty for IMAGE media. Image requests can still be non-empty for
            // VIDEO media because of the thumbnail.
            return ResourceRequest(
                imageRequests = imageRequests,
                videoAdsRequests = videoAdsRequests
            )
        }

        /**
         * Each extra image with a non-blank src becomes one request tagged with its map key.
         * resolveNativeAdOf later uses that tag to find the link and alt text again. Null images
         * and blank sources are skipped.
         */
        private fun createImagesHolder(images: Map<String, AdComponent.Image?>, imageRequestFactory: ImageRequestFactory): ResourceRequest {
            val imageRequests = mutableListOf<ImageRequest>()
            images.mapNotNull { (key, image) ->
                image?.src
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        imageRequests.add(
                            imageRequestFactory.createImageRequest(
                                source = Uri.parse(it),
                                tag = key,
                            )
                        )
                    }
            }
            return ResourceRequest(
                imageRequests = imageRequests
            )
        }

        /**
         * Returns null instead of an empty request when the badge or its src is missing or blank,
         * so the badge loops in resolveMediaAdsOf and resolveAssetsOf can drop it with mapNotNull.
         * key becomes the request tag, and later the lookup key into the badge map.
         */
        fun createImageHolder(
            image: Badge?,
            imageRequestFactory: ImageRequestFactory,
            key: String,
        ): ResourceRequest? {
            return image?.src
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    ResourceRequest(
                        imageRequests = listOf(
                            imageRequestFactory.createImageRequest(
                                source = Uri.parse(it),
                                tag = key,
                            )
                        )
                    )
                }
        }

        /**
         * Unlike createImageHolder, this never returns null. A missing icon or a blank src gives
         * an empty ResourceRequest, so resolveNativeAdOf can concatenate its lists
         * unconditionally.
         */
        private fun createIconHolder(
            iconImage: AdComponent.Image?,
            imageRequestFactory: ImageRequestFactory,
            key: String,
        ): ResourceRequest {
            return iconImage?.src
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    ResourceRequest(
                        imageRequests = listOf(
                            imageRequestFactory.createImageRequest(
                                source = Uri.parse(it),
                                tag = key,
                            )
                        )
                    )
                }
                ?: ResourceRequest()
        }

        /**
         * Builds a template slot synchronously from known URLs, without downloading images. A null
         * AdInfo, NativeData, media or AdStyle fails the preconditions, and so does a media width
         * or height of zero or less. A visual key that cannot be resolved becomes an
         * AdResolveException.
         */
        @Throws(AdResolveException::class)
        fun createSlot(slot: AdInfo, theme: ThemeSetting, eventTracking: EventTracking? = null): ResolvedAdForTemplateImpl {
            val adInfo = Preconditions.checkNotNull(slot, "AdInfo is null.")
            val nativeData = Preconditions.checkNotNull(adInfo.nativeData, "NativeData is null.")
            val content = Preconditions.checkNotNull(nativeData.media, "Media is null.")
            // Both size checks run before any resource is built, so an invalid size aborts the
            // whole slot.
            val contentWidth = Preconditions.checkGreaterThan(content.width, 0, "Invalid media width.").toInt()
            val contentHeight = Preconditions.checkGreaterThan(content.height, 0, "Invalid media height.").toInt()
            val adStyle = Preconditions.checkNotNull(getAdStyle(adInfo), "AdStyle is null for Slot.")

            val trackingResources = mutableMapOf<String, TrackingResource>()
            // runCatching turns any failure into one AdResolveException with code
            // GFP_NOT_SUPPORTED_VISUAL_KEY that names the key. The failure can be an exception
            // from fromVisualKey or a null result rejected by checkNotNull.
            val type = adStyle.key.let { visualKey ->
                runCatching {
                    Preconditions.checkNotNull(SlotViewType.fromVisualKey(visualKey))
                }.getOrElse {
                    throw AdResolveException("GFP_NOT_SUPPORTED_VISUAL_KEY", "Not supported slot visual key. $visualKey")
                }
            }
            // Trackers are optional. With no eventTracking, or with empty lists, the slot has no
            // tracking entries; each non-empty list is stored under its own fixed key.
            eventTracking?.let { tracking ->
                tracking.vImp1px.takeIf { it.isNotEmpty() }?.let { trackers ->
                    trackingResources.put("slot_impression_1px", TrackingResource("slot_impression_1px", trackers))
                }
                tracking.viewableImpressions.takeIf { it.isNotEmpty() }?.let { trackers ->
                    trackingResources.put("slot_viewable_imp", TrackingResource("slot_viewable_imp", trackers))
                }
            }
            val imageResources = buildMap {
                // The icon entry exists only when NativeData has an icon, while main_image is
                // always added from the media.
                nativeData.icon?.let { icon ->
                    put(
                        "icon",
                        ImageResource(
                            "icon",
                            icon.link,
                            image = ImageAsset(
                                drawable = null,
                                uri = Uri.parse(icon.src),
                                scale = 2.0,
                                width = contentWidth,
                                height = contentHeight,
                            ),
                            altText = icon.ext?.alt
                        )
                    )
                }
                // These images carry only a URI and a null drawable. Nothing is fetched here,
                // unlike in the resolve functions.
                put(
                    "main_image",
                    ImageResource(
                        "main_image",
                        content.link,
                        image = ImageAsset(
                            drawable = null,
                            uri = Uri.parse(content.src),
                            scale = 2.0,
                            width = contentWidth,
                            height = contentHeight,
                        ),
                        altText = content.ext?.alt
                    )
                )
            }
            // The media type is copied from the media. Labels go through the same
            // createAssetStyles path as full native ads, so label keys match between slot and
            // native bundles.
            val adResourceBundle = AdResourceBundle(
                mediaType = content.type,
                resolvedLabelResources = createAssetStyles(nativeData, theme),
                resolvedImageResources = imageResources,
                resolvedTrackingResources = trackingResources
            )
            // The slot view type chosen from the visual key travels with the bundle.
            return ResolvedAdForTemplateImpl(
                adResourceBundle,
                type
            )
        }

        /**
         * Copies link and text from the label and takes the style from its ext; the style is null
         * when the label has no ext. key is the map key under which createAssetStyles stores the
         * label.
         */
        private fun createStyle(label: Label, key: String, resolvedTheme: ThemeSetting): LabelResource {
            return LabelResource(
                key = key,
                link = label.link,
                text = label.text,
                theme = resolvedTheme,
                style = label.ext?.style
            )
        }

        /**
         * Checks only the asset types that are present in assets. For each one, every key in the
         * settings set paired with that type must appear among its asset keys. TRACKINGS and any
         * other type use an empty set and always pass.
         */
        private fun hasRequiredAssets(
            requiredAssetsProvider: RichMediaSettings,
            assets: Map<AssetType, List<MediaExtAsset>>
        ): Boolean {
            for ((assetType, assetsValue) in assets) {
                val specificAssetKeys: Set<String> = when (assetType) {
                    AssetType.TEXTS -> requiredAssetsProvider.viewableUrls
                    AssetType.IMAGES -> requiredAssetsProvider.clickUrls
                    AssetType.VASTS -> requiredAssetsProvider.errorUrls
                    AssetType.PROPERTIES -> requiredAssetsProvider.impressionUrls
                    else -> emptySet()
                }

                // The intersection keeps its full size only when each required key is present.
                // Example: TEXTS assets keyed a, b, a with the required set {a, c} intersect to
                // {a}; size 1 against 2 fails the check. An empty required set always passes,
                // because both sizes are zero.
                if (assetsValue.map(MediaExtAsset::key).toList().intersect(specificAssetKeys).size != specificAssetKeys.size) {
                    // The first failing type ends the check, and resolveAssetsOf then fails
                    // without loading anything.
                    return false
                }
            }
            return true
        }

        /**
         * Loads every image and video a native ad needs in one ResourceRequest. The returned
         * Deferred completes with an AdResourceBundle from the callback. slotsType and slots are
         * not inspected; they are only copied into the bundle.
         */
        @JvmStatic
        fun resolveNativeAdOf(
            nativeData: NativeData,
            nativeAdOptions: NativeAdOptions,
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory,
            slotsType: SlotLayoutType?,
            slots: List<ResolvedAdForTemplateImpl>,
        ): Deferred<NativeAdAssets> {
            val resultDeferred = TaskCompletionSource<NativeAdAssets>()

            val iconHolder = createIconHolder(nativeData.icon, imageRequestFactory, "icon")
            // Media is requested only when the options include a media view. Otherwise an empty
            // request keeps the merging below uniform, and no main_image or main_video is loaded.
            val mediaViewHolder = if (nativeAdOptions.hasMediaView) {
                createMediaHolder(
                    media = nativeData.media,
                    imageRequestFactory = imageRequestFactory,
                    videoAdsRequestFactory = videoAdsRequestFactory,
                    addBlurImage = nativeAdOptions.isEnableMediaBackgroundBlur()
                )
            } else {
                ResourceRequest()
            }
            val extraImageHolder = createImagesHolder(nativeData.extraImage, imageRequestFactory)
            // Image requests are merged in the order icon, media, extra images. The response is
            // read back by tag, not by position.
            val imageRequests = iconHolder.imageRequests
                .plus(mediaViewHolder.imageRequests)
                .plus(extraImageHolder.imageRequests)
            // Extra images never produce video requests, so only the icon and media lists are
            // merged here.
            val videoAdsRequests = iconHolder.videoAdsRequests
                .plus(mediaViewHolder.videoAdsRequests)

            // The max bitrate from the options goes to the VAST parser as a pre-optimization
            // option for every video request in this load.
            val totalResourceRequest = ResourceRequest(
                imageRequests = imageRequests,
                videoAdsRequests = videoAdsRequests,
                videoAdsOptimizationOptions = AdParser.PreOptimizationOptions(maxBitrateKbps = nativeAdOptions.videoOptions.maxBitrateKbps)
            )

            // onResponse completes the TaskCompletionSource with the bundle, and onError completes
            // it with the load exception.
            ResourceRequest.load(totalResourceRequest, object : ResourceCallback {
                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                    // Labels are built only after loading, with the theme derived from the native
                    // ad options.
                    val assetsMap = createAssetStyles(nativeData, ProviderAdHelper.getNativeTheme(nativeAdOptions))

                    // Every loaded image becomes a resource under its tag. main_image and icon
                    // take their link and alt text from the media and the icon, and any other tag
                    // is looked up in extraImage. Tags such as main_blur_image or
                    // main_video_thumbnail_image get a null link and alt text unless an extra
                    // image shares the tag.
                    val imageResource =
                        response.images.mapValues { (key, image) ->
                            when (key) {
                                "main_image" -> {
                                    ImageResource(
                                        key,
                                        link = nativeData.media?.link,
                                        image = image,
                                        altText = getMainMediaLabel(nativeData),
                                    )
                                }

                                "icon" -> {
                                    ImageResource(
                                        key,
                                        link = nativeData.icon?.link,
                                        image = image,
                                        altText = getIconLabel(nativeData),
                                    )
                                }

                                else -> {
                                    val extraImage = nativeData.extraImage[key]
                                    ImageResource(
                                        key,
                                        link = extraImage?.link,
                                        image = image,
                                        altText = extraImage?.ext?.alt
                                    )
                                }
                            }
                        }

                    // All videos share the media link, since main_video is the only video tag
                    // built for this load.
                    val videoResources = response.vasts.mapValues { (key, videoAd) ->
                        VideoResource(
                            key,
                            link = nativeData.media?.link,
                            resolvedVast = videoAd
                        )
                    }

                    // The original request lists are kept in the bundle next to the resolved
                    // resources.
                    resultDeferred.setResult(
                        AdResourceBundle(
                            mediaType = nativeData.media?.type,
                            imageRequests = totalResourceRequest.imageRequests,
                            videoAdsRequests = totalResourceRequest.videoAdsRequests,
                            resolvedLabelResources = assetsMap,
                            resolvedImageResources = imageResource,
                            videoResources = videoResources,
                            slotsType = slotsType,
                            slots = slots,
                        )
                    )
                }

                override fun onError(request: ResourceRequest, exception: Exception) {
                    resultDeferred.setException(exception)
                }
            })

            return resultDeferred.task
        }

        /**
         * Loads the main media and its badges for media-only ads. It completes the Deferred with
         * image resources sized from the ad data. Missing media, or a width or height of zero or
         * less, fails the preconditions before any request is made.
         */
        @JvmStatic
        fun resolveMediaAdsOf(
            nativeData: NativeData,
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory,
        ): Deferred<NativeAdAssets> {
            val resultDeferred = TaskCompletionSource<NativeAdAssets>()
            val contentImage = Preconditions.checkNotNull(nativeData.media, "Media is null.")
            val contentWidth = Preconditions.checkGreaterThan(contentImage.width, 0, "Invalid media width.").toInt()
            val contentHeight = Preconditions.checkGreaterThan(contentImage.height, 0, "Invalid media height.").toInt()
            // Each badge with a non-blank src becomes an image request tagged with its badge key;
            // no badges gives an empty list.
            val iconHolder = (contentImage.ext?.badges ?: emptyMap())
                .mapNotNull { (tag, image) ->
                    createImageHolder(
                        image = image,
                        imageRequestFactory = imageRequestFactory,
                        key = tag
                    )
                }.flatMap {
                    it.imageRequests
                }
            // Blur is off here. IMAGE media yields only main_image, and VIDEO media yields
            // main_video plus main_video_thumbnail_image.
            val mediaViewHolder = createMediaHolder(
                media = contentImage,
                imageRequestFactory = imageRequestFactory,
                videoAdsRequestFactory = videoAdsRequestFactory,
                addBlurImage = false
            )
            val totalImageRequests = iconHolder.plus(mediaViewHolder.imageRequests)
            val result = mutableMapOf<String, ImageResource>()
            // Only the image requests are passed to this load.
            val totalResourceRequest = ResourceRequest(totalImageRequests)

            ResourceRequest.load(totalResourceRequest, object : ResourceCallback {
                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                    // Each loaded image is matched by tag. main_image gets the media size and
                    // link, and a badge tag gets the badge size, link and style. Any other tag,
                    // such as main_video_thumbnail_image, keeps only the loaded image.
                    response.images.mapValues { (tag, data) ->
                        when (tag) {
                            "main_image" -> {
                                // Reads main_image back from the response and wraps it with the
                                // checked media width and height.
                                val mainImage = Preconditions.checkNotNull(response.getImage("main_image"))
                                ImageResource(
                                    tag,
                                    link = contentImage.link,
                                    image = NdaImage(mainImage, contentWidth, contentHeight),
                                    altText = getMainMediaLabel(nativeData)
                                )
                            }

                            else -> {
                                // A response tag matches a badge only if createImageHolder built a
                                // request for that badge key.
                                val badge = contentImage.ext?.badges?.get(tag)
                                if (badge == null) {
                                    ImageResource(tag, image = data)
                                } else {
                                    // Badge alt text is used when it is non-blank; otherwise the
                                    // media alt is used. For example, a badge alt of "  " with a
                                    // media alt of "Sale" gives "Sale".
                                    ImageResource(
                                        key = tag,
                                        link = badge.link,
                                        image = NdaImage(data, badge.width, badge.height),
                                        altText = badge.ext?.alt.takeIf { it?.isNotBlank() == true } ?: contentImage.ext?.alt,
                                        style = badge.ext?.style
                                    )
                                }
                            }
                        }
                    }.forEach { (tag, imageResource) ->
                        imageResource?.let { result[tag] = it }
                    }

                    // This bundle carries only image resources and the image request list, with no
                    // labels or videos.
                    resultDeferred.setResult(
                        AdResourceBundle(
                            mediaType = contentImage.type,
                            imageRequests = totalResourceRequest.imageRequests,
                            resolvedImageResources = result
                        )
                    )
                }

                override fun onError(request: ResourceRequest, exception: Exception) {
                    resultDeferred.setException(exception)
                }
            })

            return resultDeferred.task
        }

        /**
         * Resolves rich media from MediaExt: badges plus text, image, VAST, property and tracking
         * assets. hasRequiredAssets decides up front whether anything is loaded. If it passes, one
         * load fetches badge and asset images together with the VAST requests, and the Deferred
         * completes from its callback.
         */
        @JvmStatic
        fun resolveAssetsOf(
            mediaExt: MediaExt,
            requiredAssetsProvider: RichMediaSettings,
        ): Deferred<NativeAdAssets> {
            val resultDeferred = TaskCompletionSource<NativeAdAssets>()
            val totalResourceRequests = mutableListOf<ImageRequest>()
            // Badge requests use defaultRatio, since no factory is passed in, and they are
            // collected before the asset requests.
            val iconHolder = mediaExt.badges.mapNotNull { (tag, image) ->
                createImageHolder(
                    image = image,
                    imageRequestFactory = defaultRatio,
                    key = tag
                )
            }.flatMap {
                it.imageRequests
            }
            totalResourceRequests += iconHolder

            // Missing required keys fail the Deferred at once with IllegalArgumentException, and
            // no load is started.
            if (hasRequiredAssets(requiredAssetsProvider, mediaExt.assets)) {
                val assetTextResources = mutableMapOf<String, LabelResource>()
                val assetImageResources = mutableMapOf<String, ImageResource>()
                val assetVideoResources = mutableMapOf<String, VideoResource>()
                val assetPropertyResources = mutableMapOf<String, PropertyResource>()
                val assetTrackingResources = mutableMapOf<String, TrackingResource>()
                // These maps record which asset each image tag or VAST key came from, so each
                // response can be matched back to its asset's link.
                val assetImageRequestMap = mutableMapOf<String, MediaExtAsset>()
                val assetVastRequestMap = mutableMapOf<String, MediaExtAsset>()
                val assetVideoAdsRequests = mutableListOf<VideoAdsRequest>()

                mediaExt.assets.forEach { (assetType, assets) ->
                    when (assetType) {
                        AssetType.TEXTS -> {
                            // Text assets need no loading. Each link falls back to mediaExt.link
                            // when the asset has none, and a repeated key keeps the last asset.
                            assetTextResources.putAll(assets.associate { asset ->
                                asset.key to LabelResource(
                                    asset.key,
                                    link = asset.toLink() ?: mediaExt.link,
                                    text = asset.value
                                )
                            })
                        }

                        AssetType.IMAGES -> {
                            assets.forEach { asset ->
                                val assetKey = asset.key
                                // Images are requested only for asset keys that have an
                                // eventTrackers entry. Each element of that entry builds one
                                // request and maps its tag to the asset, so one asset can be
                                // fetched under several tags. Image assets without an entry are
                                // dropped.
                                val assetTrackerMap = requiredAssetsProvider.eventTrackers[assetKey]
                                if (assetTrackerMap != null) {
                                    assetTrackerMap.forEach { imageRequestFactory ->
                                        assetImageRequestMap[imageRequestFactory.tag] = asset
                                        totalResourceRequests += imageRequestFactory.createRequest(Uri.parse(asset.value))
                                    }
                                }
                            }
                        }

                        AssetType.VASTS -> {
                            assets.forEach { asset ->
                                val assetKey = asset.key
                                // A VAST asset is requested only when resourceMap has an entry for
                                // its key. That entry builds the request from the asset value as
                                // inline XML, and the response is read back by the asset key.
                                val assetTrackerMap = requiredAssetsProvider.resourceMap[assetKey]
                                if (assetTrackerMap != null) {
                                    assetVastRequestMap[asset.key] = asset
                                    assetVideoAdsRequests += assetTrackerMap.toVideoAdsRequest(VastRequestSource.XmlSource(asset.value))
                                }
                            }
                        }

                        AssetType.PROPERTIES -> {
                            // Properties are stored as raw key/value pairs, without loading.
                            assetPropertyResources.putAll(assets.associate { asset ->
                                asset.key to PropertyResource(asset.key, asset.value)
                            })
                        }

                        AssetType.TRACKINGS -> {
                            // Tracking assets keep their tracker lists as given.
                            assetTrackingResources.putAll(assets.associate { asset ->
                                asset.key to TrackingResource(asset.key, asset.trackers)
                            })
                        }
                    }
                }

                // Badge and asset image requests share one list, so a single load covers both.
                val totalResourceRequest = ResourceRequest(totalResourceRequests, assetVideoAdsRequests)
                ResourceRequest.load(totalResourceRequest, object : ResourceCallback {
                    override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                        // Every asset image tag recorded above is read back from the response. The
                        // resulting resource's link falls back to mediaExt.link.
                        assetImageRequestMap.forEach { (tag, imageAsset) ->
                            val imageData = Preconditions.checkNotNull(response.getImage(tag))
                            assetImageResources[tag] = ImageResource(
                                tag,
                                link = imageAsset.toLink() ?: mediaExt.link,
                                image = imageData
                            )
                        }

                        // The remaining images are badge images. Excluding asset tags first means
                        // an asset image wins over a badge with the same tag. Loaded images whose
                        // tag is not a badge key are dropped, and badge alt text falls back to
                        // mediaExt.alt when it is blank.
                        response.images.filterNot {
                            assetImageRequestMap.containsKey(it.key)
                        }.forEach { (tag, data) ->
                            mediaExt.badges[tag]?.let { badge ->
                                assetImageResources[tag] = ImageResource(
                                    tag,
                                    link = badge.link,
                                    image = NdaImage(data, badge.width, badge.height),
                                    altText = badge.ext?.alt.takeIf { it?.isNotBlank() == true } ?: mediaExt.alt,
                                    style = badge.ext?.style
                                )
                            }
                        }

                        // VAST results are read back by asset key. Each keeps the asset link, or
                        // mediaExt.link when the asset has none.
                        assetVastRequestMap.forEach { (tag, vastAsset) ->
                            val vastAdData = Preconditions.checkNotNull(response.getVast(tag))
                            assetVideoResources[tag] = VideoResource(
                                tag,
                                link = vastAsset.toLink() ?: mediaExt.link,
                                resolvedVast = vastAdData
                            )
                        }

                        // Unlike the other resolve functions, this bundle sets no media type.
                        resultDeferred.setResult(
                            AdResourceBundle(
                                imageRequests = totalResourceRequests,
                                videoAdsRequests = assetVideoAdsRequests,
                                resolvedLabelResources = assetTextResources,
                                resolvedImageResources = assetImageResources,
                                videoResources = assetVideoResources,
                                resolvedPropertyResources = assetPropertyResources,
                                resolvedTrackingResources = assetTrackingResources
                            )
                        )
                    }

                    override fun onError(request: ResourceRequest, exception: Exception) {
                        resultDeferred.setException(exception)
                    }
                })
            } else {
                resultDeferred.setException(IllegalArgumentException("Required asset is missing."))
            }

            return resultDeferred.task
        }
    }

    /**
     * Reads the renderer's feedback option on each access instead of caching it.
     */
    val renderedMedia: AdFeedbackOption?
        get() = renderer.feedbackOption
    private val views: MutableList<View> = mutableListOf()
    /**
     * Set at construction and replaced by Long.MAX_VALUE in render; isExpired measures age from
     * this value.
     */
    private var createdTimeMillis = System.currentTimeMillis()

    /**
     * Example: with expireTimeMillis 60000 and creation at time T, a call at T+60001 returns true,
     * a call at T+60000 returns false, and any call after render returns false.
     */
    fun isExpired(): Boolean {
        return expireTimeMillis > 0 // expiration is enabled
            && createdTimeMillis != Long.MAX_VALUE // not rendered yet
            && System.currentTimeMillis() - createdTimeMillis > expireTimeMillis // lifetime exceeded
    }

    /**
     * Resets the renderer returned by getRenderer, which is the one passed to the constructor.
     */
    fun release() {
        getRenderer().reset()
    }

    /**
     * Each call builds a new request from the renderer's current options, layout type and theme.
     */
    fun createRequest(): RenderRequest {
        return RenderRequestImpl(renderer.options, renderer.layoutType, renderer.theme)
    }

    override fun getRenderer(): AdRenderer<TRenderingOptions> {
        return renderer
    }

    /**
     * The timestamp is replaced before delegating, so the ad counts as not expired even if
     * super.render fails.
     */
    override fun render(context: Context, renderingOptions: TRenderingOptions) {
        createdTimeMillis = Long.MAX_VALUE // Disable auto expire after rendered
        super.render(context, renderingOptions)
    }

    /**
     * Passes the mute feedback straight to the renderer, without checks.
     */
    fun submitFeedback(feedback: AdMuteUrl) {
        renderer.submitFeedback(feedback)
    }
}
