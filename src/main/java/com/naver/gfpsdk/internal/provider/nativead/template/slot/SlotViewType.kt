/*
 * Lists the slot ad layouts, each tying a visual key and a numeric view type to a layout resource
 * and a factory that picks an aspect-ratio case. fromVisualKey and fromViewType map either key
 * back to an entry, and createHolder inflates the entry's layout into a view holder for a parent.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.ItemInfo
import com.naver.gfpsdk.internal.provider.NativeAdSlotViewHolder
import com.naver.gfpsdk.internal.provider.NativeAdAssets
import com.naver.gfpsdk.internal.provider.nativead.template.nativesimple.smartchannel.SmartChannelFlickingView
import ad.mediation.NativeAdOptions
import com.fensatra.gartevex.R.layout as ResLayout

/**
 * getAspectRatioCase receives the parent view, the ad assets and the slot index, and may return
 * null.
 */
enum class SlotViewType(
    override val visualKey: String,
    override val layoutId: Int,
    val viewType: Int,
    val getAspectRatioCase: (ViewGroup, NativeAdAssets, Int) -> SlotNativeTemplateView.AspectRatioCase?,
    val isDynamicAspectRatioCase: Boolean = false,
) : ItemInfo {
    SHOPPING_NDA(
        visualKey = "1",
        layoutId = ResLayout.gfp__ad__shopping_nda_view_container,
        viewType = 1,
        getAspectRatioCase = ShoppingNdaView.Companion::create,
    ),
    SHOPPING_SEARCH(
        visualKey = "2",
        layoutId = ResLayout.gfp__ad__shopping_search_view_container,
        viewType = 2,
        getAspectRatioCase = ShoppingSearchView.Factory::create
    ),
    SHOPPING_1PLUS3(
        visualKey = "3",
        layoutId = ResLayout.gfp__ad__shopping_1plus3_view_container,
        viewType = 3,
        getAspectRatioCase = Shopping1Plus3View.Companion::create
    ),
    /**
     * The only entry flagged as dynamic; key and view type 4 are not used by any entry.
     */
    SMART_CHANNEL_FLICKING(
        visualKey = "5",
        layoutId = ResLayout.gfp__ad__smart_channel_flicking_view_container,
        viewType = 5,
        getAspectRatioCase = SmartChannelFlickingView.Companion::create,
        isDynamicAspectRatioCase = true,
    )
    ;

    fun createHolder(
        parent: ViewGroup,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.AdRendererCallback
    ): NativeAdSlotViewHolder {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view to it here.
        val inflater = LayoutInflater.from(parent.context)
        return NativeAdSlotViewHolder(
            inflater.inflate(layoutId, parent, false),
            nativeAdOptions,
            callback
        )
    }

    companion object {
        /**
         * Both lookups scan values() in declaration order and return the first match, or null when
         * nothing matches.
         */
        @JvmStatic
        fun fromViewType(viewType: Int): SlotViewType? =
            values().firstOrNull { it.viewType == viewType }

        @JvmStatic
        fun fromVisualKey(visualKey: String): SlotViewType? =
            values().firstOrNull { it.visualKey == visualKey }
    }
}
