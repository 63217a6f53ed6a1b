/*
 * Wraps an existing NativeAdAssets together with a SlotViewType so the ad can serve as a
 * ResolvedAdForTemplate. Every asset lookup and property is read from the wrapped ad on each call,
 * and slot view creation is handed to the slot type. Because this is a data class, equality and
 * hash come from the wrapped ad and the slot type together.
 */
package com.naver.gfpsdk.internal.provider

import android.view.ViewGroup
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.AdComponent
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotViewType
import ad.core.SlotLayoutType
import image.ImageRequest

data class ResolvedAdForTemplateImpl(
    val resolvedAd: NativeAdAssets,
    override val slotNativeTemplate: SlotViewType
) : ResolvedAdForTemplate {
    /**
     * Read from the wrapped ad on each access rather than copied at construction.
     */
    override val mediaType: AdComponent.MediaType2?
        get() = resolvedAd.mediaType
    override val slotsType: SlotLayoutType?
        get() = resolvedAd.slotsType
    /**
     * Child ads come back as the wrapped ad's own list and are not rewrapped with this slot type.
     */
    override val childAds: List<ResolvedAdForTemplate>
        get() = resolvedAd.childAds

    /**
     * Each lookup returns whatever the wrapped ad returns for the key, including null.
     */
    override fun getAsset(key: String): MarkupResource? {
        return resolvedAd.getAsset(key)
    }

    override fun getTextAsset(key: String): LabelResource? {
        return resolvedAd.getTextAsset(key)
    }

    override fun getDataAsset(key: String): TrackingResource? {
        return resolvedAd.getDataAsset(key)
    }

    override fun getImageAsset(key: String): ImageResource? {
        return resolvedAd.getImageAsset(key)
    }

    override fun getMediaAsset(key: String): VideoResource? {
        return resolvedAd.getMediaAsset(key)
    }

    override fun getOptionAsset(key: String): LinkedLabel? {
        return resolvedAd.getOptionAsset(key)
    }

    override fun getVideoAdsRequest(key: String): VideoAdsRequest? {
        return resolvedAd.getVideoAdsRequest(key)
    }

    override fun getNativeAsset(key: String): ImageRequest? {
        return resolvedAd.getNativeAsset(key)
    }

    override fun getVastAsset(key: String): PropertyResource? {
        return resolvedAd.getVastAsset(key)
    }

    /**
     * Passes this wrapper rather than the inner ad, so the slot type receives the template type
     * along with indexInSlots; the result may be null.
     */
    override fun createSlotView(viewGroup: ViewGroup, indexInSlots: Int): SlotNativeTemplateView.AspectRatioCase? {
        return slotNativeTemplate.getAspectRatioCase(viewGroup, this, indexInSlots)
    }
}
