/*
 * Fixed numeric sizes for the larger native template, exposed to TemplateDimensions through
 * overridden getters. Each getter returns a private constant with a different name, for example
 * titleSize returns textSpacing (13) and mediaSize returns templateWidth (375), so to change an
 * exposed value, edit the constant that its getter reads.
 */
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

    /**
     * The only size that depends on hasCta: 227 with a call-to-action and 194 without.
     */
    override val iconSize get() = if (hasCta) 227f else 194f

    override val titleSize get() = textSpacing
    override val bodySize get() = startMargin
    override val ctaSize get() = topMargin
    override val mediaSize get() = templateWidth
    override val headlineSize get() = mediaHeight

    override val paddingLarge get() = iconWidth
    override val paddingMedium get() = iconMargin
    override val paddingSmall get() = ctaWidth

    override val gapLarge get() = titleWidth
    override val gapSmall get() = ctaTop

    override val spacingTiny get() = bodyHeight
    override val spacingMini get() = ctaHeight
    override val spacingMicro get() = mediaWidth
}
