/*
 * Bundles what a media ad needs to render: the click handler, target media view, extension
 * options, background style, resolved theme, an optional mute view and named badge image views.
 */
package com.naver.gfpsdk.internal.provider

import android.widget.ImageView
import app.nas.common.ClickHandler
import ad.mediation.AdTheme

data class MediaRenderingOptions(
    override val clickHandler: ClickHandler,
    val mediaView: NdaMediaView,
    val mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
    val mediaBackgroundType: MediaBackgroundType,
    val resolvedTheme: AdTheme,
    val adMuteView: AdMuteView?,
    val imageBadgeViews: Map<String, ImageView> = emptyMap(),
) : RenderingOptions {
    enum class MediaBackgroundType {
        NONE, BLACK, BLUR
    }
}
