/*
 * Renders a shopping-style native ad: an advertiser row with a new badge and an optional attention
 * badge, a media area, a body with up to two label badges, a CTA or bottom divider, and a notice
 * row with ad choices. bindAndGetClickableViews runs first: it fills and shows only the views
 * whose assets exist, registers them on the GfpNativeAdView, and returns them keyed by asset name.
 * measureAllChildrenWithRatio and onLayout then size and place those children. Both scale every
 * dimension by the view's height over baseHeightInPixels, and the sizes come from a
 * TemplateDimensions picked by measured width. Which views are visible after binding decides what
 * the measure and layout passes size and where they place things.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.nativesimple.shoppinglabel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.CtaAdLayout
import com.naver.gfpsdk.internal.provider.CtaSlotLayout
import com.naver.gfpsdk.internal.provider.NativeAdSizeSpec
import com.naver.gfpsdk.internal.provider.NativeTemplateSizeLarge
import com.naver.gfpsdk.internal.provider.NativeTemplateSizeSmall
import com.naver.gfpsdk.internal.provider.TemplateDimensions
import com.naver.gfpsdk.internal.provider.VideoAdSizeSpec
import com.naver.gfpsdk.provider.NativeAssetProvider
import com.naver.gfpsdk.provider.NativeSimpleTemplateView
import app.nas.common.measureAtMost
import app.nas.common.measureExactly
import com.fensatra.gartevex.R.drawable as DrawableRes
import com.fensatra.gartevex.R.color as ResColor
import com.fensatra.gartevex.R.id as ResId
import com.fensatra.gartevex.R.layout as ResLayout

/**
 * Template view whose children come from an inflated layout; all sizing and placement are done by
 * hand in the measure and layout overrides below.
 */
class ShoppingLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NativeSimpleTemplateView(context, attrs, defStyleAttr) {

    /**
     * Each view reference is set once in init from the inflated layout and is non-null afterwards.
     */
    val advertiserView: TextView
    val newBadgeView: TextView
    val attentionBadgeView: NasTextView
    val topDivider: View
    val mediaContainer: NasFrameLayout
    val mediaView: NdaMediaView
    val bodyView: TextView
    val firstBadgeContainer: NasFrameLayout
    val firstImageBadge: NasImageView
    val firstTextBadge: NasTextView
    val secondBadgeContainer: NasFrameLayout
    val secondImageBadge: NasImageView
    val secondTextBadge: NasTextView
    val ctaOrBottomDividerContainer: FrameLayout
    val ctaView: NasTextView
    val bottomDivider: View
    val noticeView: TextView
    val adChoicesView: GfpAdChoicesView

    init {
        // Inflation attaches the layout's children to this view, so the findViewById lookups below
        // search this view's own subtree; each `!!` throws during construction if the layout lacks
        // that id.
        LayoutInflater.from(context).inflate(ResLayout.gfp__ad__shopping_label_view, this)
        advertiserView = findViewById(ResId.advertiser)!!
        newBadgeView = findViewById(ResId.new_badge)!!
        attentionBadgeView = findViewById(ResId.attention_badge)!!
        topDivider = findViewById(ResId.top_divider)!!
        mediaContainer = findViewById(ResId.media_container)!!
        mediaView = findViewById(ResId.media)!!
        bodyView = findViewById(ResId.body)!!
        firstBadgeContainer = findViewById(ResId.first_badge_container)!!
        firstImageBadge = findViewById(ResId.first_image_badge)!!
        firstTextBadge = findViewById(ResId.first_text_badge)!!
        secondBadgeContainer = findViewById(ResId.second_badge_container)!!
        secondImageBadge = findViewById(ResId.second_image_badge)!!
        secondTextBadge = findViewById(ResId.second_text_badge)!!
        ctaOrBottomDividerContainer = findViewById(ResId.cta_or_bottom_divider_container)!!
        ctaView = findViewById(ResId.cta)!!
        bottomDivider = findViewById(ResId.bottom_divider)!!
        noticeView = findViewById(ResId.notice)!!
        adChoicesView = findViewById(ResId.ad_choices)!!
    }

