/*
 * Supplies a fixed dimension value for each TemplateDimensions property through a getter that
 * returns a constant; only iconSize changes, depending on hasCta.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context

/**
 * Dimension values of a native ad template layout.
 */
class NativeAdSizeSpec(
    context: Context,
    hasCta: Boolean
) : TemplateDimensions(context, hasCta) {
    /**
     * This is evaluated on every read; for example, hasCta true gives 211f and false gives 178f.
     */
    override val iconSize: Float get() = if (hasCta) 211f else 178f

    override val mediaSize: Float get() = 320f

    override val spacingTiny: Float get() = 76f

    override val spacingMini: Float get() = 55f

    override val spacingMicro: Float get() = 185f

    override val paddingLarge: Float get() = 144f

    override val paddingMedium: Float get() = 13f

    override val paddingSmall: Float get() = 55f

    override val gapLarge: Float get() = 141f

    override val gapSmall: Float get() = 44f

    override val ctaSize: Float get() = 16f

    override val bodySize: Float get() = 16f

    override val titleSize: Float get() = 12f

    override val headlineSize: Float get() = 185f

}
