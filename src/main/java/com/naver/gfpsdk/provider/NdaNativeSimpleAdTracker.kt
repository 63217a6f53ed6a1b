/*
 * Renders a NativeAdProvider into a GfpNativeSimpleAdView and later clears it. trackView builds
 * rendering options from the click handler, one clickable view, the ad view and the options.
 * untrackView empties the view's containers, then releases the ad.
 */
package com.naver.gfpsdk.provider

import android.view.View
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.provider.NativeAdProvider
import com.naver.gfpsdk.internal.provider.NativeSimpleAdRenderingOptions
import ad.mediation.NativeAdOptions2
import app.nas.common.ClickHandler

class NdaNativeSimpleAdTracker(
    nativeSimpleAdOptions: NativeAdOptions2,
    val nativeSimpleAd: NativeAdProvider,
    val clickHandler: ClickHandler
) :
    NativeSimpleAdTracker(nativeSimpleAdOptions) {

    override fun trackView(adView: GfpNativeSimpleAdView) {
        // With video autoplay on, the whole ad view is the click target for main_image. With
        // autoplay off, main_image maps only to adView.mediaView.
        val clickableViews: Map<String, View> =
            mapOf("main_image" to if (nativeSimpleAdOptions.isVideoAutoPlay) adView else adView.mediaView)
        val context = adView.context
        nativeSimpleAd.render(
            context, NativeSimpleAdRenderingOptions(
                clickHandler,
                clickableViews, adView, nativeSimpleAdOptions
            )
        )
    }

    /**
     * Children of the additional container and the media view are removed before the ad is
     * released.
     */
    override fun untrackView(adView: GfpNativeSimpleAdView) {
        adView.additionalContainer.removeAllViews()
        adView.mediaView.removeAllViews()
        nativeSimpleAd.release()
    }
}
