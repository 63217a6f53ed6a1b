/*
 * Computes, from a container's measured size, the dp size a slot cell takes and the pixel margins
 * its parts use. init fixes the height first and divides it by an 80 dp reference to get a ratio,
 * which drives the image width and then the width. Boolean accessors choose default or resized
 * margins. The slot index changes the start inset, end padding and gap.
 */
package com.naver.gfpsdk.internal.provider

import android.view.ViewGroup
import app.nas.common.DeviceInfo
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView

class SlotLayoutCalculator(viewGroup: ViewGroup, val indexInSlots: Int) :
    SlotNativeTemplateView.AspectRatioCase {
    override val widthInDp: Float
    override val heightInDp: Float
    val firstSlotInset: Int
    val startMarginDefault: Int
    val startMarginResized: Int
    val topMarginDefault: Int
    val topMarginResized: Int
    val bottomMarginDefault: Int
    val bottomMarginResized: Int
    val endMarginDefault: Int
    val endMarginResized: Int
    val mediumInset: Int
    val largeInset: Int

    init {
        val context = viewGroup.context
        // A height of zero or less falls back to the screen height, then to 80 dp when that is
        // null; the result is capped at 100 dp.
        val measuredHeightInDp: Float = viewGroup.measuredHeight
            .takeIf { it > 0 }
            ?.let {
                DeviceInfo.pixelsToDpAsFloat(
                    context,
                    it.toFloat(),
                )
            } ?: DeviceInfo.getScreenHeight(context)?.toFloat() ?: DEFAULT_HEIGHT_DP
        heightInDp = measuredHeightInDp.coerceAtMost(MAX_HEIGHT_DP)
        // A 40 dp container gives a ratio of 0.5; a 120 dp one is capped to 100 and gives 1.25,
        // which clampRatio turns into 1.
        val ratio = heightInDp / DEFAULT_HEIGHT_DP
        val measuredWidthInDp: Float = viewGroup.measuredWidth
            .takeIf { it > 0 }
            ?.let {
                DeviceInfo.pixelsToDpAsFloat(
                    context,
                    it.toFloat(),
                )
            } ?: DeviceInfo.getScreenWidth(context)?.toFloat() ?: 0f

        // At ratio 1, 300 dp wide gives a 100 dp image and width 200. At 600 dp wide there is no
        // image, so width is 240 plus 24, which is 264, or 240 at index 1.
        val itemSize = getImageWidth(measuredWidthInDp, ratio)
        widthInDp = if (itemSize > 0f) {
            measuredWidthInDp - itemSize
        } else {
            clampRatio(ratio) * BASE_WIDTH_RATIO + getEndPadding(measuredWidthInDp, ratio)
        }

        // getGapWidth reads these insets, so calling it earlier in init would see zeros.
        firstSlotInset = DeviceInfo.dpToPixels(context, 20f)
        startMarginDefault = DeviceInfo.dpToPixels(context, 21f)
        startMarginResized = DeviceInfo.dpToPixels(context, 9f)

        topMarginDefault = DeviceInfo.dpToPixels(context, 7f)
        topMarginResized = DeviceInfo.dpToPixels(context, 5f)

        bottomMarginDefault = DeviceInfo.dpToPixels(context, 7f)
        bottomMarginResized = DeviceInfo.dpToPixels(context, 3f)

        endMarginDefault = DeviceInfo.dpToPixels(context, 6f)
        endMarginResized = DeviceInfo.dpToPixels(context, 0f)

        mediumInset = DeviceInfo.dpToPixels(context, CONTENT_MARGIN)
        largeInset = DeviceInfo.dpToPixels(context, MEDIA_PADDING)
    }

    // Only the first slot gets a leading inset.
    val startInset: Int
        get() = if (indexInSlots == 0) firstSlotInset else 0

    /**
     * Each margin accessor returns the smaller resized pixel value when true and the default
     * otherwise.
     */
    fun endMargin(resized: Boolean) = if (resized) endMarginResized else endMarginDefault

    fun bottomMargin(resized: Boolean) =
        if (resized) bottomMarginResized else bottomMarginDefault

    fun topMargin(resized: Boolean) = if (resized) topMarginResized else topMarginDefault
    fun startMargin(resized: Boolean) = if (resized) startMarginResized else startMarginDefault

    /**
     * Returns dp: zero at index 1, 16 below 550 dp times the clamped ratio, and 24 otherwise.
     */
    fun getEndPadding(measuredWidthInDp: Float, heightRatio: Float) =
        if (indexInSlots == 1) {
            0f
        } else if (measuredWidthInDp < WIDE_LAYOUT_WIDTH * clampRatio(heightRatio)) {
            MEDIA_MARGIN
        } else {
            MEDIA_PADDING
        }

    fun getImageWidth(measuredWidthInDp: Float, heightRatio: Float): Float {
        val ratio = clampRatio(heightRatio)
        // The thresholds scale with the ratio; at 0.5 they become 125, 160 and 275 dp. Zero marks
        // a wide layout, for which init uses the width formula instead.
        return when {
            measuredWidthInDp <= 250 * ratio -> 50f
            measuredWidthInDp <= 320 * ratio -> 100f
            measuredWidthInDp < WIDE_LAYOUT_WIDTH * ratio -> 126f
            else -> return 0f
        }
    }

    /**
     * Unlike getEndPadding, this returns pixels, and index 1 gets the first-slot inset instead of
     * nothing.
     */
    fun getGapWidth(measuredWidthInDp: Float, heightRatio: Float) =
        if (indexInSlots == 1) {
            firstSlotInset
        } else if (measuredWidthInDp < WIDE_LAYOUT_WIDTH * clampRatio(heightRatio)) {
            mediumInset
        } else {
            largeInset
        }

    /*
     * The margins SmartChannelFlickingView lays its children out with: pixels at the 80 dp
     * reference height, which the view scales by its own height. The flag is true when the badge
     * takes its own row below the body (three text rows, so the smaller margins).
     */
    fun startMarginInDp(): Int = startInset

    fun endMarginInDp(measuredWidthInDp: Float, heightRatio: Float): Int = getGapWidth(measuredWidthInDp, heightRatio)

    fun titleTopMarginInDp(resized: Boolean): Int = startMargin(resized)

    fun bodyTopMarginInDp(resized: Boolean): Int = topMargin(resized)

    fun badgeTopMarginInDp(resized: Boolean): Int = bottomMargin(resized)

    fun badgeStartMarginInDp(resized: Boolean): Int = endMargin(resized)

    /**
     * NaN needs its own check because comparisons with it are false; a ratio above 1 also becomes
     * 1, so thresholds never grow.
     */
    fun clampRatio(ratio: Float) =
        if (ratio <= 0f || ratio > 1f || ratio.isNaN()) 1f else ratio

    companion object {
        const val SUBTITLE_TEXT_SIZE = 14f
        const val LABEL_TEXT_SIZE = 11f
        const val TITLE_TEXT_SIZE = 19f
        const val ACTION_TEXT_SIZE = 20f
        const val ICON_MARGIN = 6f
        const val ICON_PADDING = 12f
        const val BODY_MARGIN = 16f
        const val BADGE_MARGIN = 6f
        const val BADGE_PADDING = 3f
        const val WIDE_LAYOUT_WIDTH = 550f
        const val BASE_WIDTH_RATIO = 240f
        const val MAX_HEIGHT_DP = 100f
        const val DEFAULT_HEIGHT_DP = 80f
        const val MEDIA_MARGIN = 16f
        const val MEDIA_PADDING = 24f
        const val DESCRIPTION_MARGIN = 20f
        const val CAPTION_TEXT_SIZE = 11.5f
        const val CONTENT_MARGIN = 16f
    }
}
