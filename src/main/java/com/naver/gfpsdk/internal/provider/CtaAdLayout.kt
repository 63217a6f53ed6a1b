/*
 * Supplies fixed float dimensions for a template layout by overriding the TemplateDimensions
 * properties with constants held in private fields. Each override except iconSize returns one
 * stored constant. iconSize alone varies, switching on the hasCta() result that comes from the
 * flag passed to the base class.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context

class CtaAdLayout(context: Context, hasCta: Boolean) : TemplateDimensions(context, hasCta) {

    private val richMediaWidth = 467f
    private val marginStart = 20f
    private val marginEnd = 20f
    private val marginTop = 14f
    private val mediaTopOffset = 48f
    private val imageHeight = 112f
    private val ctaWidth = 59f
    private val spacing: Float = 16f
    private val titleWidth = 198f
    private val ctaHeight = 59f
    private val iconWidth = 181f
    private val logoSize = 225f
    private val badgeSize = 225f

    override val mediaSize: Float get() {
        return richMediaWidth
    }

    override val bodySize: Float get() {
        return marginEnd
    }

    override val ctaSize: Float get() {
        return marginStart
    }

    override val headlineSize: Float get() {
        return badgeSize
    }

    override val titleSize: Float get() {
        return marginTop
    }


    override val iconSize: Float get() {
        // This is the only value that depends on the constructor flag: with a CTA the icon size is
        // 251, without one it is 218. No field holds either number.
        return if (hasCta()) 251f else 218f
    }

    override val paddingLarge: Float get() {
        return titleWidth
    }

    override val paddingSmall: Float get() {
        return ctaHeight
    }

    override val paddingMedium: Float get() {
        return spacing
    }

    override val gapSmall: Float get() {
        return mediaTopOffset
    }

    override val gapLarge: Float get() {
        return iconWidth
    }

    override val spacingTiny: Float get() {
        return imageHeight
    }

    override val spacingMini: Float get() {
        return ctaWidth
    }

    override val spacingMicro: Float get() {
        return logoSize
    }

}
