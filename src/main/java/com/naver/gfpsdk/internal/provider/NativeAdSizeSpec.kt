package com.naver.gfpsdk.internal.provider

import android.content.Context

/**
 * Dimension values of a native ad template layout.
 */
internal class NativeAdSizeSpec(
    context: Context,
    hasCta: Boolean
) : TemplateDimensions(context, hasCta) {
    /**
     * Icon size is the only value that depends on hasCta: 211 with a call to action, 178 without.
     * All other values are constants.
     */
    override fun getIconSize(): Float = if (hasCta) 211f else 178f

    override fun getMediaSize(): Float = 320f

    override fun getSpacingTiny(): Float = 76f

    override fun getSpacingMini(): Float = 55f

    override fun getSpacingMicro(): Float = 185f

    override fun getPaddingLarge(): Float = 144f

    override fun getPaddingMedium(): Float = 13f

    override fun getPaddingSmall(): Float = 55f

    override fun getGapLarge(): Float = 141f

    override fun getGapSmall(): Float = 44f

    override fun getCtaSize(): Float = 16f

    override fun getBodySize(): Float = 16f

    override fun getTitleSize(): Float = 12f

    override fun getHeadlineSize(): Float = 185f

}