    /**
     * Both base dimensions read sizeSpec, so they change with the current measured width and with
     * whether the CTA is visible.
     */
    override val baseWidthInDp: Float get() = sizeSpec.mediaSize

    override val baseHeightInDp: Float get() = sizeSpec.iconSize

    /**
     * Reads each optional asset once, then resets and fills the matching view, colours it for dark
     * or light mode, and registers it on nativeAdView. The returned map holds only the views that
     * were bound on this call, keyed by asset name; media and ad choices are registered every
     * time.
     */
    override fun bindAndGetClickableViews(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    ): Map<String, View> {
        // Keys are either fixed names such as "advertiser" or the companion asset keys, so each
        // slot appears at most once.
        val clickableViews = mutableMapOf<String, View>()
        val advertiserName = nativeAssetProvider.getAdvertiserNameWithOption()
        val attentionBadge = nativeAssetProvider.getExtraTextWithOption(ATTENTION_BADGE_KEY)
        val body = nativeAssetProvider.getBodyWithOption()
        val label1 = nativeAssetProvider.getExtraImage(LABEL_KEY)
        val label2 = nativeAssetProvider.getExtraImage(LABEL2_KEY)
        val label1Text = nativeAssetProvider.getExtraTextWithOption(LABEL_TEXT_KEY)
        val label2Text = nativeAssetProvider.getExtraTextWithOption(LABEL_TEXT2_KEY)
        val cta = nativeAssetProvider.getCallToActionWithOption()
        val notice = nativeAssetProvider.getNoticeWithOption()

        // Hiding first means a rebind without this asset does not leave text from an earlier ad
        // showing; the same reset-then-show pattern is used for every optional view below.
        advertiserView.visibility = View.GONE
        if (advertiserName != null) {
            advertiserView.visibility = View.VISIBLE
            advertiserView.text = advertiserName.text
            advertiserView.setTextColor(
                getColor(
                    if (isDarkMode) {
                        ResColor.gfp__ad__shopping_label_advertiser_text_color_dark
                    } else {
                        ResColor.gfp__ad__shopping_label_advertiser_text_color_light
                    }
                )
            )
            // The view is registered on the ad view and counted as clickable only when an
            // advertiser name exists.
            nativeAdView.advertiserView = advertiserView
            clickableViews["advertiser"] = advertiserView
        }
        // The new badge is never hidden or given text here; only its colour follows the mode.
        newBadgeView.setTextColor(
            getColor(
                if (isDarkMode) {
                    ResColor.gfp__ad__shopping_label_new_badge_text_color_dark
                } else {
                    ResColor.gfp__ad__shopping_label_new_badge_text_color_light
                }
            )
        )
        attentionBadgeView.visibility = View.GONE
        if (attentionBadge != null) {
            attentionBadgeView.visibility = View.VISIBLE
            attentionBadgeView.text = attentionBadge.text
            attentionBadgeView.setTextColor(
                getColor(
                    if (isDarkMode) {
                        ResColor.gfp__ad__shopping_label_notice_badge_text_color_dark
                    } else {
                        ResColor.gfp__ad__shopping_label_notice_badge_text_color_light
                    }
                )
            )
            // The attention badge is a NasTextView, so it also takes a border colour, picked by
            // mode like its text colour.
            attentionBadgeView.setBorderColor(getColor(
                if (isDarkMode) {
                    ResColor.gfp__ad__shopping_label_notice_badge_border_color_dark
                } else {
                    ResColor.gfp__ad__shopping_label_notice_badge_border_color_light
                }
            ))
            // Registered under its own key as a generic view asset, since the ad view has no
            // dedicated attention-badge slot.
            nativeAdView.putViewAsset(ATTENTION_BADGE_KEY, attentionBadgeView)
            clickableViews[ATTENTION_BADGE_KEY] = attentionBadgeView
        }
        topDivider.setBackgroundColor(
            getColor(
                if (isDarkMode) {
                    ResColor.gfp__ad__shopping_label_divider_color_dark
                } else {
                    ResColor.gfp__ad__shopping_label_divider_color_light
                }
            )
        )

        // The media view is registered and made clickable whether or not any other asset is
        // present.
        nativeAdView.mediaView = mediaView
        clickableViews["main_image"] = mediaView

        bodyView.visibility = View.GONE
        if (body != null) {
            bodyView.visibility = View.VISIBLE
            bodyView.text = body.text
            bodyView.setTextColor(
                getColor(
                    if (isDarkMode) {
                        ResColor.gfp__ad__shopping_label_body_text_color_dark
                    } else {
                        ResColor.gfp__ad__shopping_label_body_text_color_light
                    }
                )
            )
            nativeAdView.bodyView = bodyView
            clickableViews["body"] = bodyView
        }

        // At most two badges are shown; each available label takes the next free slot.
        firstImageBadge.visibility = View.GONE
        firstTextBadge.visibility = View.GONE
        secondImageBadge.visibility = View.GONE
        secondTextBadge.visibility = View.GONE
        // Counts filled badge slots, so it is 0, 1 or 2 after each block below. Priority runs
        // label text, label image, second label image, second label text. Example: with label
        // text, label image and second label image all present, the text takes the first slot, the
        // label image takes the second, and the second label image is dropped.
        var badgeCount = 0
        if (label1Text != null) {
            firstTextBadge.visibility = View.VISIBLE
            firstTextBadge.text = label1Text.text
            // A text colour from the asset wins; otherwise the default badge text colour resource
            // is used.
            label1Text.getTextColor(context)?.let { firstTextBadge.setTextColor(it) }
                ?: firstTextBadge.setTextColor(
                    getColor(
                        ResColor.gfp__ad__shopping_label_badge_text_color
                    )
                )
            // A background colour from the asset wins; otherwise the gradient drawable is applied.
            label1Text.getBgColor(context)?.let { firstTextBadge.setBackgroundColor(it) }
                ?: firstTextBadge.setBackground(
                    getDrawable(
                        DrawableRes.gfp__ad__shopping_label_badge_gradient
                    )
                )
            nativeAdView.putViewAsset(LABEL_TEXT_KEY, firstTextBadge)
            clickableViews[LABEL_TEXT_KEY] = firstTextBadge
            badgeCount += 1
        }
        // No limit check is needed here, since at most one slot can be taken yet; the image lands
        // in the first slot only when there is no label text.
        if (label1 != null) {
            badgeCount += 1
            val imageBadge = if (badgeCount == 1) firstImageBadge else secondImageBadge
            imageBadge.visibility = View.VISIBLE
            imageBadge.setImageDrawable(label1.drawable)
            nativeAdView.putImageAsset(LABEL_KEY, imageBadge)
            clickableViews[LABEL_KEY] = imageBadge
        }
        // Example: with only the second label image present, the count becomes 1 and it uses the
        // first image badge.
        if (label2 != null) {
            if (badgeCount < 2) {
                badgeCount += 1
                val imageBadge = if (badgeCount == 1) firstImageBadge else secondImageBadge
                imageBadge.visibility = View.VISIBLE
                imageBadge.setImageDrawable(label2.drawable)
                nativeAdView.putImageAsset(LABEL2_KEY, imageBadge)
                clickableViews[LABEL2_KEY] = imageBadge
            }
        }
        secondTextBadge.visibility = View.GONE
        // The second label text has the lowest priority. If nothing came before it, it reuses the
        // first text badge (count 1); otherwise it uses the second text badge (count 2).
        if (label2Text != null) {
            if (badgeCount < 2) {
                badgeCount += 1
                val textBadge = if (badgeCount == 1) firstTextBadge else secondTextBadge
                textBadge.visibility = View.VISIBLE
                textBadge.text = label2Text.text
                label2Text.getTextColor(context)?.let { textBadge.setTextColor(it) }
                    ?: textBadge.setTextColor(
                        getColor(ResColor.gfp__ad__shopping_label_badge_text_color)
                    )
                // Without an asset background colour this slot gets a fixed parsed colour, not the
                // gradient used for the first label text.
                label2Text.getBgColor(context)?.let { textBadge.setBackgroundColor(it) }
                    ?: textBadge.setBackgroundColor(Color.parseColor("#FF6968"))
                nativeAdView.putViewAsset(LABEL_TEXT2_KEY, textBadge)
                clickableViews[LABEL_TEXT2_KEY] = textBadge
            }
        }

        // The bottom divider is shown by default and hidden only when a CTA takes over the shared
        // container below.
        bottomDivider.visibility = View.VISIBLE
        bottomDivider.setBackgroundColor(
            getColor(
                if (isDarkMode) {
                    ResColor.gfp__ad__shopping_label_divider_color_dark
                } else {
                    ResColor.gfp__ad__shopping_label_divider_color_light
                }
            )
        )

        ctaView.visibility = View.GONE
        // The CTA and the bottom divider share ctaOrBottomDividerContainer;
        // measureAllChildrenWithRatio sizes that container by which of the two is showing.
        if (cta != null) {
            bottomDivider.visibility = View.GONE
            ctaView.visibility = View.VISIBLE
            ctaView.text = cta.text
            ctaView.setTextColor(
                getColor(
                    if (isDarkMode) {
                        ResColor.gfp__ad__shopping_label_cta_text_color_dark
                    } else {
                        ResColor.gfp__ad__shopping_label_cta_text_color_light
                    }
                )
            )
            ctaView.setBorderColor(getColor(
                if (isDarkMode) {
                    ResColor.gfp__ad__shopping_label_cta_border_color_dark
                } else {
                    ResColor.gfp__ad__shopping_label_cta_border_color_light
                }
            ))
            nativeAdView.callToActionView = ctaView
            clickableViews["call_to_action"] = ctaView
        }

        noticeView.visibility = View.GONE
        if (notice != null) {
            noticeView.visibility = View.VISIBLE
            noticeView.text = notice.text
            noticeView.setTextColor(
                getColor(
                    if (isDarkMode) {
                        ResColor.gfp__ad__shopping_label_notice_text_color_dark
                    } else {
                        ResColor.gfp__ad__shopping_label_notice_text_color_light
                    }
                )
            )
            nativeAdView.noticeView = noticeView
            clickableViews["notice"] = noticeView
        }

        // Ad choices is always handed to the ad view but is not put in the clickable map.
        nativeAdView.adChoicesView = adChoicesView
        return clickableViews
    }

