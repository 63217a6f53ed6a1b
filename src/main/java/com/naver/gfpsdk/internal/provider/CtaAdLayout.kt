package com.naver.gfpsdk.internal.provider

import android.content.Context

/**
 * Supplies fixed float sizes for the template. No unit conversion happens here, so callers receive
 * these numbers exactly as written.
 */
internal class CtaAdLayout(context: Context, hasCta: Boolean) : TemplateDimensions(context, hasCta) {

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
    private val iconSize = 181f
    private val logoSize = 225f
    private val badgeSize = 225f

    /**
     * Each getter returns one stored field unchanged, so changing a field changes whichever getter
     * returns it.
     */
    override fun getMediaSize(): Float {
        return richMediaWidth
    }

    override fun getBodySize(): Float {
        return marginEnd
    }

    override fun getCtaSize(): Float {
        return marginStart
    }

    override fun getHeadlineSize(): Float {
        return badgeSize
    }

    override fun getTitleSize(): Float {
        return marginTop
    }


    /**
     * This is the only size that depends on the constructor flag: 251 when hasCta() is true,
     * otherwise 218.
     */
    override fun getIconSize(): Float {
        return if (hasCta()) 251f else 218f
    }

    override fun getPaddingLarge(): Float {
        return titleWidth
    }

    override fun getPaddingSmall(): Float {
        return ctaHeight
    }

    override fun getPaddingMedium(): Float {
        return spacing
    }

    override fun getGapSmall(): Float {
        return mediaTopOffset
    }

    override fun getGapLarge(): Float {
        return iconSize
    }

    override fun getSpacingTiny(): Float {
        return imageHeight
    }

    override fun getSpacingMini(): Float {
        return ctaWidth
    }

    override fun getSpacingMicro(): Float {
        return logoSize
    }

}
