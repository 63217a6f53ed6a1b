/*
 * Lays out a shopping ad in a slot: a square media area on top, then optional discount and price
 * on one row, a product title of up to two lines, and a badge. The companion's create picks a
 * fixed-height LayoutCase from which assets exist and how many lines the title wraps to at the
 * base width. bindClickableViews shows or hides each child from the assets and registers it with
 * the native ad view. The two measure and layout passes then size and place whatever is visible,
 * scaling every dp constant by the ratio of the real width to the base width.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.NativeAdAssets
import com.naver.gfpsdk.internal.provider.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.provider.LabelResource
import ad.core.ViewExtensions
import com.fensatra.gartevex.R
import app.nas.common.TextMeasurement
import app.nas.common.TextMeasurementParams
import util.dpToPixels
import util.dpToPixelsAsFloat
import app.nas.common.TextMeasurement.getTextLineCount
import app.nas.common.measureAtMost
import app.nas.common.measureExactly

class ShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<ShoppingNdaView.LayoutCase>(context, attrs, defStyleAttr),
    ViewExtensions {

    /**
     * Each row is one combination of price, title line count and badge. All rows share the 156dp
     * width, so only the height changes the aspect ratio.
     */
    enum class LayoutCase(
        override val heightInDp: Float,
        val hasPrice: Boolean,
        val productLineCount: Int,
        val hasBadge: Boolean
    ) : SlotNativeTemplateView.AspectRatioCase {
        // @formatter:off
        PRICE(                      186f,   hasPrice = true,    productLineCount = 0,   hasBadge = false),
        PRICE_BADGE(                212f,   hasPrice = true,    productLineCount = 0,   hasBadge = true),
        PRICE_PRODUCT1(             213f,   hasPrice = true,    productLineCount = 1,   hasBadge = false),
        PRICE_PRODUCT2(             236f,   hasPrice = true,    productLineCount = 2,   hasBadge = false),
        PRICE_PRODUCT1_BADGE(       239f,   hasPrice = true,    productLineCount = 1,   hasBadge = true),
        PRICE_PRODUCT2_BADGE(       262f,   hasPrice = true,    productLineCount = 2,   hasBadge = true),
        /**
         * No row has hasPrice false with productLineCount 0, so create returns null when the ad
         * has neither body nor title.
         */
        PRODUCT1(                   187f,   hasPrice = false,   productLineCount = 1,   hasBadge = false),
        PRODUCT2(                   210f,   hasPrice = false,   productLineCount = 2,   hasBadge = false),
        PRODUCT1_BADGE(             213f,   hasPrice = false,   productLineCount = 1,   hasBadge = true),
        PRODUCT2_BADGE(             236f,   hasPrice = false,   productLineCount = 2,   hasBadge = true);
        // @formatter:on

        override val widthInDp: Float = BASE_WIDTH_DP
    }

    companion object {
        private const val BASE_WIDTH_DP = 156f
        private const val BASE_HEIGHT_DP = 156f

        private const val MEDIA_MARGIN_DP = 8.0f

        private const val PRICE_TEXT_HEIGHT_DP = 22.0f
        private const val PRICE_TEXT_SIZE_DP = 15.0f
        private const val PRICE_PADDING_DP = 4.0f

        private const val PRODUCT_TEXT_SIZE_DP = 16.0f

        private const val BADGE_HEIGHT_DP = 23.0f
        private const val BADGE_LARGE_HEIGHT_DP = 46.0f

        private const val LINE_SPACING = 1.25f
        private const val PADDING_DP = 4.0f

        private const val BADGE_TEXT_HEIGHT_DP = 18.0f
        private const val BADGE_TEXT_SIZE_DP = 12.0f
        /**
         * Works out to 4dp and is applied only as horizontal badge padding.
         */
        private const val BADGE_PADDING_DP = BADGE_TEXT_SIZE_DP / 3.0f

        private const val SPACING_DP = MEDIA_MARGIN_DP

        private const val DISCOUNT_KEY = "discount"

        private const val LABEL_TEXT_KEY = "labeltext"

        const val COUPON_KEY = "coupon"

        /**
         * Returns the case matching the ad's assets, or null if none fits. Example: a body, a
         * title that wraps to three lines and a coupon gives hasPrice true, two lines and a badge,
         * which is PRICE_PRODUCT2_BADGE at 262dp.
         */
        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: NativeAdAssets, indexInSlots: Int): LayoutCase? {
            val context: Context = viewGroup.context

            // The throwaway text view supplies only default measurement settings. The paint, width
            // and spacing are then replaced with 16dp text, the unscaled 156dp width and 1.25 line
            // spacing.
            val textViewForMeasuringReferenceLayout = NasTextView(context)
            val paintParams: TextMeasurementParams = TextMeasurement.toTextMeasurementParams(textViewForMeasuringReferenceLayout)
            val finalPaint = TextPaint()
            finalPaint.textSize = context.dpToPixelsAsFloat(PRODUCT_TEXT_SIZE_DP)
            val widthPixels: Int = context.dpToPixels(BASE_WIDTH_DP)
            val layoutParams: TextMeasurementParams =
                paintParams.copy(finalPaint, maxWidth = widthPixels, spacingMultiplier = LINE_SPACING)

            val hasPrice: Boolean = resolvedAd.getTextAsset("body") != null

            val title: LabelResource? = resolvedAd.getTextAsset("title")
            // The count is capped at 2 because no case has more product lines. A missing title or
            // missing text value counts as 0.
            val numberOfProductLines = title?.textValue?.let {
                getTextLineCount(layoutParams, it).coerceAtMost(2)
            } ?: 0

            val labelText = resolvedAd.getTextAsset(LABEL_TEXT_KEY)
            val coupon = resolvedAd.getTextAsset(COUPON_KEY)
            // Either asset turns the badge on. bindClickableViews shows the coupon in preference
            // to the label text.
            val hasBadge = labelText != null || coupon != null

            // Every combination of the three fields appears in at most one row, so the first match
            // is the only match and the enum order does not matter.
            for (layoutCase in enumValues<LayoutCase>()) {
                if (layoutCase.hasPrice != hasPrice) {
                    continue
                }
                if (layoutCase.productLineCount != numberOfProductLines) {
                    continue
                }
                if (layoutCase.hasBadge != hasBadge) {
                    continue
                }
                return layoutCase
            }
            return null
        }
    }

    // views
    private val mediaContainer: NasFrameLayout
    private val mediaView: NdaMediaView
    private val discountView: TextView
    private val priceView: TextView
    private val productView: TextView
    private val badgeView: NasTextView

    /**
     * The layout is inflated into this view itself. The non-null assertions make a layout without
     * any of these ids fail at construction.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_nda_view, this)

        mediaContainer = findViewById(R.id.media_container)!!
        mediaView = findViewById(R.id.media)!!
        discountView = findViewById(R.id.discount)!!
        priceView = findViewById(R.id.price)!!
        productView = findViewById(R.id.product)!!
        badgeView = findViewById(R.id.badge)!!
    }

    /**
     * Example: a width twice the base width gives a scale factor of 2, so the 15dp price text is
     * set at 30dp worth of pixels.
     */
    override fun measureAllChildrenWithRatio(availableWidthPixels: Int, availableHeightPixels: Int) {
        val scaleFactor = (availableWidthPixels.toFloat() / baseWidthInPixels)

        // The media container is forced to a square of the full width.
        measureExactly(mediaContainer, availableWidthPixels, availableWidthPixels)

        val priceTextSize = dpToScaledPixels(PRICE_TEXT_SIZE_DP, scaleFactor)
        val priceTextHeight = dpToScaledPixels(PRICE_TEXT_HEIGHT_DP, scaleFactor).toInt()
        discountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        // Measuring at most first yields the text's natural width. The exact pass then fixes that
        // width, with the height set to the scaled 22dp.
        measureAtMost(discountView, availableWidthPixels, priceTextHeight)
        measureExactly(discountView, discountView.measuredWidth, priceTextHeight)
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        measureAtMost(priceView, availableWidthPixels, priceTextHeight)
        measureExactly(priceView, priceView.measuredWidth, priceTextHeight)

        val productTextSize = dpToScaledPixels(PRODUCT_TEXT_SIZE_DP, scaleFactor)
        // Product height follows the line count of the current case; no case means no height.
        val productHeightPixels = when (aspectRatioCase?.productLineCount) {
            // One line reuses the 23dp badge height and two lines the 46dp one, both scaled. A
            // null case or any other count gives the product view zero height.
            1 -> {
                dpToScaledPixels(BADGE_HEIGHT_DP, scaleFactor).toInt()
            }
            2 -> {
                dpToScaledPixels(BADGE_LARGE_HEIGHT_DP, scaleFactor).toInt()
            }
            else -> {
                0
            }
        }
        productView.setTextSize(TypedValue.COMPLEX_UNIT_PX, productTextSize)
        // The width comes from the text, bounded by the available size. The height is then forced
        // to the case-based value above.
        measureAtMost(productView, availableWidthPixels, availableHeightPixels)
        measureExactly(productView, productView.measuredWidth, productHeightPixels)

        val badgeTextSize = dpToScaledPixels(BADGE_TEXT_SIZE_DP, scaleFactor)
        val badgeHeightPixels = dpToScaledPixels(BADGE_TEXT_HEIGHT_DP, scaleFactor).toInt()
        // Only left and right padding are scaled. Top and bottom keep whatever the view already
        // had.
        val badgePaddingPixels = dpToScaledPixels(BADGE_PADDING_DP, scaleFactor).toInt()
        badgeView.setPadding(badgePaddingPixels, badgeView.paddingTop, badgePaddingPixels, badgeView.paddingBottom)
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize)
        measureAtMost(badgeView, availableWidthPixels, availableHeightPixels)
        measureExactly(badgeView, badgeView.measuredWidth, badgeHeightPixels)
    }

    override fun onLayout(changed: Boolean, leftPixels: Int, topPixels: Int, rightPixels: Int, bottomPixels: Int) {
        // This factor is a ratio of dp widths, while the measure pass used a ratio of pixel
        // widths.
        val scaleFactor = (measuredWidthInDp / baseWidthInDp)

        mediaContainer.layoutAt(0, 0)

        val mediaBottom = mediaContainer.bottom
        val mediaMargin = dpToScaledPixels(MEDIA_MARGIN_DP, scaleFactor)
        // The discount and price row starts 8dp (scaled) below the media.
        val mediaListBottom = (mediaBottom + mediaMargin).toInt()

        discountView.layoutAt(0, mediaListBottom)
        val discountWidth = discountView.measuredWidth
        // When the discount has a measured width, the price sits to its right with a scaled 4dp
        // gap. Otherwise it starts at the left edge.
        priceView.layoutAt(
            (if (discountWidth > 0) {
                discountWidth + dpToScaledPixels(PRICE_PADDING_DP, scaleFactor)
            } else 0).toInt(),
            mediaListBottom,
        )

        // The pair holds a top edge and a gap. Under a visible price the gap is 4dp. Without a
        // price the product starts at the media bottom plus the 8dp media margin, as in the
        // PRODUCT cases.
        val (priceListTopPixels, priceListBottom) =
            if (priceView.visibility == View.VISIBLE) {
                (priceView.bottom to dpToScaledPixels(PADDING_DP, scaleFactor))
            } else {
                (mediaBottom to mediaMargin)
            }

        productView.layoutAt(0, (priceListTopPixels + priceListBottom).toInt())
        // A hidden product makes the badge fall back to the edge chosen above, without its gap.
        // The badge then starts 8dp (scaled) below that edge.
        val productListBottom = (if (productView.visibility == View.VISIBLE) {
            productView.bottom
        } else {
            priceListTopPixels
        }) + dpToScaledPixels(MEDIA_MARGIN_DP, scaleFactor)

        badgeView.layoutAt(0, productListBottom.toInt())
    }

    /**
     * Joins the non-blank visible texts with single spaces in the order product, discount, price,
     * badge, then the media description.
     */
    override val description: CharSequence
        get() = listOf(
            productView.visibleTextOrNull(),
            discountView.visibleTextOrNull(),
            priceView.visibleTextOrNull(),
            badgeView.visibleTextOrNull(),
            mediaView.contentDescription
        )
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")

    /**
     * Each child is reset to GONE and shown only when its asset exists. The visibility set here is
     * what onLayout reads to stack the rows. Every shown view goes into both the native ad view
     * and the returned map, keyed by asset name.
     */
    override fun bindClickableViews(
        nativeAdView: GfpNativeAdView,
        resolvedAd: ResolvedAdForTemplate,
        darkMode: Boolean
    ): Map<String, View> {
        nativeAdView.mediaView = mediaView
        val clickableViews = mutableMapOf<String, View>("main_image" to mediaView)

        val commonTextColor = if (darkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_light)
        }

        val body = resolvedAd.getTextAsset("body")
        val discount = resolvedAd.getTextAsset(DISCOUNT_KEY)
        val title: LabelResource? = resolvedAd.getTextAsset("title")
        val labelText = resolvedAd.getTextAsset(LABEL_TEXT_KEY)
        val coupon = resolvedAd.getTextAsset(COUPON_KEY)

        mediaView.contentDescription = getMainImageDescription(resolvedAd)

        // discount
        discountView.visibility = View.GONE
        // A discount without a body stays hidden.
        if (body != null && discount != null) {
            discountView.visibility = View.VISIBLE
            discountView.text = discount.textValue
            nativeAdView.putViewAsset(DISCOUNT_KEY, discountView)
            clickableViews[DISCOUNT_KEY] = discountView
        }

        // price (body)
        priceView.visibility = View.GONE
        if (body != null) {
            priceView.visibility = View.VISIBLE
            priceView.text = body.textValue
            priceView.setTextColor(commonTextColor)
            nativeAdView.bodyView = priceView
            clickableViews["body"] = priceView
        }

        // product (Title)
        productView.visibility = View.GONE
        if (title != null) {
            productView.visibility = View.VISIBLE
            productView.text = title.textValue
            productView.setTextColor(commonTextColor)
            nativeAdView.titleView = productView
            clickableViews["title"] = productView
        }

        // badge
        badgeView.visibility = View.GONE
        // A coupon takes precedence over label text. Each uses the asset's own text and border
        // colors when present, otherwise light or dark resource colors. In dark mode both badge
        // kinds share one common border color.
        if (coupon != null) {
            badgeView.visibility = View.VISIBLE
            badgeView.text = coupon.textValue

            val textStyle = coupon.toResource()
            val textColor: Int = textStyle.getTextColor(context)
                ?: if (darkMode) getColor(R.color.gfp__ad__shopping_nda_coupon_badge_text_color_dark) else getColor(R.color.gfp__ad__shopping_nda_coupon_badge_text_color_light)
            val borderColor: Int = textStyle.getBorderColor(context)
                ?: if (darkMode) getColor(R.color.gfp__ad__shopping_nda_common_badge_border_color_dark) else getColor(R.color.gfp__ad__shopping_nda_coupon_badge_border_color_light)

            badgeView.setTextColor(textColor)
            badgeView.setBorderColor(borderColor)
            nativeAdView.putViewAsset(COUPON_KEY, badgeView)
            clickableViews[COUPON_KEY] = badgeView
        } else if (labelText != null) {
            badgeView.visibility = View.VISIBLE
            badgeView.text = labelText.textValue

            val textStyle = labelText.toResource()
            val textColor: Int = textStyle.getTextColor(context)
                ?: if (darkMode) getColor(R.color.gfp__ad__shopping_nda_label_badge_text_color_dark) else getColor(R.color.gfp__ad__shopping_nda_label_badge_text_color_light)
            val borderColor: Int = textStyle.getBorderColor(context)
                ?: if (darkMode) getColor(R.color.gfp__ad__shopping_nda_common_badge_border_color_dark) else getColor(R.color.gfp__ad__shopping_nda_label_badge_border_color_light)

            badgeView.setTextColor(textColor)
            badgeView.setBorderColor(borderColor)
            nativeAdView.putViewAsset(LABEL_TEXT_KEY, badgeView)
            clickableViews[LABEL_TEXT_KEY] = badgeView
        }

        return clickableViews
    }

    /**
     * Example: 8dp at a density of 2 with a scale factor of 1.5 gives 24 pixels, kept as a float
     * so callers choose where to truncate.
     */
    private fun dpToScaledPixels(dp: Float, scaleFactor: Float): Float {
        return context.dpToPixelsAsFloat(dp) * scaleFactor
    }
}
