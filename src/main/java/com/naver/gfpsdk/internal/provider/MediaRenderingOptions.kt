package com.naver.gfpsdk.internal.provider

import android.widget.ImageView
import app.nas.common.ClickHandler
import ad.mediation.AdTheme

data class MediaRenderingOptions(
    override val clickHandler: ClickHandler,
    val mediaViewReference: NdaMediaView,
    val renderingOptions: MediaExtensionRenderingOptions,
    val backgroundType: MediaBackgroundType,
    val resolvedThemeValue: AdTheme,
    val adMuteViewNullable: AdMuteView?,
    val imageBadgeViewMap: Map<String, ImageView> = emptyMap(),
) : RenderingOptions {
    /**
     * How the area behind the media is filled; the full-screen conversion always picks BLACK.
     */
    enum class MediaBackgroundType {
        NONE, BLACK, BLUR
    }
}
