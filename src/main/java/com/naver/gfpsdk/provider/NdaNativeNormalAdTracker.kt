/*
 * Binds a resolved native ad to a GfpNativeAdView through a FrameLayout inner view. Tracking
 * passes the click handler, the clickable views, the outer ad view and the options to the ad's
 * render call. Untracking only releases the same ad, so both paths act on the ad given at
 * construction.
 */
package com.naver.gfpsdk.provider

import android.view.View
import android.widget.FrameLayout
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.provider.ResolvedNativeAd
import ad.mediation.NativeAdOptions
import app.nas.common.ClickHandler

class NdaNativeNormalAdTracker(
    nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: ResolvedNativeAd,
    private val clickHandler: ClickHandler,
) :
    NativeNormalAdTracker<FrameLayout>(nativeAdOptions) {

    /**
     * The base tracker uses this class as the type of the inner view handed to internalTrackView.
     */
    override fun getInnerAdViewClass(): Class<FrameLayout> =
        FrameLayout::class.java

    /**
     * Only the ad is released here; no child views are removed from adView.
     */
    override fun internalUntrackView(adView: GfpNativeAdView) {
        nativeNormalAd.release()
    }

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: FrameLayout,
        clickableViews: Map<String, View>,
    ) {
        val context = adView.context
        nativeNormalAd.render(
            context,
            NativeNormalAdRenderingOptions(
                clickHandler,
                clickableViews,
                adView,
                nativeAdOptions
            )
        )
    }
}
