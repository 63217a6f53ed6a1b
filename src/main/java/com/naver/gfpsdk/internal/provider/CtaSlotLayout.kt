/*
 * Supplies fixed dimension values, in floats, for a template card layout. It does this by
 * overriding the TemplateDimensions properties. Each override forwards to a field with a different
 * name; for example, titleSize returns topPadding (14) and headlineSize returns collapsedHeight
 * (211). Only iconSize varies, through hasCta().
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context

class CtaSlotLayout(context: Context, hasCta: Boolean) : TemplateDimensions(context, hasCta) {
    val cardWidth = 414f
    val leftPadding = 19f
    val rightPadding = 19f
    val topPadding = 14f

    override val titleSize get() = topPadding
    override val ctaSize get() = leftPadding
    override val bodySize get() = rightPadding
    override val headlineSize get() = collapsedHeight
    override val mediaSize get() = cardWidth

    /**
     * These must stay get() accessors: bodyHeight and the other fields are declared below, so a
     * plain initializer would read them before they are set and store 0f.
     */
    override val paddingLarge get() = bodyHeight
    override val paddingMedium get() = spacing
    override val paddingSmall get() = ctaHeight
    override val gapLarge get() = footerHeight
    override val gapSmall get() = titleHeight

    override val spacingTiny get() = imageHeight
    override val spacingMini get() = buttonHeight
    override val spacingMicro get() = cardHeight
    val titleHeight = 47f

    val imageHeight = 99f
    val buttonHeight = 58f
    /**
     * With a CTA this is 237; without one it is 204.
     */
    override val iconSize get() = if (hasCta()) 237f else 204f
    val spacing = 16f
    val bodyHeight = 179f
    val ctaHeight = 58f
    val footerHeight = 167f
    val cardHeight = 211f
    val collapsedHeight = 211f
}