    /**
     * Sets scaled text sizes and measures every child in order. Later steps read widths and
     * heights measured by earlier ones: advertiser and badges before the advertiser shrink, and
     * badges before the body. Expects binding to have set visibilities already, because sizeSpec
     * and the badge branches depend on them.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // The scale factor for all dimensions; for example, a height of 300 px against a base of
        // 200 px gives 1.5.
        val ratio = height.toFloat() / baseHeightInPixels
        val scaledGapMini = sizeSpec.scaledGapMini(ratio)

        advertiserView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            sizeSpec.scaledCtaGap(ratio)
        )
        // First pass at natural size, to learn how wide the advertiser text wants to be before the
        // row is checked for overflow.
        measureAtMost(advertiserView, width, height)
        val advertiserWidth = advertiserView.measuredWidth
        val advertiserHeight = advertiserView.measuredHeight

        newBadgeView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            sizeSpec.scaledIconGap(ratio)
        )
        measureAtMost(newBadgeView, width, height)
        val newBadgeWidth = newBadgeView.measuredWidth
        val scaledIconMargin = sizeSpec.scaledIconMargin(ratio)

        attentionBadgeView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            sizeSpec.scaledGapSmall(ratio)
        )
        measureAtMost(attentionBadgeView, width, height)
        val attentionWidth = attentionBadgeView.measuredWidth
        val scaledPadding = sizeSpec.scaledPaddingSmall(ratio)
        // Side padding is added only when the badge has content. Example: a measured width of 40
        // with padding 6 gives 52, while a width of 0 stays 0 so an empty badge takes no room.
        val attentionWidthWithPaddings = if (attentionWidth > 0) {
            (attentionWidth + scaledPadding * 2).toInt()
        } else 0
        val scaledGapLarge = sizeSpec.scaledGapLarge(ratio)
        measureExactly(
            attentionBadgeView,
            attentionWidthWithPaddings,
            sizeSpec.scaledPaddingLarge(ratio)
        )
        val attentionWidthWithGap = attentionWidthWithPaddings.toFloat()

        val contentWidth = sizeSpec.getInnerWidth(width, ratio)
        val contentWidthF = contentWidth.toFloat()

        // When the advertiser, the margin, the new badge and the attention badge (with its gap) do
        // not fit the inner width, the advertiser is re-measured exactly to the space left over.
        // Example: an inner width of 300, margin 8, new badge 40, gap 10 and attention 52 leave
        // the advertiser 190; with no attention badge it gets 252.
        if (contentWidthF < advertiserWidth + scaledIconMargin +
            newBadgeWidth + scaledGapLarge + attentionWidthWithGap
        ) {
            measureExactly(
                advertiserView, (contentWidthF - (
                        scaledIconMargin
                                + newBadgeWidth
                                + if (attentionWidthWithPaddings > 0) scaledGapLarge + attentionWidthWithGap else 0f
                        )
                ).toInt(), advertiserHeight
            )
        }

        // The top divider spans the inner content width at hairline thickness.
        measureExactly(topDivider, contentWidth, sizeSpec.scaledHairline(ratio))

        val scaledTitleMargins = sizeSpec.scaledTitleMargin(ratio)
        // The media container gets fixed scaled dimensions; its measured height is later used in
        // onLayout to centre the body and badge block vertically.
        measureExactly(
            mediaContainer,
            sizeSpec.scaledMediaWidth(ratio),
            scaledTitleMargins
        )

        // badges
        val bodyWidth = width - (sizeSpec.scaledPaddingMedium(ratio) + scaledGapMini)
        val scaledSpacingTiny = sizeSpec.scaledSpacingTiny(ratio)
        val scaledBadgeHeight = scaledSpacingTiny
        val scaledBadgeFontSize = sizeSpec.scaledIconSize(ratio)

        // Each badge container is measured only when one of its badges is visible, so a hidden
        // slot keeps whatever size it had from an earlier pass.
        if (isFirstBadgeVisible()) {
            if (firstTextBadge.visibility == View.VISIBLE) {
                val scaledBadgePadding = sizeSpec.scaledSpacingMini(ratio)
                firstTextBadge.setPadding(
                    scaledBadgePadding, firstTextBadge.paddingTop,
                    scaledBadgePadding, firstTextBadge.paddingBottom
                )
                firstTextBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledBadgeFontSize)

                // A bounded pass first gives the text badge its natural width; the exact pass then
                // clamps that width to bodyWidth and fixes the height.
                measureAtMost(firstBadgeContainer, width, scaledBadgeHeight)

                measureExactly(
                    firstBadgeContainer,
                    minOf(firstTextBadge.measuredWidth, bodyWidth),
                    scaledBadgeHeight
                )
            } else {
                // Image badges take the badge height and keep the drawable's proportions. Example:
                // height 20 with a 60x30 drawable gives width 40.
                val firstBadgeWidth = scaledBadgeHeight * getImageAspectRatio(firstImageBadge)
                measureExactly(firstBadgeContainer, firstBadgeWidth.toInt(), scaledBadgeHeight)
            }
        }

        if (isSecondBadgeVisible()) {
            if (secondTextBadge.visibility == View.VISIBLE) {
                val scaledBadgePadding = sizeSpec.scaledSpacingMini(ratio)
                secondTextBadge.setPadding(
                    scaledBadgePadding, secondTextBadge.paddingTop,
                    scaledBadgePadding, secondTextBadge.paddingBottom
                )
                secondTextBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledBadgeFontSize)

                measureAtMost(secondBadgeContainer, width, scaledBadgeHeight)

                measureExactly(
                    secondBadgeContainer,
                    minOf(secondTextBadge.measuredWidth, bodyWidth),
                    scaledBadgeHeight
                )
            } else {
                val secondBadgeWidth = scaledBadgeHeight * getImageAspectRatio(secondImageBadge)
                measureExactly(secondBadgeContainer, secondBadgeWidth.toInt(), scaledBadgeHeight)
            }
        }

        val firstBadgeHeight = firstBadgeContainer.measuredHeight
        val secondBadgeHeight = secondBadgeContainer.measuredHeight
        val scaledBadgeMargin = sizeSpec.scaledPaddingMini(ratio)
        val scaledBodyPadding = sizeSpec.scaledSpacingMicro(ratio)

        // Restoring the full line limit before measuring keeps a smaller limit from an earlier
        // pass from capping this one.
        bodyView.maxLines = MAX_BODY_LINES
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeSpec.scaledPaddingMicro(ratio))
        measureAtMost(bodyView, bodyWidth, height)
        // When the badges together are wider than the body, they will be stacked, so the body is
        // re-measured to the height left inside scaledTitleMargins after the badge stack, its
        // padding and margin.
        if (bodyWidth < getBadgesWidth(ratio)) {
            measureExactly(
                bodyView, bodyWidth,
                scaledTitleMargins - (scaledBodyPadding + firstBadgeHeight + scaledBadgeMargin + secondBadgeHeight)
            )
        }
        val bodyMeasuredHeight = bodyView.measuredHeight
        // Estimates the rendered line count from height, clamped to 1..3. Example: a height of 40
        // with a line height of 18 gives 2 (integer division); a height of 0 still gives 1.
        val actualLines = minOf(
            maxOf(bodyMeasuredHeight.div(bodyView.lineHeight), 1),
            MAX_BODY_LINES
        )
        bodyView.maxLines = actualLines
        // The limit and an exact re-measure are applied only when fewer than three lines fit; at
        // three the earlier measure is kept.
        if (actualLines != MAX_BODY_LINES) {
            measureExactly(bodyView, bodyWidth, bodyMeasuredHeight)
        }

        // The shared container is tall enough for the CTA when one is bound, and only
        // hairline-thin when it holds just the divider.
        if (ctaView.visibility == View.VISIBLE) {
            ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeSpec.scaledCtaHeight(ratio))
            measureExactly(
                ctaOrBottomDividerContainer,
                contentWidth,
                sizeSpec.scaledMediaHeight(ratio)
            )
        } else {
            measureExactly(
                ctaOrBottomDividerContainer,
                contentWidth,
                sizeSpec.scaledHairline(ratio)
            )
        }

        // Ad choices is measured first because the notice width is whatever remains after it and
        // the side gaps.
        measureAtMost(adChoicesView, width, sizeSpec.scaledAdChoicesHeight(ratio))
        // Example: width 360, gap 12, ad choices 20 and a small gap of 4 give a notice width of
        // 360 - (24 + 20 + 4) = 312.
        val noticeWidth =
            width - (scaledGapMini * 2 + adChoicesView.measuredWidth + sizeSpec.scaledSmallGap(ratio))
        noticeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeSpec.scaledBodyGap(ratio))
        measureExactly(noticeView, noticeWidth.toInt(), sizeSpec.scaledMediaGap(ratio))
    }

    /**
     * Places each child at scaled coordinates using the sizes from measureAllChildrenWithRatio, so
     * it relies on that method having run for the current visibilities.
     */
    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        val containerWidth = measuredWidth
        // Recomputes the same ratio as the measure pass from the measured height, so positions and
        // sizes scale together.
        val ratio = measuredHeight.toFloat() / baseHeightInPixels
        val scaledGapMini = sizeSpec.scaledGapMini(ratio)

