/*
 * Shows one shopping slot as a square image with an optional product title below, sized by a
 * LayoutType picked before the view is built. create measures the title at a fixed text size and
 * width to choose the type from the slot index and the line count. Measurement scales everything
 * by the view's width against the base width, and onLayout stacks the title under the image.
 * bindClickableViews applies the type's corner radius and returns the views it registers as
 * clickable.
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
import com.fensatra.gartevex.R
import com.naver.gfpsdk.internal.provider.NativeAdAssets
import com.naver.gfpsdk.internal.provider.ResolvedAdForTemplate
import ad.core.ViewExtensions
import app.nas.common.TextMeasurement
import util.dpToPixels
import util.dpToPixelsAsFloat
import app.nas.common.measureExactly

class Shopping1Plus3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

) : SlotNativeTemplateView<Shopping1Plus3View.LayoutType>(context, attrs, defStyleAttr), ViewExtensions {

    enum class LayoutType(
        val key: Int,
        val baseHeightInDp: Float,
        val productTopMarginInDp: Float,
        val cornerRadius: Float,
        val productHeightInDp: Float,
    ): SlotNativeTemplateView.AspectRatioCase {
        /**
         * Each base height is the 115 square image plus top margin plus product height: 115 + 8 +
         * 22 = 145 for one line, 115 + 8 + 44 = 167 for two.
         */
        PRODUCT1(PRODUCT1_KEY, 145f, 8f, 4f, 22f),
        PRODUCT2(PRODUCT2_KEY, 167f, 8f, 4f, 44f),
        NO_PRODUCT(NO_PRODUCT_KEY, 115f, 0f, 0f, 0f),
        ;

        override val widthInDp: Float = MAX_WIDTH_DP

        override val heightInDp: Float
            get() = baseHeightInDp

        companion object {
            @JvmStatic
            fun fromKey(key: Int): LayoutType? = values().firstOrNull { it.key == key }
        }
    }

    companion object {
        const val TEXT_SIZE_DP = 15f
        const val LINE_SPACING_MULTIPLIER = 1.2666667f

        const val DEFAULT_HEIGHT_DP = 115f
        const val MAX_WIDTH_DP = 115f

        const val PRODUCT1_KEY = 1
        const val PRODUCT2_KEY = 4
        const val NO_PRODUCT_KEY = 8

        // The first slot has no product text; others take one or two lines depending on the title.
        @JvmStatic
        fun create(
            viewGroup: ViewGroup,
            resolvedAd: NativeAdAssets,
            indexInSlots: Int
        ): LayoutType? {
            val context = viewGroup.context
            // This view only seeds the measurement parameters; paint, maximum width and line
            // spacing are replaced below to match the template's text.
            val textView = NasTextView(context)

            val textMeasurementParams = TextMeasurement.toTextMeasurementParams(textView)
                .copy(
                    textPaint = TextPaint().apply {
                        textSize = context.dpToPixelsAsFloat(TEXT_SIZE_DP)
                    },
                    maxWidth = context.dpToPixels(MAX_WIDTH_DP),
                    spacingMultiplier = LINE_SPACING_MULTIPLIER
                )

            val title = resolvedAd.getTextAsset("title")?.textValue
            val lineCount = title?.let {
                TextMeasurement.getTextLineCount(textMeasurementParams, it)
            }
            // A missing title gives a null line count, which falls through to PRODUCT2 like any
            // title of two or more lines; every branch yields a key that fromKey matches.
            val key = if (indexInSlots == 0) {
                NO_PRODUCT_KEY
            } else if (lineCount == 1) {
                PRODUCT1_KEY
            } else {
                PRODUCT2_KEY
            }

            return LayoutType.fromKey(key)
        }
    }

    private val textSizePx: Float = context.dpToPixelsAsFloat(TEXT_SIZE_DP)

    /**
     * The setter forwards the value to mediaContainer, so it must not be assigned before that
     * property is initialised; only bindClickableViews assigns it.
     */
    @set:JvmName("setMediaCornerRadius")
    private var cornerRadius = 0f
        set(value) {
            field = value
            mediaContainer.setCornerRadius(value)
        }

    /**
     * This block runs before the property initialisers below, so the inflated children exist when
     * findViewById looks them up.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_1plus3_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)!!
    private val mediaView: NdaMediaView = findViewById(R.id.media)!!
    private val productView: TextView = findViewById(R.id.product)!!

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // Example: at twice the base width the image is measured width by width, and a PRODUCT2
        // row is dpToPixelsInt(44 * 2) tall with text twice its base size; with no layout type the
        // row has zero height.
        val scale = width.toFloat() / baseWidthInPixels
        measureExactly(mediaContainer, width, width)

        productView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx * scale)
        val productHeight = aspectRatioCase?.let { dpToPixelsInt(it.productHeightInDp * scale) } ?: 0
        measureExactly(productView, width, productHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val scale = measuredWidthInDp / baseWidthInDp
        mediaContainer.layoutAt(0, 0)

        // The product row starts below the media's measured height plus the scaled top margin,
        // which is 0 for NO_PRODUCT.
        val productTopMarginPx =
            dpToPixelsInt(aspectRatioCase?.productTopMarginInDp ?: 0f) * scale
        val productView2TopMarginPx = mediaContainer.measuredHeight + productTopMarginPx.toInt()

        productView.layoutAt(0, productView2TopMarginPx)
    }

    /**
     * Joins the image description and the product text; trim drops the trailing space when the
     * product text is empty.
     */
    override val description: CharSequence
        get() = "${mediaView.contentDescription} ${productView.text}".trim()

    override fun bindClickableViews(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean
    ): Map<String, View> {
        // NO_PRODUCT yields a radius of 0, so a reused view does not keep rounded corners from
        // another layout.
        aspectRatioCase?.cornerRadius?.let { cornerRadiusDp ->
            cornerRadius = dpToPixelsFloat(cornerRadiusDp)
        }

        nativeAdView.mediaView = mediaView
        mediaView.contentDescription = getMainImageDescription(resolvedAdForTemplate)

        val viewAssets = mutableMapOf<String, View>(
            "main_image" to mediaView,
        )

        val textColor = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_dark)
        } else ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_light)

        val title = resolvedAdForTemplate.getTextAsset("title")
        // Cleared first so a reused view loses an earlier title; the row is shown only when the
        // layout has a product row and the ad has a title.
        productView.visibility = View.GONE
        productView.text = ""
        if (aspectRatioCase != LayoutType.NO_PRODUCT && title != null) {
            productView.visibility = View.VISIBLE
            productView.text = title.textValue
            productView.setTextColor(textColor)
            nativeAdView.titleView = productView
            viewAssets["title"] = productView
        }

        return viewAssets
    }
}
