/*
 * Holds one slot row whose item view is a `GfpNativeAdView` wrapping a slot template container.
 * Each `bind` destroys the previous `ResolvedNativeAd` and builds a new one from the item. It
 * wires the adapter callback as that ad's event and error listener, then has the container bind
 * the assets and return the clickable views. Finally it renders the ad with those views. Any
 * failure in these steps is reported through the callback as a native rendering error instead of
 * being thrown.
 */
package com.naver.gfpsdk.internal.provider

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView
import app.nas.common.ClickHandler
import ad.mediation.AdErrorCode
import ad.mediation.NativeAdOptions
import ad.mediation.isDarkMode
import com.fensatra.gartevex.R.id as ResId

class NativeAdSlotViewHolder(
    itemView: View, private val nativeAdOptions: NativeAdOptions, private val callback: AdRenderer.AdRendererCallback
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Construction fails unless the item view is a `GfpNativeAdView` containing an
     * `assets_container` that is a `SlotNativeTemplateView`.
     */
    private val adView: GfpNativeAdView = itemView as GfpNativeAdView
    val slotContainer: SlotNativeTemplateView<*> =
        itemView.findViewById<View>(ResId.assets_container) as SlotNativeTemplateView<*>
    private var slotRenderer: ResolvedNativeAd? = null

    fun bind(
        forceBaseHeight: Float?, resolvedAdForTemplate: ResolvedAdForTemplate, clickHandler: ClickHandler
    ) {
        try {
            // Holders are recycled, so the ad from the previous bind is destroyed before it is
            // replaced.
            slotRenderer?.destroy()
            slotRenderer = ResolvedNativeAd.createFromTemplate(
                resolvedAdForTemplate, nativeAdOptions
            ).apply {
                setAdEventListener(callback)
                setAdErrorListener(callback)
            }
            val isDarkMode = ProviderAdHelper.getNativeTheme(nativeAdOptions).resolve().isDarkMode(itemView.context)
            val clickableViewMap =
                slotContainer.bindAndGetClickableViews(
                    adView, resolvedAdForTemplate, isDarkMode, this.itemId.toInt(), forceBaseHeight
                )
            val renderOptions =
                NativeNormalAdRenderingOptions(clickHandler, clickableViewMap, adView, nativeAdOptions)
            slotRenderer?.render(itemView.context, renderOptions)
        } catch (e: Throwable) {
            callback.onAdError(
                GfpError(
                    AdErrorCode.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_BIND_SLOT_VIEW",
                    "Failed to bind SlotViewHolder. visualKey: ${resolvedAdForTemplate.slotNativeTemplate?.visualKey}"
                )
            )
        }
    }
}