        val advertiserWidth = advertiserView.measuredWidth
        val advertiserAndNewBadgeFontAreaDiff =
            advertiserView.measuredHeight - sizeSpec.scaledPaddingCta(ratio)
        // Shifts the advertiser up by half the difference between its measured height and the
        // scaled reference height. Example: a difference of 5 moves it up by 2 (integer division);
        // a difference of 0 leaves the base offset unchanged.
        val advertiserY =
            if (advertiserAndNewBadgeFontAreaDiff != 0) sizeSpec.scaledIconPadding(ratio) - (advertiserAndNewBadgeFontAreaDiff / 2) else sizeSpec.scaledIconPadding(
                ratio
            )
        advertiserView.layoutAt(scaledGapMini, advertiserY)

        // The new badge follows the advertiser's measured width, which may have been shrunk in the
        // measure pass.
        val newBadgeX = advertiserWidth + scaledGapMini + sizeSpec.scaledIconMargin(ratio)
        newBadgeView.layoutAt(newBadgeX, sizeSpec.scaledMediaPadding(ratio))

        // Right-aligned: its right edge sits one gap in from the container's right edge.
        val attentionBadgeX = containerWidth -
                (attentionBadgeView.measuredWidth + scaledGapMini)
        attentionBadgeView.layoutAt(attentionBadgeX, sizeSpec.scaledInnerMargin(ratio))

