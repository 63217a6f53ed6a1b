/*
 * Renders a shopping search native ad as a fixed-width card: a square media image with a corner
 * label, a discount and price row, a product title of up to two lines, a store row with icon, name
 * and badge, and a row of up to four small badges. The companion create picks a LayoutVariant from
 * the title's line count and whether store and badge assets exist, and that variant's height sets
 * the card's aspect ratio. bindClickableViews has to run before measuring, because it sets the
 * dark mode flag and the star badge placeholder text that measurement turns into icon spans.
 * Measurement scales every dp constant by the ratio of the actual width to the base width.
 * onLayout then stacks the rows from top to bottom, falling back to the row above when a row is
 * hidden.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.ads.ui.ResizedImageSpan
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.LabelResource
import com.naver.gfpsdk.internal.provider.NativeAdAssets
import com.naver.gfpsdk.internal.provider.ResolvedAdForTemplate
import image.ImageCallback
import image.ImageLoader
import image.ImageRequest
import ads.diagnostics.Logger
import com.fensatra.gartevex.R.drawable as DrawableRes
import com.fensatra.gartevex.R.color as ResColor
import com.fensatra.gartevex.R.id as ResId
import com.fensatra.gartevex.R.layout as ResLayout
import com.fensatra.gartevex.R.string as ResString
import util.dpToPixels
import util.dpToPixelsAsFloat
import app.nas.common.TextMeasurement.getTextLineCount
import app.nas.common.measureAtMost
import app.nas.common.measureExactly
import app.nas.common.TextMeasurement.toTextMeasurementParams
import ad.core.ViewExtensions
import util.getVisibleTextNullIfEmpty

/**
 * The generic parameter ties this slot template to the LayoutVariant cases below. The view's own
 * state is the child views found in init and the dark mode flag.
 */
class ShoppingSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SlotNativeTemplateView<ShoppingSearchView.LayoutVariant>(context, attrs, defStyleAttr),
    ViewExtensions {

    /**
     * Design width in dp that all the dp constants are drawn against. onLayout divides the
     * measured width in dp by it to get the scale ratio, so a card 353dp wide gives a ratio of 2.
     */
    override val baseWidthInDp: Float = 176.5f

    private val mediaContainer: NasFrameLayout
    private val mediaView: NdaMediaView

    private val labelView: NasTextView

    private val discountView: NasTextView
    private val priceView: NasTextView
    private val productView: NasTextView

    private val storeIconView: NasImageView
    private val storeTextView: NasTextView
    private val storeBadgeView: NasTextView

    private val purchaseBadgeView: NasTextView
    private val starBadgeView: NasTextView
    private val reviewBadgeView: NasTextView
    private val saveBadgeView: NasTextView

    init {
        // Inflates into this view itself, so the lookups below search the inflated layout. Each !!
        // throws during construction if the layout lacks that id.
        LayoutInflater.from(context).inflate(ResLayout.gfp__ad__shopping_search_view, this)

        mediaContainer = findViewById(ResId.media_container)!!
        mediaView = findViewById(ResId.media)!!
        labelView = findViewById(ResId.label)!!
        discountView = findViewById(ResId.discount)!!
        priceView = findViewById(ResId.price)!!
        productView = findViewById(ResId.product)!!
        storeIconView = findViewById(ResId.store_icon)!!
        storeTextView = findViewById(ResId.store_text)!!
        storeBadgeView = findViewById(ResId.store_badge)!!
        purchaseBadgeView = findViewById(ResId.purchase_badge)!!
        starBadgeView = findViewById(ResId.star_badge)!!
        reviewBadgeView = findViewById(ResId.review_badge)!!
        saveBadgeView = findViewById(ResId.save_badge)!!
    }

    /**
     * Sizes and measures the children in an order where later widths use earlier results: discount
     * before price, and the icon and badge before the store text. The ratio is the actual width
     * over the base width in pixels, so a card twice the base width doubles every text size,
     * padding and height below.
     */
    override fun measureAllChildrenWithRatio(widthInPixels: Int, heightInPixels: Int) {
        val ratio = widthInPixels.toFloat() / baseWidthInPixels

        // The media area is square and as wide as the whole card.
        val mediaSize = widthInPixels
        measureExactly(mediaContainer, mediaSize, mediaSize)

        run {
            val padding = toPixels(LABEL_HORIZONTAL_PADDING, ratio).toInt()
            val paddingVertical = toPixels(LABEL_VERTICAL_PADDING, ratio).toInt()
            labelView.setTextSize(COMPLEX_UNIT_PX, toPixels(LABEL_TEXT_SIZE, ratio))
            labelView.setPadding(padding, paddingVertical, padding, paddingVertical)
            // Only the label's text size and padding are scaled; it may wrap to any size up to the
            // full card.
            measureAtMost(labelView, widthInPixels, heightInPixels)
        }

        run {
            val discountTextSize = toPixels(PRICE_TEXT_SIZE, ratio)
            val height = toPixels(PRICE_HEIGHT, ratio).toInt()
            val gap = toPixels(PRICE_GAP, ratio)
            discountView.setTextSize(COMPLEX_UNIT_PX, discountTextSize)
            // Measured first at most its wrapped width, then fixed at that width and at the price
            // row height, so discount and price share one height.
            measureAtMost(discountView, widthInPixels, height)
            measureExactly(discountView, discountView.measuredWidth, height)
            // An empty discount leaves the price the full width. Otherwise the price gets what is
            // left: with a 353px card, a 60px discount and an 8px gap, priceWidth is 285.
            val priceWidth = if (discountView.measuredWidth > 0) widthInPixels - discountView.measuredWidth - gap else widthInPixels.toFloat()
            priceView.setTextSize(COMPLEX_UNIT_PX, discountTextSize)
            measureAtMost(priceView, priceWidth.toInt(), height)
            measureExactly(priceView, priceView.measuredWidth, height)
        }

        run {
            // Title height comes from the chosen variant's line count. Zero lines, or no chosen
            // case, gives the title a height of zero.
            val productHeight = when (aspectRatioCase?.productLineCount) {
                1 -> toPixels(HEIGHT_ONE_LINE, ratio).toInt()
                2 -> toPixels(HEIGHT_TWO_LINE, ratio).toInt()
                else -> 0
            }
            productView.setTextSize(COMPLEX_UNIT_PX, toPixels(PRODUCT_TEXT_SIZE, ratio))
            measureExactly(productView, widthInPixels, productHeight)
        }

        run {
            val gap: Float = toPixels(STORE_GAP, ratio)
            val iconHeight: Int = toPixels(STORE_HEIGHT, ratio).toInt()
            val iconSize = toPixels(STORE_ICON_SIZE, ratio).toInt()
            val verticalMargin = toPixels(STORE_BADGE_VERTICAL_MARGIN, ratio).toInt()
            val paddingHorizontal = toPixels(STORE_BADGE_HORIZONTAL_PADDING, ratio).toInt()
            val paddingVertical = toPixels(STORE_BADGE_VERTICAL_PADDING, ratio).toInt()
            storeTextView.setTextSize(COMPLEX_UNIT_PX, toPixels(STORE_TEXT_SIZE, ratio))
            storeBadgeView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            storeBadgeView.setTextSize(COMPLEX_UNIT_PX, toPixels(STORE_BADGE_TEXT_SIZE, ratio))
            measureExactly(storeIconView, iconSize, iconSize)
            // The store badge height leaves STORE_BADGE_VERTICAL_MARGIN above and below inside the
            // store row. At ratio 1 that caps it at the pixels of 24 − 2×4 = 16dp.
            measureAtMost(storeBadgeView, widthInPixels, iconHeight - verticalMargin * 2)
            val textWidth = widthInPixels - storeBadgeView.measuredWidth.toFloat() - storeIconView.measuredWidth.toFloat()
            // One gap is taken off for each of the icon and badge that has width. With a 353px
            // card, a 40px badge, a 48px icon and 8px gaps, the store text gets 353 − 40 − 48 − 16
            // = 249px.
            val usableWidth = textWidth - gap * listOf(
                storeIconView.measuredWidth,
                storeBadgeView.measuredWidth
            ).count { it > 0 }
            measureAtMost(storeTextView, usableWidth.toInt(), heightInPixels)
            // Fixed to the full store row height so the name lines up with the icon.
            measureExactly(storeTextView, storeTextView.measuredWidth, iconHeight)

        }

        run {
            val badgeHeight: Int = toPixels(BADGE_HEIGHT, ratio).toInt()
            val badgePadding: Int = toPixels(BADGE_HORIZONTAL_PADDING, ratio).toInt()
            // Every badge gets the same scaled height, text size and horizontal padding. Its
            // vertical padding is left as it was.
            getBadgeViews().forEach { badge ->
                badge.setPadding(badgePadding, badge.paddingTop, badgePadding, badge.paddingBottom)
                badge.setTextSize(COMPLEX_UNIT_PX, toPixels(BADGE_TEXT_SIZE, ratio))
                measureAtMost(badge, widthInPixels, heightInPixels)
                measureExactly(badge, badge.measuredWidth, badgeHeight)
            }
            //[LABEL] 별점 뱃지: 텍스트 {star}%s{dot}%s의 {star}와 {dot} 부분을 각각 별점과 [·] 아이콘 이미지로 대체. [·] 아이콘은 라이트/다크 모드에 따라 변경됨
            starBadgeView.run {
                val imageSize = toPixels(STAR_ICON_SIZE, ratio).toInt()
                val dotIconSize = toPixels(DOT_SIZE, ratio).toInt()
                val margin = toPixels(RATING_DOT_SPACING, ratio)
                // The cast relies on bindClickableViews having set this text from
                // STAR_RATING_TEMPLATE. The icon spans are built at the current scale and set
                // again on every measure pass.
                val text = text as Spannable
                val starImageSpan = ResizedImageSpan(context, DrawableRes.gfp__ad__badge_rating_star, Rect(0, 0, imageSize, imageSize), marginRight = margin)
                // Covers the six characters of "{star}" at the start of the text with the star
                // icon, sized by STAR_ICON_SIZE and followed by a margin.
                text.setSpan(starImageSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // isDarkMode comes from the last bindClickableViews call, which is why binding has
                // to come before measuring.
                val dotImageSpan = ResizedImageSpan(context, if (isDarkMode) DrawableRes.gfp__ad__badge_rating_dot_dark else DrawableRes.gfp__ad__badge_rating_dot_light, Rect(0, 0, dotIconSize, dotIconSize), marginLeft = margin, marginRight = margin)
                // "{dot}" follows the star value, wherever its length puts it. It replaces those
                // five characters with the light or dark dot.
                val dotStart = text.indexOf("{dot}", 6)
                text.setSpan(dotImageSpan, dotStart, dotStart + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Measured again after the spans are set, because the icons change the badge's
                // width.
                measureAtMost(this, widthInPixels, heightInPixels)
                measureExactly(this, measuredWidth, badgeHeight)
            }
        }
    }

    /**
     * Places every child with layoutAt relative to the card's top-left corner. Each row's top
     * comes from the bottom of the nearest visible row above it plus a scaled gap.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val ratio = measuredWidthInDp / baseWidthInDp
        mediaContainer.layoutAt(0, 0)

        // Laid out after the media at coordinates inside it, so the label sits over the image,
        // LABEL_MARGIN in from the corner.
        val labelPadding = toPixels(LABEL_MARGIN, ratio).toInt()
        labelView.layoutAt(labelPadding, labelPadding)

        val productTopOffset = toPixels(PRICE_TOP_MARGIN, ratio).toInt()
        // Offsets the discount so its baseline matches the price's baseline. If the price baseline
        // is 18 and the discount baseline is 16, the discount sits 2px lower.
        val discountTopLocal = priceView.baseline - discountView.baseline
        val discountTop = mediaContainer.bottom + productTopOffset + if (discountTopLocal != 0) discountTopLocal else 0
        discountView.layoutAt(0, discountTop)

        val priceSpacing = toPixels(PRICE_GAP, ratio).toInt()
        // The price starts after the discount plus the gap, or at the left edge when the discount
        // has no width.
        priceView.layoutAt(if (discountView.measuredWidth > 0) discountView.measuredWidth + priceSpacing else 0, mediaContainer.bottom + productTopOffset)

        // priceView.bottom here is the value just set by layoutAt. A hidden price lets the title
        // follow the media directly.
        val priceBottom = if (priceView.visibility == VISIBLE) priceView.bottom else mediaContainer.bottom
        val companyTop = priceBottom + priceSpacing
        productView.layoutAt(0, companyTop)

        val productBottom = if (productView.visibility == VISIBLE) productView.bottom else priceBottom
        val companyTopSpacing = productBottom + priceSpacing
        val starHorizontalGap = toPixels(STORE_GAP, ratio).toInt()

        val storeIconStart = 0
        // Each element starts after the previous one plus a gap, and only elements that have width
        // take space. A 48px icon with an 8px gap puts the text at 56, and a 200px text then puts
        // the badge at 264.
        val storeTextStart = storeIconStart + (if (storeIconView.measuredWidth > 0) storeIconView.measuredWidth + starHorizontalGap else 0)
        val storeBadgeStart = storeTextStart + (if (storeTextView.measuredWidth > 0) storeTextView.measuredWidth + starHorizontalGap else 0)

        storeIconView.layoutAt(storeIconStart, companyTopSpacing)
        storeTextView.layoutAt(storeTextStart, companyTopSpacing)
        // The store badge sits one priceSpacing below the icon and text tops, inside the taller
        // store row.
        storeBadgeView.layoutAt(storeBadgeStart, companyTopSpacing + priceSpacing)

        // Badges follow the store text when it is visible, otherwise the title row, with the same
        // top gap the price row uses.
        val badgeTop = (if (storeTextView.visibility == VISIBLE) storeTextView.bottom else productBottom) + productTopOffset
        var currentLeft = 0
        // Lays the badges out left to right. Any badge whose right edge passes the scaled base
        // width is set GONE after it has been placed, so later badges in the list are the ones
        // dropped at the edge.
        getBadgeViews().forEach { badge ->
            badge.layoutAt(currentLeft, badgeTop)
            if (currentLeft + badge.measuredWidth > toPixels(baseWidthInDp, ratio)) {
                badge.visibility = GONE
            }
            // The gap is added only after badges with a measured width.
            currentLeft += badge.measuredWidth + if (badge.measuredWidth > 0) priceSpacing else 0
        }
    }

    /**
     * Builds the accessibility text by joining the visible texts and image descriptions in reading
     * order with spaces, skipping null and blank entries. In the star badge, the "{star}" and
     * "{dot}" placeholders are replaced with resource strings before it is joined.
     */
    override val description: CharSequence
        get() {
        val starSrcDesc = resources.getString(ResString.gfp__ad__shopping_search_star)
        val reviewSrcDesc = resources.getString(ResString.gfp__ad__shopping_search_review)
        return listOf(
            labelView.getVisibleTextNullIfEmpty(),
            mediaView.contentDescription,
            productView.getVisibleTextNullIfEmpty(),
            discountView.getVisibleTextNullIfEmpty(),
            priceView.getVisibleTextNullIfEmpty(),
            storeIconView.contentDescription,
            storeTextView.getVisibleTextNullIfEmpty(),
            storeBadgeView.getVisibleTextNullIfEmpty(),
            purchaseBadgeView.getVisibleTextNullIfEmpty(),
            starBadgeView.getVisibleTextNullIfEmpty()
                ?.let { Regex("\\{star\\}").replace(it, starSrcDesc) }
                ?.let { Regex("\\{dot\\}").replace(it, reviewSrcDesc) },
            reviewBadgeView.getVisibleTextNullIfEmpty(),
            saveBadgeView.getVisibleTextNullIfEmpty()
        ).filterNot { desc ->
            desc == null || desc.isBlank()
        }.joinToString(" ")
    }

    /**
     * Fixed left-to-right badge order. Both measurement and layout iterate this list, so the order
     * decides placement and which badges overflow.
     */
    fun getBadgeViews(): List<NasTextView> = listOf(
        purchaseBadgeView, starBadgeView,
        reviewBadgeView, saveBadgeView
    )

    /**
     * Turns a dp constant into pixels and then scales it. At ratio 2, LABEL_TEXT_SIZE of 12
     * becomes twice the pixels of 12dp.
     */
    private fun toPixels(value: Float, ratio: Float): Float = context.dpToPixelsAsFloat(value) * ratio

    /**
     * Binds each asset to its view, registers the view on the GfpNativeAdView, and returns a map
     * from asset key to the view that takes clicks. Each view is set GONE first and shown only
     * when its asset is present, so a reused card hides views whose assets are missing.
     */
    @SuppressLint("SetTextI18n")
    override fun bindClickableViews(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean
    ): Map<String, View> {

        // Stored for measureAllChildrenWithRatio, which chooses the light or dark rating dot from
        // it.
        this.isDarkMode = isDarkMode

        // The main image is the only entry always in the map.
        val clickableViews: MutableMap<String, View> = mutableMapOf("main_image" to mediaView)

        // This color is applied only to the title.
        val textColor = if (isDarkMode)
            ContextCompat.getColor(context, ResColor.gfp__ad__shopping_nda_common_text_color_dark)
        else
            ContextCompat.getColor(context, ResColor.gfp__ad__shopping_nda_common_text_color_light)

        //NativeAd AssetPropertyKey: "body"
        val body = resolvedAdForTemplate.getTextAsset("body")
        //NativeAd AssetPropertyKey: "discount"
        val discount = resolvedAdForTemplate.getTextAsset(DISCOUNT)
        //NativeAd AssetPropertyKey: "title"
        val title = resolvedAdForTemplate.getTextAsset("title")
        //NativeAd AssetPropertyKey: "newproduct"
        val newproduct = resolvedAdForTemplate.getTextAsset(NEW_PRODUCT)
        //NativeAd AssetPropertyKey: "labeltext"
        val labeltext = resolvedAdForTemplate.getTextAsset(LABEL_TEXT)
        //NativeAd AssetPropertyKey: "icon"
        val icon = resolvedAdForTemplate.getImageAsset("icon")
        //NativeAd AssetPropertyKey: "advertiser"
        val advertiser = resolvedAdForTemplate.getTextAsset("advertiser")
        //NativeAd AssetPropertyKey: "official"
        val official = resolvedAdForTemplate.getTextAsset(OFFICIAL)
        //NativeAd AssetPropertyKey: "star"
        val star = resolvedAdForTemplate.getTextAsset(STAR)
        //NativeAd AssetPropertyKey: "starcount"
        val starcount = resolvedAdForTemplate.getTextAsset(STAR_COUNT)
        //NativeAd AssetPropertyKey: "purchase"
        val purchase = resolvedAdForTemplate.getTextAsset(PURCHASE)
        //NativeAd AssetPropertyKey: "review"
        val review = resolvedAdForTemplate.getTextAsset(REVIEW)
        //NativeAd AssetPropertyKey: "zzim"
        val zzim = resolvedAdForTemplate.getTextAsset(ZZIM)

        nativeAdView.mediaView = mediaView
        // The same text also feeds the description property.
        mediaView.contentDescription = getMainImageDescription(resolvedAdForTemplate)

        // The label view serves both newproduct and labeltext. When both are present, labeltext is
        // bound second, so its text and colors win, and both keys map to the same view.
        labelView.visibility = GONE
        newproduct?.let {
            labelView.bindResource(newproduct)
            nativeAdView.putViewAsset(NEW_PRODUCT, labelView)
            clickableViews[NEW_PRODUCT] = labelView
        }
        labeltext?.let {
            labelView.bindResource(labeltext)
            nativeAdView.putViewAsset(LABEL_TEXT, labelView)
            clickableViews[LABEL_TEXT] = labelView

        }

        discountView.visibility = GONE
        discount?.let {
            discountView.bindResource(discount)
            nativeAdView.putViewAsset(DISCOUNT, discountView)
            clickableViews[DISCOUNT] = discountView
        }

        priceView.visibility = GONE
        body?.let {
            priceView.bindResource(body)
            nativeAdView.bodyView = priceView
            clickableViews["body"] = priceView
        }

        productView.visibility = GONE
        title?.let {
            productView.bindResource(title)
            productView.setTextColor(textColor)
            nativeAdView.titleView = productView
            clickableViews["title"] = productView
        }

        // The whole store row starts hidden. The icon, advertiser and official assets each show
        // only their own view.
        storeIconView.visibility = GONE
        storeTextView.visibility = GONE
        storeBadgeView.visibility = GONE
        icon?.let {
            storeIconView.visibility = VISIBLE
            icon.altText?.let {
                storeIconView.contentDescription = it
            }

            // The icon loads asynchronously, and onResponse sets the drawable whenever the bitmap
            // arrives. On failure the icon stays visible with no image, and the failure is only
            // logged.
            val request = ImageRequest(icon.imageValue.uri)
            ImageLoader.enqueue(request, object : ImageCallback {
                override fun onFailure(request: ImageRequest, exception: Exception) {
                    Logger.i(LOG_TAG, "Failed to load store icon.")
                }

                override fun onResponse(request: ImageRequest, response: Bitmap) {
                    storeIconView.setImageDrawable(BitmapDrawable(context.resources, response))
                }
            })
            nativeAdView.iconView = storeIconView
            clickableViews["icon"] = storeIconView
        }
        advertiser?.let {
            storeTextView.bindResource(advertiser)
            nativeAdView.advertiserView = storeTextView
            clickableViews["advertiser"] = storeTextView
        }
        official?.let {
            storeBadgeView.bindResource(official)
            nativeAdView.putViewAsset(OFFICIAL, storeBadgeView)
            clickableViews[OFFICIAL] = storeBadgeView

        }

        purchaseBadgeView.visibility = GONE
        purchase?.let {
            purchaseBadgeView.bindResource(purchase)
            nativeAdView.putViewAsset(PURCHASE, purchaseBadgeView)
            clickableViews[PURCHASE] = purchaseBadgeView
        }

        starBadgeView.visibility = GONE
        // The star badge needs both the rating and the count. If either is missing, the badge
        // stays GONE.
        if (star != null && starcount != null) {
            val badgeStarColor = star.toResource().getTextColor(context)
            val badgeStarCountColor = starcount.toResource().getTextColor(context)
            val badgeBorderColor = star.toResource().getBorderColor(context)
            starBadgeView.apply {
                visibility = VISIBLE
                // With star "4.8" and count "123", the text becomes "{star}4.8{dot}123". Here
                // starEnd is 6 + 3 = 9, and the count color covers indexes 14 to 17.
                text = STAR_RATING_TEMPLATE.format(star.textValue, starcount.textValue)
                // {star} 뒤의 별점 값은 강조색과 굵게, {dot} 뒤의 별점 수는 별점 수 색상으로 표시
                (text as Spannable).apply {
                    // The star value runs from index 6, right after "{star}", to just before "{dot}".
                    val starEnd = 6 + star.textValue.length
                    // The rating color is optional, but bold is always applied to the rating
                    // value.
                    badgeStarColor?.toInt()?.let {
                        val color = ForegroundColorSpan(it)
                        setSpan(color, 6, starEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    setSpan(StyleSpan(Typeface.BOLD), 6, starEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The star count starts right after "{dot}" and runs to the end of the text.
                    badgeStarCountColor?.let { setSpan(ForegroundColorSpan(it.toInt()), starEnd + 5, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                }
                // The border color is taken from the star asset, not the count asset.
                badgeBorderColor?.toInt()?.let { setBorderColor(it) }
            }
            nativeAdView.putViewAsset(STAR, starBadgeView)
            clickableViews[STAR] = starBadgeView
        }

        reviewBadgeView.visibility = GONE
        review?.let {
            reviewBadgeView.bindResource(review)
            nativeAdView.putViewAsset(REVIEW, reviewBadgeView)
            clickableViews[REVIEW] = reviewBadgeView
        }

        saveBadgeView.visibility = GONE
        zzim?.let {
            saveBadgeView.bindResource(zzim)
            nativeAdView.putViewAsset(ZZIM, saveBadgeView)
            clickableViews[ZZIM] = saveBadgeView
        }
        // Keys follow the asset names: literal keys for body, title, icon and advertiser, and the
        // companion constants for the rest.
        return clickableViews
    }

    /**
     * Shows the view and copies the resource's text, weight and colors onto it.
     */
    fun NasTextView.bindResource(resource: LabelResource) {
        val isBold = resource.toResource().isBold()
        val textColor = resource.toResource().getTextColor(context)
        val bgColor = resource.toResource().getBgColor(context)
        val borderColor = resource.toResource().getBorderColor(context)
        visibility = VISIBLE
        text = resource.textValue
        // Plain text sets the normal typeface, so a reused view drops an earlier bold.
        setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        // Each color is applied only when the resource supplies it, so a reused view keeps an
        // earlier color when the new value is null.
        textColor?.let { this.setTextColor(it.toInt()) }
        bgColor?.let { this.setBackgroundColor(it.toInt()) }
        borderColor?.let { this.setBorderColor(it.toInt()) }
    }

    enum class LayoutVariant(
        override val heightInDp: Float,
        val productLineCount: Int,
        val hasStore: Boolean,
        val hasBadge: Boolean,
    ) : SlotNativeTemplateView.AspectRatioCase {
        NON_PRODUCT(206.5f, 0, false, false),
        NON_PRODUCT_WITH_STORE(234.5f, 0, true, false),
        NON_PRODUCT_WITH_BADGE(232.5f, 0, false, true),
        NON_PRODUCT_WITH_STORE_BADGE(260.5f, 0, true, true),
        PRODUCT_1_LINE(233.5f, 1, false, false),
        PRODUCT_1_LINE_WITH_STORE(261.5f, 1, true, false),
        PRODUCT_1_LINE_WITH_BADGE(259.5f, 1, false, true),
        PRODUCT_1_LINE_WITH_STORE_BADGE(287.5f, 1, true, true),
        PRODUCT_2_LINE(256.5f, 2, false, false),
        PRODUCT_2_LINE_WITH_STORE(284.5f, 2, true, false),
        PRODUCT_2_LINE_WITH_BADGE(282.5f, 2, false, true),
        PRODUCT_2_LINE_WITH_STORE_BADGE(310.5f, 2, true, true),
        ;

        /**
         * Every case has the same width, which equals baseWidthInDp and BASE_WIDTH_DP.
         */
        override val widthInDp = 176.5f
    }

    /**
     * Stays false until bindClickableViews sets it.
     */
    private var isDarkMode = false

    /**
     * Holds the layout constants in dp and the asset key names that bindClickableViews and create
     * share.
     */
    companion object Factory {
        private val LOG_TAG = ShoppingSearchView::class.java.simpleName

        /**
         * Used by create to measure the title before any view exists, so it must match
         * baseWidthInDp and widthInDp.
         */
        const val BASE_WIDTH_DP: Float = 176.5f

        //Margins
        const val LABEL_MARGIN = 8f
        const val PRODUCT_TOP_MARGIN = 4f
        const val STORE_TOP_MARGIN = 4f
        const val BADGE_TOP_MARGIN = 8f

        //Label
        const val LABEL_TEXT_SIZE = 12f
        const val LABEL_HORIZONTAL_PADDING = 8f
        const val LABEL_VERTICAL_PADDING = 6f

        //Discount and price
        const val PRICE_TOP_MARGIN = 8f
        const val PRICE_HEIGHT = 22f
        const val PRICE_TEXT_SIZE = 15f
        const val PRICE_GAP = 4f

        //Product title
        const val PRODUCT_TEXT_SIZE = 16f
        const val HEIGHT_ONE_LINE: Float = 23f
        const val HEIGHT_TWO_LINE: Float = 46f
        const val LINE_SPACING_MULTIPLIER: Float = 1.25f

        //Store
        const val STORE_HEIGHT = 24f
        const val STORE_TEXT_SIZE = 15f
        const val STORE_ICON_SIZE = 24f
        const val STORE_GAP = 4f
        const val STORE_BADGE_VERTICAL_MARGIN = 4f
        const val STORE_BADGE_HORIZONTAL_PADDING = 4f
        const val STORE_BADGE_VERTICAL_PADDING = 2f
        const val STORE_BADGE_TEXT_SIZE = 11f

        //Badges
        const val BADGE_HEIGHT = 18f
        const val BADGE_TEXT_SIZE = 12f
        const val BADGE_HORIZONTAL_PADDING = 4f
        const val BADGE_GAP = 4f
        const val STAR_ICON_SIZE = 11f
        const val DOT_SIZE = 3f
        const val RATING_DOT_SPACING = 2f
        /**
         * Offsets elsewhere depend on the placeholder lengths: "{star}" is 6 characters and
         * "{dot}" is 5.
         */
        const val STAR_RATING_TEMPLATE = "{star}%s{dot}%s"

        //Asset names
        const val DISCOUNT = "discount"
        const val LABEL_TEXT = "labeltext"
        const val NEW_PRODUCT = "newproduct"
        const val STAR = "star"
        const val STAR_COUNT = "starcount"
        const val OFFICIAL = "official"
        const val REVIEW = "review"
        const val ZZIM = "zzim"
        const val PURCHASE = "purchase"

        /**
         * Chooses the variant before binding, from the ad's assets alone. It counts the title's
         * lines at the base width and checks for store and badge assets.
         */
        fun create(viewGroup: ViewGroup, resolvedAd: NativeAdAssets, indexInSlots: Int): LayoutVariant? {
            val context = viewGroup.context
            // Starts from a fresh text view's defaults and replaces only the paint size, width and
            // line spacing, so the count matches the title's unscaled look.
            var textMeasurementParams = toTextMeasurementParams(NasTextView(context))
            val textPaint = TextPaint().apply { textSize = context.dpToPixelsAsFloat(PRODUCT_TEXT_SIZE) }
            textMeasurementParams = textMeasurementParams.copy(
                textPaint = textPaint,
                maxWidth = context.dpToPixels(BASE_WIDTH_DP),
                spacingMultiplier = LINE_SPACING_MULTIPLIER
            )
            val productTitleText = resolvedAd.getTextAsset("title")?.textValue
            val productTitleLineCount = if (productTitleText != null) {
                // Titles longer than two lines count as two. No title counts as zero lines.
                getTextLineCount(textMeasurementParams, productTitleText).coerceAtMost(2)
            } else {
                0
            }
            // Only the advertiser text turns on the store row. The icon and official assets alone
            // do not.
            val hasStore = resolvedAd.getTextAsset("advertiser") != null
            // Any one of the star, purchase, review or zzim assets turns on the badge row.
            val hasBadge = listOf(
                resolvedAd.getTextAsset(STAR),
                resolvedAd.getTextAsset(PURCHASE),
                resolvedAd.getTextAsset(REVIEW),
                resolvedAd.getTextAsset(ZZIM)
            ).any { it != null }

            // For line counts 0 to 2, every combination of store and badge has exactly one case,
            // so the search finds a match for each.
            return LayoutVariant.values().find {
                it.productLineCount == productTitleLineCount
                        && it.hasStore == hasStore
                        && it.hasBadge == hasBadge
            }
        }
    }
}
