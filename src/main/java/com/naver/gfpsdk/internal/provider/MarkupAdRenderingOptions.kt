/*
 * Bundles what a markup renderer needs: the required click handler plus placement type, the JS-tag
 * flag, size mode and request configuration.
 */
package com.naver.gfpsdk.internal.provider

import app.nas.common.ClickHandler
import app.ad.type.AdType
import ad.mediation.AdRequestConfig
import ad.mediation.AdSizeMode

data class MarkupAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val mraidPlacementType: AdType,
    val useJsTag: Boolean,
    val layoutType: AdSizeMode,
    val bannerAdOptions: AdRequestConfig,
) : RenderingOptions