        topDivider.layoutAt(scaledGapMini, sizeSpec.scaledCtaPadding(ratio))

        mediaContainer.layoutAt(scaledGapMini, sizeSpec.scaledBodyMargin(ratio))

        val mediaContainerHeight = mediaContainer.measuredHeight
        val bodyTextWidth = bodyView.measuredWidth
        val bodyMeasuredHeight = bodyView.measuredHeight
        // The first badge's width offsets the second badge horizontally when the badges sit side
        // by side.
        val firstBadgeWidth = firstBadgeContainer.measuredWidth
        val firstBadgeHeight = firstBadgeContainer.measuredHeight
        val scaledBadgeMargin = sizeSpec.scaledPaddingMini(ratio)
        val scaledBadgePadding = sizeSpec.scaledSpacingMicro(ratio)
        val bodyWidth = getBadgesWidth(ratio)
        val bodyAreaHeight = getBodyAndBadgeHeight(ratio)
        // Centres the body and badge block against the media container height. Example: a media
        // height of 100 and a block of 60 give a top offset of 20; a taller block gets no offset.
        val scaledBodyMargins =
            if (mediaContainerHeight > bodyAreaHeight) ((mediaContainerHeight - bodyAreaHeight) / 2) else 0
        val scaledDescriptionAreaTopMargin = sizeSpec.scaledGapMedium(ratio)
        bodyView.layoutAt(
            sizeSpec.scaledPaddingMedium(ratio),
            scaledDescriptionAreaTopMargin + scaledBodyMargins
        )
        val firstBadgeXPosition = sizeSpec.scaledPaddingMedium(ratio)
        // Uses the same test as getBodyAndBadgeHeight: a body narrower than the combined badges
        // stacks the second badge under the first, and otherwise the two badges sit on one row
        // under the body.
        if (bodyTextWidth < bodyWidth) {
            firstBadgeContainer.layoutAt(
                firstBadgeXPosition,
                scaledDescriptionAreaTopMargin + bodyMeasuredHeight + scaledBadgePadding + scaledBodyMargins
            )
            secondBadgeContainer.layoutAt(
                firstBadgeXPosition,
                scaledDescriptionAreaTopMargin + bodyMeasuredHeight + scaledBadgePadding + scaledBodyMargins +
                        firstBadgeHeight + scaledBadgeMargin
            )
        } else {
            firstBadgeContainer.layoutAt(
                firstBadgeXPosition,
                scaledDescriptionAreaTopMargin + bodyMeasuredHeight + scaledBadgePadding + scaledBodyMargins
            )
            secondBadgeContainer.layoutAt(
                firstBadgeXPosition + firstBadgeWidth + scaledBadgeMargin,
                scaledDescriptionAreaTopMargin + bodyMeasuredHeight + scaledBadgePadding + scaledBodyMargins
            )
        }

