/*
 * Inputs for NativeNormalAdRenderer: click handling and clickable views, the target
 * GfpNativeAdView, the native ad options that gate rendering and blur, and whether AdChoices is
 * shown as a single icon (true by default).
 */
package com.naver.gfpsdk.internal.provider

import android.view.View
import com.naver.gfpsdk.GfpNativeAdView
import app.nas.common.ClickHandler
import ad.mediation.NativeAdOptions

data class NativeNormalAdRenderingOptions(
    override val clickHandler: ClickHandler,
    override val clickableViews: Map<String, View>,
    val adView: GfpNativeAdView,
    val nativeAdOptions: NativeAdOptions,
    val renderAdChoicesSingleIcon: Boolean = true
) : RenderingOptions2
