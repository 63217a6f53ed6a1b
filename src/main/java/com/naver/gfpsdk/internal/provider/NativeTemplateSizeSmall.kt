/*
 * Fixed numeric sizes for the smaller native template. They use the same getter-to-constant
 * mapping as NativeTemplateSizeLarge, with values one to fifteen units lower; textSpacing is 13 in
 * both. For example, mediaSize returns templateWidth, which is 360 here.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context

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
     * The only size that depends on hasCta: 222 with a call-to-action and 189 without.
     */
    override val iconSize get() = if (hasCta) 222f else 189f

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
