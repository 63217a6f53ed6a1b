package com.naver.gfpsdk.internal.provider

import android.content.Context
import app.nas.common.DeviceInfo

/**
 * Abstract base class for native ad template dimension calculation.
 *
 * Subclasses provide raw DIP values; the helpers defined here convert them
 * to pixels, so subclasses never need to worry about density conversion.
 *
 * @property context Used for dp-to-px conversion via [DeviceInfo.dpToPixelsAsFloat].
 * @property hasCta Whether the template displays a CTA button.
 */
abstract class TemplateDimensions internal constructor(
    private val context: Context,
    internal val hasCta: Boolean,
) {

    // ── Abstract DIP properties ─────────────────────────────────────

    abstract val paddingLarge: Float
    abstract val paddingMedium: Float
    abstract val paddingSmall: Float
    abstract val gapLarge: Float
    abstract val gapSmall: Float
    abstract val spacingTiny: Float
    abstract val spacingMini: Float

    abstract val bodySize: Float
    abstract val ctaSize: Float
    abstract val headlineSize: Float
    abstract val iconSize: Float
    abstract val mediaSize: Float
    abstract val titleSize: Float

    abstract val spacingMicro: Float

    // ── DIP to pixel conversion ─────────────────────────────────────

    /**
     * Converts a dimension value in device-independent pixels (DIP) to physical pixels
     * based on the current display density.
     *
     * @param dips the value in DIP to convert.
     * @return the equivalent size in physical pixels.
     */
    internal fun toPixels(dips: Float): Float = DeviceInfo.dpToPixelsAsFloat(context, dips)

    // ── Scale-aware DIP-to-pixel helpers ────────────────────────────

    fun hasCta(): Boolean = hasCta

    /**
     * Subtracts the mini gap from both sides. Example: if 1 dp is 2 px and scaleFactor is 1, the
     * 15 dp gap is 30 px, so a width of 400 gives 340.
     */
    internal fun getInnerWidth(width: Int, scaleFactor: Float): Int {
        return width - scaledGapMini(scaleFactor) * 2
    }

    /**
     * Helpers that return Int truncate toward zero after scaling; helpers that return Float keep
     * the fraction.
     */
    internal fun scaledTitleMargin(scaleFactor: Float): Int {
        return (toPixels(spacingTiny) * scaleFactor).toInt()
    }

    internal fun scaledBodyMargin(scaleFactor: Float): Int {
        return (toPixels(spacingMini) * scaleFactor).toInt()
    }

    internal fun scaledCtaMargin(scaleFactor: Float): Int {
        // Multiplies the already truncated title margin, so truncation happens twice: a 7 px title
        // margin gives 10, not 10.5.
        return (scaledTitleMargin(scaleFactor) * 1.5f).toInt()
    }

    internal fun scaledIconMargin(scaleFactor: Float): Int {
        return (toPixels(DIM_4_G) * scaleFactor).toInt()
    }

    internal fun scaledIconGap(scaleFactor: Float): Float {
        return toPixels(DIM_12_F) * scaleFactor
    }

    internal fun scaledMediaPadding(scaleFactor: Float): Int {
        return (toPixels(DIM_18_H) * scaleFactor).toInt()
    }

    internal fun scaledMediaGap(scaleFactor: Float): Int {
        return (toPixels(DIM_16_W) * scaleFactor).toInt()
    }

    internal fun scaledBodyGap(scaleFactor: Float): Float {
        return toPixels(DIM_11_O) * scaleFactor
    }

    /**
     * Sums the media width, a 10 dp gap and the CTA slot. The CTA slot is media height wide when
     * there is a CTA and a 1 dp hairline otherwise.
     */
    internal fun scaledTotalWidthCta(scaleFactor: Float): Int {
        val ctaWidth = if (hasCta) {
            scaledMediaHeight(scaleFactor)
        } else {
            scaledHairline(scaleFactor)
        }

        // Each term is truncated on its own, so the sum can be a few pixels below the truncated
        // exact total.
        val gap = (toPixels(DIM_10_X) * scaleFactor).toInt()

        return scaledMediaWidth(scaleFactor) + ctaWidth + gap
    }

    internal fun scaledHeadlineMargin(scaleFactor: Float): Int {
        return (toPixels(DIM_16_Y) * scaleFactor).toInt()
    }

    internal fun scaledSmallGap(scaleFactor: Float): Float {
        return toPixels(DIM_6_Z) * scaleFactor
    }

    /**
     * Computes the same sum as scaledTotalWidthCta. Both gaps are 10 dp, so the two results match
     * as long as the constants stay equal.
     */
    internal fun scaledTotalWidth(scaleFactor: Float): Int {
        val ctaWidth = if (hasCta) {
            scaledMediaHeight(scaleFactor)
        } else {
            scaledHairline(scaleFactor)
        }

        val gap = (toPixels(DIM_10_A) * scaleFactor).toInt()

        return scaledMediaWidth(scaleFactor) + ctaWidth + gap
    }

    internal fun scaledPaddingCta(scaleFactor: Float): Int {
        return (toPixels(bodySize) * scaleFactor).toInt()
    }

    internal fun scaledCtaGap(scaleFactor: Float): Float {
        return toPixels(ctaSize) * scaleFactor
    }

    internal fun scaledIconPadding(scaleFactor: Float): Int {
        return (toPixels(DIM_18_E) * scaleFactor).toInt()
    }

    internal fun scaledPaddingLarge(scaleFactor: Float): Int {
        return (toPixels(DIM_22_J) * scaleFactor).toInt()
    }

    internal fun scaledPaddingSmall(scaleFactor: Float): Float {
        return toPixels(DIM_8_L) * scaleFactor
    }

    internal fun scaledGapLarge(scaleFactor: Float): Float {
        return toPixels(DIM_14_K) * scaleFactor
    }

    internal fun scaledGapSmall(scaleFactor: Float): Float {
        return toPixels(DIM_10_I) * scaleFactor
    }

    internal fun scaledSpacingTiny(scaleFactor: Float): Int {
        return (toPixels(DIM_20_P) * scaleFactor).toInt()
    }

    internal fun scaledSpacingMini(scaleFactor: Float): Int {
        return (toPixels(DIM_6_R) * scaleFactor).toInt()
    }

    internal fun scaledSpacingMicro(scaleFactor: Float): Int {
        return (toPixels(DIM_10_Q) * scaleFactor).toInt()
    }

    internal fun scaledPaddingMini(scaleFactor: Float): Int {
        return (toPixels(DIM_4_S) * scaleFactor).toInt()
    }

    internal fun scaledIconSize(scaleFactor: Float): Float {
        return toPixels(DIM_11_V) * scaleFactor
    }

    /**
     * Based on the subclass value paddingLarge, so the result differs per template, as with every
     * helper that reads an abstract property.
     */
    @Suppress("SameParameterValue")
    internal fun scaledPaddingMedium(scaleFactor: Float): Int {
        return (toPixels(paddingLarge) * scaleFactor).toInt()
    }

    @Suppress("SameParameterValue")
    internal fun scaledPaddingMicro(scaleFactor: Float): Float {
        return toPixels(paddingMedium) * scaleFactor
    }

    internal fun scaledGapMedium(scaleFactor: Float): Int {
        return (toPixels(paddingSmall) * scaleFactor).toInt()
    }

    internal fun scaledGapMini(scaleFactor: Float): Int {
        return (toPixels(DIM_15_D) * scaleFactor).toInt()
    }

    /**
     * Also serves as the CTA slot width in both total-width helpers when the template has a CTA.
     */
    internal fun scaledMediaHeight(scaleFactor: Float): Int {
        return (toPixels(DIM_34_U) * scaleFactor).toInt()
    }

    internal fun scaledMediaWidth(scaleFactor: Float): Int {
        return (toPixels(gapLarge) * scaleFactor).toInt()
    }

    internal fun scaledCtaHeight(scaleFactor: Float): Float {
        return toPixels(DIM_14_T) * scaleFactor
    }

    /**
     * Truncates to 0 px when density times scaleFactor is below 1, which leaves no CTA slot width
     * in the total-width helpers.
     */
    internal fun scaledHairline(scaleFactor: Float): Int {
        return (toPixels(DIM_1_M) * scaleFactor).toInt()
    }

    @Suppress("SameParameterValue")
    internal fun scaledCtaPadding(scaleFactor: Float): Int {
        return (toPixels(gapSmall) * scaleFactor).toInt()
    }

    @Suppress("SameParameterValue")
    internal fun scaledInnerMargin(scaleFactor: Float): Int {
        return (toPixels(titleSize) * scaleFactor).toInt()
    }

    /**
     * The CTA (or bottom divider) row starts where the media column's width ends in dp, 10 dp
     * below the media: the notice row in scaledTotalWidthCta starts one CTA and 10 dp further.
     */
    internal fun scaledCtaContainerTop(scaleFactor: Float): Int {
        return (toPixels(gapLarge) * scaleFactor).toInt()
    }

    /** The ad choices icon shares the notice row's height. */
    internal fun scaledAdChoicesHeight(scaleFactor: Float): Int {
        return (toPixels(DIM_16_B) * scaleFactor).toInt()
    }

    // ── DIP value constants ─────────────────────────────────────────

    companion object {
        // Spacing / padding dips
        const val DIM_10_A = 10f
        const val DIM_16_B = 16f
        /**
         * Several constants share a value but each feeds its own helper, so changing one affects
         * only that helper.
         */
        const val DIM_15_D = 15f
        const val DIM_18_E = 18f
        const val DIM_12_F = 12f
        const val DIM_4_G = 4f
        const val DIM_18_H = 18f
        const val DIM_10_I = 10f
        const val DIM_22_J = 22f
        const val DIM_14_K = 14f
        const val DIM_8_L = 8f
        const val DIM_1_M = 1f
        const val DIM_1_5_N = 1.5f
        const val DIM_11_O = 11f
        const val DIM_20_P = 20f
        const val DIM_10_Q = 10f
        const val DIM_6_R = 6f
        const val DIM_4_S = 4f
        const val DIM_14_T = 14f
        const val DIM_34_U = 34f
        const val DIM_11_V = 11f
        const val DIM_16_W = 16f
        const val DIM_10_X = 10f
        const val DIM_16_Y = 16f
        const val DIM_6_Z = 6f
    }
}
