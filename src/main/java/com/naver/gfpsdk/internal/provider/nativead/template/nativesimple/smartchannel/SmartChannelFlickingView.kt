/*
 * Lays out a slot as a square media box followed by a text column of title, body and promotion
 * badge, with every size scaled from one reference height. Measurement sizes the media from the
 * view's height and gives each text child the width left beside it, so onLayout depends on that
 * pass having run first. bindClickableViews fills or hides each text child, and hidden children
 * measure as zero size. Layout-specific margins come from aspectRatioCase; without it the text
 * column is not placed.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.nativesimple.smartchannel

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.fensatra.gartevex.R
import com.naver.gfpsdk.internal.provider.LabelResource
import com.naver.gfpsdk.internal.provider.NativeAdAssets
import com.naver.gfpsdk.internal.provider.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.provider.SlotLayoutCalculator
import com.naver.gfpsdk.internal.provider.nativead.template.slot.AspectRatioSlotView
import ad.core.ViewExtensions
import app.nas.common.measureExactly
import util.dpToPixelsAsFloat

class SmartChannelFlickingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AspectRatioSlotView<SlotLayoutCalculator>(context, attrs, defStyleAttr), ViewExtensions {

    companion object {
        /**
         * Promotion asset keys, which findPromotionAsset tries in a fixed order; BADGE_KEY names
         * the badge both in the clickable map and among the ad view's assets.
         */
        const val DISCOUNT_KEY = "discount"
        const val LABEL_TEXT_KEY = "labeltext"
        const val COUPON_KEY = "coupon"
        const val BADGE_KEY = "badge"

        fun create(
            viewGroup: ViewGroup,
            resolvedAd: NativeAdAssets,
            indexInSlots: Int
        ): SlotLayoutCalculator = SlotLayoutCalculator(viewGroup, indexInSlots)
    }

    // UI
    private val mediaContainer: NasFrameLayout
    private val mediaView: NdaMediaView
    private val titleView: NasTextView
    private val bodyView: NasTextView
    private val badgeView: NasTextView

    private val mediaTopMarginDp = dpToPixelsInt(11f)
    private val titleMarginDp = context.dpToPixelsAsFloat(16f)
    private val bodyTextSizeDp = context.dpToPixelsAsFloat(16f)
    private val badgeTextSizeDp = context.dpToPixelsAsFloat(11.5f)
    private val titleTextSizeDp = context.dpToPixelsAsFloat(14f)
    private val badgeHeightDp = context.dpToPixelsAsFloat(20f)
    private val bodyHeightDp = context.dpToPixelsAsFloat(19f)
    private val gapDp = context.dpToPixelsAsFloat(6f)
    private val leftOffsetDp = dpToPixelsInt(12f)

    private val badgePaddingHorizontalDp = context.dpToPixelsAsFloat(6f)
    private val badgePaddingVerticalDp = context.dpToPixelsAsFloat(3f)
    /**
     * Every other size is designed against this height; scaleFactor is measuredHeight divided by
     * it, so a view exactly this tall draws everything at its base size.
     */
    private val referenceHeightDp = context.dpToPixelsAsFloat(80f)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__smart_channel_flicking_view, this)
        // The !! makes construction throw if the inflated layout lacks any of these IDs.
        mediaContainer = findViewById(R.id.gfp__ad__media_container)!!
        mediaView = findViewById(R.id.gfp__ad__media)!!
        titleView = findViewById(R.id.gfp__ad__product)!!
        bodyView = findViewById(R.id.gfp__ad__price)!!
        badgeView = findViewById(R.id.gfp__ad__badge)!!
    }

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // Example: with a reference of 240 and measuredHeight 360, scaleFactor is 1.5; if
        // mediaTopMarginDp is 33, the square is 360 - 33 * 1.5 * 2 = 261, leaving equal gaps above
        // and below.
        val scaleFactor = measuredHeight / referenceHeightDp
        val mediaSize = (measuredHeight - mediaTopMarginDp * scaleFactor * 2).toInt()
        measureExactly(mediaContainer, mediaSize, mediaSize)

        val layoutConfig = aspectRatioCase
        val offset = layoutConfig?.startMarginInDp() ?: 0
        // The text column gets what remains after the media square and the scaled left offset,
        // start margin and layout-specific end margin; with no aspectRatioCase both margins count
        // as 0.
        val textWidth = measuredWidth - mediaSize - (leftOffsetDp + offset + (layoutConfig?.endMarginInDp(measuredWidthInDp, scaleFactor) ?: 0)) * scaleFactor

        // Sizes are set in raw pixels so the already scaled value is not converted again for
        // density or font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizeDp * scaleFactor)
        measureChildView(titleView, textWidth.toInt(), (titleMarginDp * scaleFactor).toInt())

        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSizeDp * scaleFactor)
        measureChildView(bodyView, textWidth.toInt(), (bodyHeightDp * scaleFactor).toInt())

        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSizeDp * scaleFactor)
        val paddingHorizontal = (badgePaddingHorizontalDp * scaleFactor).toInt()
        val paddingVertical = (badgePaddingVerticalDp * scaleFactor).toInt()
        badgeView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        measureChildView(badgeView, textWidth.toInt(), (badgeHeightDp * scaleFactor).toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        val scaleFactor = measuredHeight / referenceHeightDp
        val offset = (aspectRatioCase?.startMarginInDp() ?: 0) * scaleFactor
        var layoutLeft = offset.toInt()
        val layoutTop = (mediaTopMarginDp * scaleFactor).toInt()
        mediaContainer.layoutAt(layoutLeft, layoutTop)

        layoutLeft = mediaContainer.right
        layoutChildren(layoutLeft, 0, scaleFactor)
    }

    /**
     * Returns the first asset found among label text, coupon and discount, so a label text is
     * shown even when a coupon also exists.
     */
    private fun findPromotionAsset(resolvedAdForTemplate: ResolvedAdForTemplate): LabelResource? {
        return resolvedAdForTemplate.getTextAsset(LABEL_TEXT_KEY)
            ?: resolvedAdForTemplate.getTextAsset(COUPON_KEY)
            ?: resolvedAdForTemplate.getTextAsset(DISCOUNT_KEY)
    }

    override fun bindClickableViews(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean
    ): Map<String, View> {
        val map = mutableMapOf<String, View>()
        map["main_image"] = mediaView

        nativeAdView.mediaView = mediaView

        // Each optional child is hidden before binding, so a reused view shows nothing from an
        // earlier ad when this ad lacks that asset.
        titleView.visibility = View.GONE
        resolvedAdForTemplate.getTextAsset("title")?.let { title ->
            titleView.visibility = View.VISIBLE
            titleView.text = title.textValue
            nativeAdView.titleView = titleView
            map["title"] = titleView
        }

        bodyView.visibility = View.GONE
        resolvedAdForTemplate.getTextAsset("body")?.let { body ->
            bodyView.visibility = View.VISIBLE
            bodyView.text = body.textValue
            nativeAdView.bodyView = bodyView
            map["body"] = bodyView
        }

        badgeView.visibility = View.GONE
        findPromotionAsset(resolvedAdForTemplate)?.let { promotion ->
            val textStyle = promotion.toResource()
            val bold = textStyle.isBold()
            val textColor = textStyle.getTextColor(context)
            val bgColor = textStyle.getBgColor(context)
            val borderColor = textStyle.getBorderColor(context)

            badgeView.visibility = View.VISIBLE
            badgeView.text = promotion.textValue
            // Both branches set the typeface, so a normal badge does not keep bold from an earlier
            // bind.
            if (bold) {
                badgeView.setTypeface(null, Typeface.BOLD)
            } else {
                badgeView.setTypeface(null, Typeface.NORMAL)
            }
            textColor?.let { badgeView.setTextColor(it) }
            bgColor?.let { badgeView.setBackgroundColor(it) }
            borderColor?.let { badgeView.setBorderColor(it) }


            nativeAdView.putViewAsset(BADGE_KEY, badgeView)
            map[BADGE_KEY] = badgeView
        }

        return map
    }

    /**
     * Joins the visible texts of title, body and badge with single spaces, dropping null and blank
     * ones.
     */
    override val description: CharSequence
        get() = listOf(titleView.visibleTextOrNull(), bodyView.visibleTextOrNull(), badgeView.visibleTextOrNull())
            .filterNotNull().filter { it.isNotBlank() }.joinToString(" ")

    // Gone children take no space; width is capped, height is fixed.
    private fun measureChildView(child: View, width: Int, height: Int) {
        val (finalWidth, finalHeight) = if (child.visibility == View.GONE) {
            0 to 0
        } else {
            width to height
        }
        // AT_MOST lets short text take less than the column width, and layoutChildren compares
        // those widths; EXACTLY pins each row to its scaled height.
        child.measure(
            View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY)
        )
    }

    private fun layoutChildren(
        layoutLeft: Int,
        layoutTop: Int,
        scaleFactor: Float
    ) {
        // Without an aspect ratio case no text child is positioned.
        val layoutConfig = aspectRatioCase ?: return

        val left = (layoutLeft + leftOffsetDp * scaleFactor).toInt()

        // True when the title is no wider than body, gap and badge side by side; the flag only
        // picks margins and badge placement and changes no visibility. Example: title 300, body
        // 180, gap 9, badge 90 gives 300 <= 279, false.
        val isBodyVisible = if ((titleView.measuredWidth <= bodyView.measuredWidth + gapDp * scaleFactor + badgeView.measuredWidth)) {
            true
        } else {
            false
        }
        val titleTopMargin = (layoutConfig.titleTopMarginInDp(isBodyVisible) * scaleFactor).toInt()

        titleView.layoutAt(left, layoutTop + titleTopMargin)

        val bodyTopMargin = (layoutConfig.bodyTopMarginInDp(isBodyVisible) * scaleFactor).toInt()
        bodyView.layoutAt(left, titleView.bottom + bodyTopMargin)

        val badgeTopMargin = (layoutConfig.badgeTopMarginInDp(isBodyVisible) * scaleFactor).toInt()
        val badgeStartMargin = (layoutConfig.badgeStartMarginInDp(isBodyVisible) * scaleFactor).toInt()
        // When true, the badge stacks under the body at the column's left edge; otherwise it
        // follows the body's right edge, with its top measured from the title's bottom.
        if (isBodyVisible) {
            badgeView.layoutAt(left, bodyView.bottom + badgeTopMargin)
        } else {
            badgeView.layoutAt(bodyView.right + badgeStartMargin, titleView.bottom + badgeTopMargin)
        }
    }
}
