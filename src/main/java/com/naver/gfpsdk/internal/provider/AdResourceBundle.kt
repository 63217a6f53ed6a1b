/*
 * Holds one ad's resolved resources in string-keyed maps and lists and serves them through the
 * NativeAdAssets lookups. Most getters are a single map read that returns null for an unknown key.
 * The two request getters scan their lists for a "tag" extra. The option getter falls through
 * three maps in turn.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.AdComponent
import image.ImageRequest
import ad.core.SlotLayoutType

class AdResourceBundle(
    override val mediaType: AdComponent.MediaType2? = null,
    val imageRequests: List<ImageRequest> = arrayListOf(),
    val videoAdsRequests: List<VideoAdsRequest> = arrayListOf(),
    val resolvedLabelResources: Map<String, LabelResource> = mutableMapOf(),
    val resolvedImageResources: Map<String, ImageResource> = mutableMapOf(),
    val videoResources: Map<String, VideoResource> = mutableMapOf(),
    val resolvedMarkupResources: Map<String, MarkupResource> = mutableMapOf(),
    val resolvedPropertyResources: Map<String, PropertyResource> = mutableMapOf(),
    val resolvedTrackingResources: Map<String, TrackingResource> = mutableMapOf(),
    override val slotsType: SlotLayoutType? = null,
    val slots: List<ResolvedAdForTemplateImpl> = emptyList(),
) : NativeAdAssets {
    /**
     * Returns the slots list itself, so child ads and slots are always the same entries.
     */
    override val childAds: List<ResolvedAdForTemplateImpl>
        get() = slots

    override fun getAsset(key: String): MarkupResource? = resolvedMarkupResources[key]
    override fun getTextAsset(key: String): LabelResource? = resolvedLabelResources[key]
    override fun getDataAsset(key: String): TrackingResource? = resolvedTrackingResources[key]
    override fun getImageAsset(key: String): ImageResource? = resolvedImageResources[key]
    override fun getMediaAsset(key: String): VideoResource? = videoResources[key]

    /**
     * The first non-null result wins: label, then image, then video. A key present in both the
     * label and image maps yields the label.
     */
    override fun getOptionAsset(key: String): LinkedLabel? {
        return resolvedLabelResources[key] ?: resolvedImageResources[key] ?: videoResources[key]
    }

    override fun getVideoAdsRequest(key: String): VideoAdsRequest? {
        // Linear scan, so with duplicate tags the earliest request wins. A request whose extra is
        // null never matches.
        return videoAdsRequests.firstOrNull { it.extra?.getString("tag") == key }
    }

    /**
     * Same tag match as getVideoAdsRequest, but over image requests and their extras bundle.
     */
    override fun getNativeAsset(key: String): ImageRequest? {
        return imageRequests.firstOrNull { it.extras?.getString("tag") == key }
    }

    override fun getVastAsset(key: String): PropertyResource? {
        return resolvedPropertyResources[key]
    }
}
