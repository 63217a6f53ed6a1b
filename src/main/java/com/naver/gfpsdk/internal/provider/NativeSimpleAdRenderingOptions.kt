/*
 * Holds the click handler and clickable views required by RenderingOptions2, together with the
 * simple ad view and its options, as an immutable data class.
 */
package com.naver.gfpsdk.internal.provider

import ad.mediation.NativeAdOptions2
import android.view.View
import app.nas.common.ClickHandler
import com.naver.gfpsdk.GfpNativeSimpleAdView

data class NativeSimpleAdRenderingOptions(
    override val clickHandler: ClickHandler,
    override val clickableViews: Map<String, View>,
    val adView: GfpNativeSimpleAdView,
    val nativeSimpleAdOptions: NativeAdOptions2,
) : RenderingOptions2
