/*
 * Wraps an inflated template item view and drives its ad. bind resolves the theme to a night-mode
 * flag and lets the template view bind the assets and return its clickable views. It wraps those
 * views and the click handler into rendering options, which it hands to the resolved native ad to
 * render. release frees that ad.
 */
package com.naver.gfpsdk.internal.provider

import android.view.View
import ad.mediation.NativeAdOptions
import ad.mediation.isDarkMode
import app.nas.common.ClickHandler
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.NativeAdAssets.Companion.asProvider
import com.naver.gfpsdk.provider.NativeSimpleTemplateView
import com.fensatra.gartevex.R.id as ResId

class NativeAdSlot(
    private val itemView: View,
    private val nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: ResolvedNativeAd,
) {
    /**
     * The item view must itself be a GfpNativeAdView, or this cast throws during construction.
     */
    val nativeAdView = itemView as GfpNativeAdView
    private val assetsContainer = itemView.findViewById<View>(ResId.assets_container) as NativeSimpleTemplateView

    fun release() {
        nativeNormalAd.release()
    }

    fun bind(resolvedAd: NativeAdAssets, clickHandler: ClickHandler) {
        val resolvedTheme =
            ProviderAdHelper.getNativeTheme(nativeAdOptions).resolve()
        val isNightMode = resolvedTheme.isDarkMode(itemView.context)
        val clickableViews = assetsContainer.bindAndGetClickableViews(
            nativeAdView,
            resolvedAd.asProvider(),
            isNightMode,
        )
        // Null views are dropped and a null result becomes an empty map, so the options hold only
        // real views.
        val nativeNormalRenderingOption =
            NativeNormalAdRenderingOptions(
                clickHandler,
                clickableViews.orEmpty().mapNotNull { (key, view) -> view?.let { key to it } }.toMap(),
                nativeAdView,
                nativeAdOptions,
                false,
            )
        nativeNormalAd.render(
            itemView.context,
            nativeNormalRenderingOption,
        )
    }
}