        // The shared container sits at a fixed scaled top whether it holds the CTA or the divider.
        ctaOrBottomDividerContainer.layoutAt(
            scaledGapMini,
            sizeSpec.scaledCtaContainerTop(ratio)
        )

        noticeView.layoutAt(scaledGapMini, sizeSpec.scaledTotalWidthCta(ratio))

        // Ad choices is right-aligned in the same way as the attention badge.
        val adChoicesX = containerWidth - (adChoicesView.measuredWidth + scaledGapMini)

        adChoicesView.layoutAt(adChoicesX, sizeSpec.scaledTotalWidth(ratio))
    }

    /**
     * A slot counts as visible when either its text badge or its image badge is shown; binding
     * shows at most one of the two per slot.
     */
    fun isFirstBadgeVisible(): Boolean =
        firstTextBadge.visibility == View.VISIBLE || firstImageBadge.visibility == View.VISIBLE

    fun isSecondBadgeVisible(): Boolean =
        secondTextBadge.visibility == View.VISIBLE || secondImageBadge.visibility == View.VISIBLE

    /**
     * Width over height of the image's current drawable; binding only shows an image badge after
     * giving it a drawable.
     */
    fun getImageAspectRatio(imageView: ImageView): Float =
        (imageView.drawable.intrinsicWidth.toFloat()) / (imageView.drawable.intrinsicHeight.toFloat())

    /**
     * Total row width the badges would need when placed side by side, from their measured widths.
     * Example: widths 50 and 30 with margin 4 give 84; with only the first badge it is 50; with no
     * first badge its width counts as 0.
     */
    fun getBadgesWidth(ratio: Float): Int {

        var firstBadgeTopX = firstBadgeContainer.measuredWidth
        val secondBadgeTopY = secondBadgeContainer.measuredWidth
        val scaleBadgeMarginWidth = sizeSpec.scaledPaddingMini(ratio)

        if (!isFirstBadgeVisible()) {
            firstBadgeTopX = 0
        }

        val badgeWidth = if (isSecondBadgeVisible()) {
            secondBadgeTopY + scaleBadgeMarginWidth + firstBadgeTopX
        } else {
            firstBadgeTopX
        }
        return badgeWidth
    }

    // Size spec chosen by the view's measured width in dp.
    val sizeSpec: TemplateDimensions
        get() {
            // Recomputed on every read. The CTA visibility set during binding is passed into the
            // chosen spec, so reads before and after binding can differ.
            val hasCta = ctaView.visibility == View.VISIBLE
            val context = context
            // The first band the measured width fits picks the spec; for example, 300 dp falls
            // past 250 and within 320, so NativeAdSizeSpec is used. Widths above 414 dp use
            // CtaAdLayout.
            return when {

                measuredWidthInDp <= 250 -> VideoAdSizeSpec(context, hasCta)

                measuredWidthInDp <= 320 -> NativeAdSizeSpec(context, hasCta)

                measuredWidthInDp <= 360 -> NativeTemplateSizeSmall(context, hasCta)

                measuredWidthInDp <= 375 -> NativeTemplateSizeLarge(context, hasCta)

                measuredWidthInDp <= 414 -> CtaSlotLayout(context, hasCta)
                else -> CtaAdLayout(context, hasCta)
            }
        }

    /**
     * Height of the body plus its badges, as used for vertical centring in onLayout: the first
     * badge and its padding are added when visible, and the second badge and margin are added only
     * in the stacked case.
     */
    fun getBodyAndBadgeHeight(ratio: Float): Int {
        val bodyTextWidth = bodyView.measuredWidth
        var bodyMeasuredHeight = bodyView.measuredHeight

        val firstBadgeHeight = firstBadgeContainer.measuredHeight
        val secondBadgeHeight = secondBadgeContainer.measuredHeight
        val scaleBadgeMarginHeight = sizeSpec.scaledPaddingMini(ratio)

        val scaledBodyPadding = sizeSpec.scaledSpacingMicro(ratio)
        val badgeWidth = getBadgesWidth(ratio)

        if (isFirstBadgeVisible()) {
            bodyMeasuredHeight += scaledBodyPadding + firstBadgeHeight
        }

        // Stacking is decided by the same width comparison onLayout uses, so the centred height
        // matches the positions it produces.
        return if (bodyTextWidth < badgeWidth) {
            bodyMeasuredHeight + secondBadgeHeight + scaleBadgeMarginHeight
        } else {
            bodyMeasuredHeight
        }
    }

    /**
     * Keys shared by asset lookup, view registration and the clickable map; MAX_BODY_LINES caps
     * the body in the measure pass.
     */
    companion object {
        const val ATTENTION_BADGE_KEY = "attentionbadge"
        const val LABEL_TEXT_KEY = "labeltext"
        const val LABEL_TEXT2_KEY = "labeltext2"
        const val LABEL_KEY = "label"
        const val LABEL2_KEY = "label2"
        const val MAX_BODY_LINES = 3
    }
}
