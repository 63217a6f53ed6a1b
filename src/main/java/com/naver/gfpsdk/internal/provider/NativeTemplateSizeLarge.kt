package com.naver.gfpsdk.internal.provider

import android.content.Context

class NativeTemplateSizeLarge(context: Context, hasCta: Boolean) : TemplateDimensions(context, hasCta) {
    private val templateWidth = 375f
    private val topMargin = 18f
    private val startMargin = 18f
    private val textSpacing = 13f
    private val ctaTop = 46f
    private val bodyHeight = 90f
    private val ctaHeight = 57f
    private val iconMargin = 15f
    private val iconWidth = 165f
    private val ctaWidth = 57f
    private val titleWidth = 157f
    private val mediaWidth = 201f
    private val mediaHeight = 201f

    override fun getIconSize() = if (hasCta) 227f else 194f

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
