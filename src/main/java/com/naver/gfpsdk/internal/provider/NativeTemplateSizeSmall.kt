package com.naver.gfpsdk.internal.provider

import android.content.Context

/**
 * Fixed dimensions for the small template, 360 wide.
 */
class NativeTemplateSizeSmall(context: Context, hasCta: Boolean) : TemplateDimensions(context, hasCta) {
    private val templateWidth = 360f
    private val topMargin = 17f
    private val startMargin = 17f
    private val textSpacing = 13f
    private val ctaTop = 45f
    private val bodyHeight = 86f
    private val ctaHeight = 56f
    private val iconMargin = 14f
    private val iconWidth = 159f
    private val ctaWidth = 56f
    private val titleWidth = 152f
    private val mediaWidth = 196f
    private val mediaHeight = 196f

    /**
     * The CTA adds 33 to the icon size: 222 with it, 189 without.
     */
    override fun getIconSize() = if (hasCta) 222f else 189f

    /**
     * Each getter returns the constant it names here, e.g. getMediaSize() is 360 and
     * getHeadlineSize() is 196.
     */
    override fun getTitleSize() = textSpacing
    override fun getBodySize() = startMargin
    override fun getCtaSize() = topMargin
    override fun getMediaSize() = templateWidth
    override fun getHeadlineSize() = mediaHeight

    override fun getPaddingLarge() = iconWidth
    override fun getPaddingMedium() = iconMargin
    override fun getPaddingSmall() = ctaWidth

    override fun getGapLarge() = titleWidth
    override fun getGapSmall() = ctaTop

    override fun getSpacingTiny() = bodyHeight
    override fun getSpacingMini() = ctaHeight
    override fun getSpacingMicro() = mediaWidth
}
