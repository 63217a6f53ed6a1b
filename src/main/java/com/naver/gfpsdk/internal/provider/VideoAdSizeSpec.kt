/*
 * Fixed Float sizes for a video ad template, supplied to TemplateDimensions by overriding its
 * properties. Only iconSize depends on hasCta, giving 202 when it is true and 169 when it is
 * false.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context

class VideoAdSizeSpec(
    context: Context,
    hasCta: Boolean,
) : TemplateDimensions(context, hasCta) {
    override val mediaSize: Float = 250f
    override val ctaSize: Float = 15f
    override val bodySize: Float = 15f
    override val titleSize: Float = 12f
    override val gapSmall: Float = 43f
    override val spacingTiny: Float = 68f
    override val spacingMini: Float = 54f
    override val paddingMedium: Float = 12f
    override val paddingLarge: Float = 132f
    override val paddingSmall: Float = 54f
    override val gapLarge: Float = 132f
    override val spacingMicro: Float = 176f
    override val headlineSize: Float = 176f

    override val iconSize: Float
        get() = if (hasCta) 202f else 169f
}
