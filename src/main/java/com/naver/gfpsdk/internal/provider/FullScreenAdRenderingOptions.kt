/*
 * Holds the click handler and an optional media view for a full-screen ad, and turns them into
 * either inline markup options or media options that share that click handler.
 */
package com.naver.gfpsdk.internal.provider

import app.nas.common.ClickHandler
import app.nas.common.Preconditions
import ad.mediation.AdRequestConfig
import ad.mediation.AdSizeMode
import ad.mediation.AdTheme
import app.ad.type.AdType

data class FullScreenAdRenderingOptions(override val clickHandler: ClickHandler, val mediaView: NdaMediaView?) :
    RenderingOptions {

    fun toInlineOptions(): RenderingOptions {
        // Inline options use a fluid size mode, no JS tag and a default-built request config.
        return MarkupAdRenderingOptions(
            clickHandler,
            AdType.INLINE,
            useJsTag = false,
            AdSizeMode.FLUID,
            AdRequestConfig.Builder().build()
        )
    }

    fun toFullScreenOptions(): MediaRenderingOptions {
        // mediaView is nullable here but required by MediaRenderingOptions, so it goes through
        // Preconditions.checkNotNull with a message.
        return MediaRenderingOptions(
            clickHandler,
            Preconditions.checkNotNull(mediaView, "MediaView is null on FullScreenAd Layout"),
            MediaExtensionRenderingOptions(AdTheme.SYSTEM),
            MediaRenderingOptions.MediaBackgroundType.BLACK,
            AdTheme.SYSTEM,
            null
        )
    }
}
