/*
 * Shows an ad-feedback overlay on top of an ad and steps it through the states of `status`. In
 * IDLE only `adChoicesContainer` shows. Tapping the ad-choices view either reports a privacy click
 * or opens CONFIRM. The confirm positive button opens FEEDBACK, and picking a mute reason sets
 * BLOCKED and notifies `listener`. `bindOptions` must run before any of this works, because it
 * wires the buttons, builds the reason buttons and creates the icon. The `status` setter is the
 * one place that switches panel visibility and notifies callbacks, and the `theme` setter
 * recolours everything. `onMeasure` scales titles, buttons and gaps to the view's height.
 */
package com.naver.gfpsdk.internal.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import ad.core.ViewExtensions
import ad.mediation.AdFeedbackOption
import ad.mediation.AdTheme
import ad.mediation.MuteReasonProvider
import ad.mediation.isDarkMode
import com.fensatra.gartevex.R.drawable as DrawableRes
import com.fensatra.gartevex.R.color as ResColor
import com.fensatra.gartevex.R.dimen as ResDimen
import com.fensatra.gartevex.R.id as ResId
import com.fensatra.gartevex.R.layout as ResLayout
import com.fensatra.gartevex.R.string as ResString
import app.nas.common.ViewMeasureUtils
import com.naver.ads.ui.NasTextView
import com.naver.ads.ui.ResizedImageSpan
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpAdMuteView
import com.naver.gfpsdk.internal.provider.admute.AdMuteButtonsLayout

/**
 * The touch listener set in `init` consumes events without calling `performClick`, which is what
 * this suppression covers.
 */
@SuppressLint("ClickableViewAccessibility")
class AdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GfpAdMuteView(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * Input to `bindOptions`. `NativeAd` supplies an existing `GfpAdChoicesView` to hold the icon,
     * while `NativeSimpleAd` makes `bindOptions` create its own view and place it inside
     * `adChoicesContainer`.
     */
    sealed class AdMuteOptions(
        open val adChoicesData: AdFeedbackOption,
        open val resolvedTheme: AdTheme
    ) {
        /**
         * `renderAdChoicesSingleIcon` only matters when `adChoicesView.getIconResId` returns null;
         * it then selects the single-icon branch of `updateIconResource`.
         */
        data class NativeAd(
            override val adChoicesData: AdFeedbackOption,
            override val resolvedTheme: AdTheme,
            val adChoicesView: GfpAdChoicesView,
            val renderAdChoicesSingleIcon: Boolean
        ) : AdMuteOptions(adChoicesData, resolvedTheme)

        /**
         * `adChoicePlacement` maps to gravity in `bindOptions`: 0 is top-left, 2 is bottom-left, 3
         * is bottom-right and any other value is top-right. `placeInAdViewCorner` is copied into
         * `isPlaceInAdViewCorner`.
         */
        data class NativeSimpleAd(
            override val adChoicesData: AdFeedbackOption,
            override val resolvedTheme: AdTheme,
            val adChoicePlacement: Int,
            val placeInAdViewCorner: Boolean
        ) : AdMuteOptions(adChoicesData, resolvedTheme)
    }

    /**
     * Invoked by the `status` setter with the new value, before the backing field changes.
     */
    fun interface StatusChangeCallback {
        fun onStatusChanged(status: AdCategoryBuilder)
    }

    private val confirmContainer: RelativeLayout
    private val confirmBackButton: ImageView
    private val confirmTitleView: TextView
    private val confirmSpaceView: View
    private val confirmButtonsLayout: AdMuteButtonsLayout
    private val confirmPositiveButton: TextView
    private val confirmNegativeButton: TextView
    /**
     * These four defaults are captured in `init` straight after inflation, so `bindOptions` can
     * restore the layout's own back-button visibility, texts and description when a view that was
     * bound to OptOut is rebound to another option.
     */
    private val confirmBackButtonDefaultVisibility: Int
    private val confirmPositiveDefaultText: CharSequence
    private val confirmNegativeDefaultText: CharSequence
    private val confirmNegativeDefaultDescription: CharSequence?

    private val feedbackContainer: RelativeLayout
    private val feedbackTitleView: TextView
    private val feedbackSpaceView: View
    private val feedbackButtonsLayout: AdMuteButtonsLayout

    private val etcContainer: RelativeLayout
    private val naverLogoView: ImageView
    private val blockTitleView: TextView

    /**
     * Holds the reason buttons built by `bindOptions` so that `onMeasure` can resize them and
     * `applyThemeColors` can recolour them. It is cleared together with `feedbackButtonsLayout`'s
     * children on every bind.
     */
    private val feedbackViews = mutableListOf<TextView>()

    var listener: GfpAdMuteView.AdMuteListener? = null

    /**
     * Every assignment, even of the current value, reapplies all colours and the background.
     */
    var theme: AdTheme = AdTheme.LIGHT
        set(value) {
            field = value
            applyThemeColors()
        }

    /**
     * Every assignment first hides all five switchable views and then shows only those for the new
     * state. Any value not listed in the `when` leaves them all hidden.
     */
    var status: AdCategoryBuilder = AdCategoryBuilder.IDLE
        set(value) {
            with(adChoicesContainer) { visibility = View.GONE }
            with(naverLogoView) { visibility = View.GONE }
            with(confirmContainer) { visibility = View.GONE }
            with(feedbackContainer) { visibility = View.GONE }
            with(blockTitleView) { visibility = View.GONE }

            when (value) {
                AdCategoryBuilder.IDLE -> {
                    adChoicesContainer.visibility = View.VISIBLE
                }
                AdCategoryBuilder.CONFIRM -> {
                    naverLogoView.visibility = View.VISIBLE
                    confirmContainer.visibility = View.VISIBLE
                    // The focus event sends accessibility services to the title of the panel that
                    // just appeared; FEEDBACK and BLOCKED do the same below.
                    confirmTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                AdCategoryBuilder.FEEDBACK -> {
                    naverLogoView.visibility = View.VISIBLE
                    feedbackContainer.visibility = View.VISIBLE
                    feedbackTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                AdCategoryBuilder.BLOCKED -> {
                    naverLogoView.visibility = View.VISIBLE
                    blockTitleView.visibility = View.VISIBLE
                    blockTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                else -> Unit
            }

            // Callbacks run before `field = value`, so a callback that reads `status` still sees
            // the previous state, and one that assigns `status` re-enters this setter.
            statusChangeCallbacks.forEach { it.onStatusChanged(value) }

            field = value
            // This must come after the assignment because `updateBackgroundColor` reads `status`.
            updateBackgroundColor()
        }

    private val statusChangeCallbacks = mutableListOf<StatusChangeCallback>()

    /**
     * A callback added twice is stored twice and notified twice on each change.
     */
    fun addStatusChangeCallback(statusChangeCallback: StatusChangeCallback) {
        statusChangeCallbacks.add(statusChangeCallback)
    }

    /**
     * `MutableList.remove` drops only the first matching entry, so a callback added twice needs
     * two removals.
     */
    fun removeStatusChangeCallback(statusChangeCallback: StatusChangeCallback) {
        statusChangeCallbacks.remove(statusChangeCallback)
    }

    /**
     * These getters read the dimension resources again on every access, so each `onMeasure` pass
     * uses the current resource values.
     */
    private val titleTextSize get() = getDimensionPixelSize(ResDimen.gfp__ad__ad_mute_base_title_text_size)
    private val buttonHorizontalSpace get() = getDimensionPixelSize(ResDimen.gfp__ad__ad_mute_button_horizontal_space)
    private val feedbackListMinVerticalMargin get() = getDimensionPixelSize(ResDimen.gfp__ad__ad_mute_feedback_list_min_vertical_margin)

    /**
     * Depends on `theme` at the time it is read, so it must be read after `theme` is set.
     */
    private val privacyIconRes get() = if (theme.isDarkMode(context)) DrawableRes.gfp__ad__icon_privacy_dark else DrawableRes.gfp__ad__icon_privacy_light
    private val smallBaseHeight get() = getDimensionPixelSize(ResDimen.gfp__ad__ad_mute_small_base_height)
    private val verticalSpace get() = getDimensionPixelSize(ResDimen.gfp__ad__ad_mute_vertical_space)
    private val baseHeight get() = getDimensionPixelSize(ResDimen.gfp__ad__ad_mute_base_height)
    private val baseTitleHeight get() = getDimensionPixelSize(ResDimen.gfp__ad__ad_mute_base_title_height)
    private val baseButtonHeight get() = getDimensionPixelSize(ResDimen.gfp__ad__ad_mute_base_button_height)
    private val baseButtonTextSize get() = getDimensionPixelSize(ResDimen.gfp__ad__ad_mute_base_button_text_size)

    /**
     * Replaced on every `bindOptions`; the previous instance is first detached from its parent.
     */
    var adIconView: ImageView? = null

    init {
        // The layout must be inflated first, because the `requireViewById` calls below need its
        // children.
        inflate(context, ResLayout.gfp__ad__ad_mute, this)

        confirmContainer = requireViewById<RelativeLayout>(ResId.gfp__ad__ad_mute_confirm_container)
        confirmBackButton = requireViewById<ImageView>(ResId.gfp__ad__ad_mute_confirm_back_btn)
        confirmTitleView = requireViewById<TextView>(ResId.gfp__ad__ad_mute_confirm_title_view)
        confirmSpaceView = requireViewById<View>(ResId.gfp__ad__ad_mute_confirm_space_view)
        confirmButtonsLayout = requireViewById<AdMuteButtonsLayout>(ResId.gfp__ad__ad_mute_confirm_buttons_view)
        confirmPositiveButton = requireViewById<TextView>(ResId.gfp__ad__ad_mute_confirm_positive_btn)
        confirmNegativeButton = requireViewById<TextView>(ResId.gfp__ad__ad_mute_confirm_negative_btn)
        // These are read before any bind can change them, so they hold the inflated layout's
        // values.
        confirmBackButtonDefaultVisibility = confirmBackButton.visibility
        confirmPositiveDefaultText = confirmPositiveButton.text
        confirmNegativeDefaultText = confirmNegativeButton.text
        confirmNegativeDefaultDescription = confirmNegativeButton.contentDescription

        feedbackContainer = requireViewById<RelativeLayout>(ResId.gfp__ad__ad_mute_feedback_container)
        feedbackTitleView = requireViewById<TextView>(ResId.gfp__ad__ad_mute_feedback_title_view)
        feedbackSpaceView = requireViewById<View>(ResId.gfp__ad__ad_mute_feedback_space_view)
        feedbackButtonsLayout = requireViewById<AdMuteButtonsLayout>(ResId.gfp__ad__ad_mute_feedback_buttons_view)

        etcContainer = requireViewById<RelativeLayout>(ResId.gfp__ad__ad_mute_etc_container)
        naverLogoView = requireViewById<ImageView>(ResId.gfp__ad__ad_mute_naver_logo)
        blockTitleView = requireViewById<TextView>(ResId.gfp__ad__ad_mute_block_title_view)

        // Outside IDLE the overlay consumes every touch so the ad underneath gets none; in IDLE it
        // returns false and leaves handling to the view's normal touch processing.
        setOnTouchListener { _, _ ->
            status != AdCategoryBuilder.IDLE
        }

        // `theme` is set first; its setter ends in `updateBackgroundColor`, which reads the
        // initial IDLE status. Assigning `status` explicitly runs its setter, which the property
        // initializer does not, and `statusChangeCallbacks` is already initialised above this
        // block, so the setter finds an empty list.
        theme = AdTheme.LIGHT
        status = AdCategoryBuilder.IDLE

        // On API 26 and above, excludes this view and all its descendants from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // `resolveSize` honours EXACTLY and AT_MOST specs and falls back to the suggested minimum
        // under UNSPECIFIED.
        val actualWidth = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val actualHeight = resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        // 광고 영역의 사이즈에 비례해 세부 엘레멘트의 크기를 조정한다.
        var baseItemHeight = smallBaseHeight - verticalSpace * 2
        // Three height bands decide the sizing. Below the small item height, everything scales
        // with the available height. At or above the large item height, the large item height is
        // used with the dimension-resource sizes. Between the two, the item height stays at the
        // small value.
        val largeBatchItemHeight = baseHeight - verticalSpace * 2
        val afterSpaceHeight = actualHeight - verticalSpace * 2
        var baseTitleHeightRatio = baseTitleHeight.toFloat()
        var baseButtonHeightRatio = baseButtonHeight.toFloat()
        var baseTitleTextSizeRatio = titleTextSize.toFloat()
        var baseButtonTextSizeRatio = baseButtonTextSize.toFloat()

        if (afterSpaceHeight < baseItemHeight) {
            // baseItemHeight 보다 작다면 비례해서 작게 그린다.
            baseItemHeight = afterSpaceHeight
            // Example: with `smallBaseHeight` 120, `verticalSpace` 10 and an `actualHeight` of 80,
            // `afterSpaceHeight` is 60, below 100. That gives a title height of 16.8, a button
            // height of about 34.0 and a gap (`warpSpace`) of 9.2. Text sizes are derived from the
            // title height minus 2dp, and the button text size a further 1dp smaller.
            baseTitleHeightRatio = baseItemHeight * 0.28f
            baseButtonHeightRatio = baseItemHeight * 0.566667f
            baseTitleTextSizeRatio = baseTitleHeightRatio - dpToPixelsFloat(2f)
            baseButtonTextSizeRatio = baseTitleTextSizeRatio - dpToPixelsFloat(1f)
        } else if (afterSpaceHeight >= largeBatchItemHeight) {
            // largeBatchItemHeight 이상이라면 large 기준 높이로 그린다.
            baseItemHeight = largeBatchItemHeight
        }
        // This gap between title and buttons feeds both `feedbackSpaceView` and
        // `confirmSpaceView`.
        val warpSpace = baseItemHeight - (baseTitleHeightRatio + baseButtonHeightRatio)

        // 아이콘이 있는 부분을 어느 상황에서라도 Wrap contents로 유지하고, 나머지는 크기에 맞게 조정한다.
        ViewMeasureUtils.measureExactly(
            adChoicesContainer,
            adChoicesContainer.layoutParams.width,
            adChoicesContainer.layoutParams.height
        )
        ViewMeasureUtils.measureExactly(etcContainer, actualWidth, actualHeight)

        // feedback
        feedbackTitleView.layoutParams.height = baseTitleHeightRatio.toInt()
        feedbackTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTitleTextSizeRatio)
        feedbackSpaceView.layoutParams.height = warpSpace.toInt()

        feedbackViews.forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseButtonTextSizeRatio)
        }
        // `childHeight` is assigned before `computeGridHeight` is called below.
        feedbackButtonsLayout.childHeight = baseButtonHeightRatio

        // `omitSpace` is everything above the buttons. Example: with `actualHeight` 200,
        // `omitSpace` 50, a one-column grid height of 150, a two-column grid height of 90 and a
        // minimum margin of 10, the one-column check leaves 0, which is not above 20. The
        // two-column check leaves 60, so the column size is 2.
        val omitSpace = warpSpace + baseTitleHeightRatio
        val twoBatchOmitHeight =
            actualHeight - (omitSpace + feedbackButtonsLayout.computeGridHeight(2))

        // The fallback value -1 is handed to `AdMuteButtonsLayout` unchanged when even two columns
        // leave no more than twice the minimum margin.
        feedbackButtonsLayout.columnSize = when {
            actualHeight - (omitSpace + feedbackButtonsLayout.computeGridHeight(1)) > feedbackListMinVerticalMargin * 2 -> 1
            !(twoBatchOmitHeight > feedbackListMinVerticalMargin * 2) -> -1 // 부분적으로 버튼이 보여야함을 강제한다.
            else -> 2
        }

        ViewMeasureUtils.measureExactly(feedbackContainer, actualWidth, actualHeight)

        // confirm
        confirmSpaceView.layoutParams.height = warpSpace.toInt()
        confirmTitleView.layoutParams.height = baseTitleHeightRatio.toInt()
        confirmTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTitleTextSizeRatio)

        confirmPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseButtonTextSizeRatio)
        confirmNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseButtonTextSizeRatio)
        confirmButtonsLayout.childHeight = baseButtonHeightRatio
        // The confirm buttons copy the column count chosen for the feedback reasons, so both
        // panels lay out their buttons in the same way.
        confirmButtonsLayout.columnSize = feedbackButtonsLayout.columnSize

        ViewMeasureUtils.measureExactly(confirmContainer, actualWidth, actualHeight)

        // The view always reports the resolved size; its children never change it.
        setMeasuredDimension(actualWidth, actualHeight)
    }

    private fun updateBackgroundColor() {
        // In IDLE the background is transparent so the ad stays visible around the icon; in any
        // other state an opaque theme colour covers the ad.
        val backgroundColor = if (status == AdCategoryBuilder.IDLE) {
            Color.TRANSPARENT
        } else if (theme.isDarkMode(context)) {
            getColor(ResColor.gfp__ad__ad_mute_background_color_dark)
        } else {
            getColor(ResColor.gfp__ad__ad_mute_background_color_light)
        }
        setBackgroundColor(backgroundColor)
    }

    /**
     * `confirmPositiveButton` gets only a background here, and its text colour is never set by
     * this method. The reason buttons are recoloured only if they already exist in
     * `feedbackViews`.
     */
    private fun applyThemeColors() {
        if (theme.isDarkMode(context)) {
            naverLogoView.setImageDrawable(getDrawable(DrawableRes.gfp__ad__naver_text_logo_dark))
            confirmBackButton.setImageDrawable(getDrawable(DrawableRes.gfp__ad__ad_mute_back_dark))
            confirmTitleView.setTextColor(getColor(ResColor.gfp__ad__ad_mute_font_color_dark))

            confirmPositiveButton.background =
                getDrawable(DrawableRes.gfp__ad__ad_mute_positive_button_dark)
            confirmNegativeButton.background =
                getDrawable(DrawableRes.gfp__ad__ad_mute_negative_button_dark)
            confirmNegativeButton.setTextColor(getColor(ResColor.gfp__ad__ad_mute_font_color_dark))

            feedbackTitleView.setTextColor(getColor(ResColor.gfp__ad__ad_mute_font_color_dark))
            feedbackViews.forEach { textView ->
                textView.background =
                    getDrawable(DrawableRes.gfp__ad__ad_mute_negative_button_dark)
                textView.setTextColor(getColor(ResColor.gfp__ad__ad_mute_font_color_dark))
            }

            blockTitleView.setTextColor(getColor(ResColor.gfp__ad__ad_mute_block_title_color_dark))
        } else {
            naverLogoView.setImageDrawable(getDrawable(DrawableRes.gfp__ad__naver_text_logo_light))
            confirmBackButton.setImageDrawable(getDrawable(DrawableRes.gfp__ad__ad_mute_back_light))
            confirmTitleView.setTextColor(getColor(ResColor.gfp__ad__ad_mute_font_color_light))

            confirmPositiveButton.background =
                getDrawable(DrawableRes.gfp__ad__ad_mute_positive_button_light)
            confirmNegativeButton.background =
                getDrawable(DrawableRes.gfp__ad__ad_mute_negative_button_light)
            confirmNegativeButton.setTextColor(getColor(ResColor.gfp__ad__ad_mute_font_color_light))

            feedbackTitleView.setTextColor(getColor(ResColor.gfp__ad__ad_mute_font_color_light))
            feedbackViews.forEach { textView ->
                textView.background =
                    getDrawable(DrawableRes.gfp__ad__ad_mute_negative_button_light)
                textView.setTextColor(getColor(ResColor.gfp__ad__ad_mute_font_color_light))
            }

            blockTitleView.setTextColor(getColor(ResColor.gfp__ad__ad_mute_block_title_color_light))
        }

        // This runs after every theme change, so the background matches the new theme in any
        // non-IDLE state.
        updateBackgroundColor()
    }

    private fun updateIconResource(
        adChoicesView: GfpAdChoicesView,
        renderAdChoicesSingleIcon: Boolean,
        adChoicesData: AdFeedbackOption
    ) {
        // When no icon view exists yet, this does nothing.
        val iconView = adIconView ?: return
        // An icon id supplied by `adChoicesView` wins. Otherwise the single-icon set maps AdMute
        // to a close icon and both Privacy and OptOut to the privacy icon, while the combined set
        // maps AdMute to ad-and-close, Privacy to privacy and OptOut to opt-out-close, each chosen
        // by dark mode.
        val resourceId = adChoicesView.getIconResId(theme.isDarkMode(adChoicesView.context)) ?: if (renderAdChoicesSingleIcon) {
            when (adChoicesData) {
                is AdFeedbackOption.AdMute -> {
                    if (theme.isDarkMode(context)) {
                        DrawableRes.gfp__ad__ad_mute_ad_close_dark
                    } else {
                        DrawableRes.gfp__ad__ad_mute_ad_close_light
                    }
                }
                is AdFeedbackOption.Privacy -> privacyIconRes
                is AdFeedbackOption.OptOut -> privacyIconRes
            }
        } else {
            when (adChoicesData) {
                is AdFeedbackOption.AdMute -> {
                    if (theme.isDarkMode(context)) {
                        DrawableRes.gfp__ad__ad_mute_ad_and_close_dark
                    } else {
                        DrawableRes.gfp__ad__ad_mute_ad_and_close_light
                    }
                }
                is AdFeedbackOption.Privacy -> privacyIconRes
                is AdFeedbackOption.OptOut -> {
                    if (theme.isDarkMode(context)) {
                        DrawableRes.gfp__ad__optout_close_dark
                    } else {
                        DrawableRes.gfp__ad__optout_close_light
                    }
                }
            }
        }

        iconView.setImageResource(resourceId)
    }

    /**
     * Order matters in this method: it configures the confirm panel, rebuilds the reason buttons,
     * applies the theme to them, creates a new icon, picks or creates the ad-choices view, and
     * then sets the icon and the click handling.
     */
    @SuppressLint("RtlHardcoded")
    internal fun bindOptions(adMuteOptions: AdMuteOptions) {
        val adChoicesData = adMuteOptions.adChoicesData
        val resolvedTheme = adMuteOptions.resolvedTheme

        // For OptOut, the back button returns to IDLE, and the negative button reports
        // `privacyUrl` instead of dismissing.
        if (adMuteOptions.adChoicesData is AdFeedbackOption.OptOut) {
            confirmBackButton.visibility = View.VISIBLE
            confirmBackButton.setOnClickListener {
                status = AdCategoryBuilder.IDLE
            }

            confirmPositiveButton.text =
                getString(ResString.gfp__ad__ad_mute_positive_text_with_privacy)

            val spannable = SpannableString(getString(ResString.gfp__ad__ad_mute_negative_text_with_privacy))
            // The span covers the final character of the string, so that character is drawn as the
            // privacy image.
            spannable.setSpan(
                ResizedImageSpan(context, DrawableRes.gfp__ad__icon_privacy_beside_text),
                spannable.length - 1,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            confirmNegativeButton.text = spannable
            confirmNegativeButton.contentDescription =
                getString(ResString.gfp__ad__ad_mute_negative_text_with_privacy_desc)
            confirmNegativeButton.setOnClickListener {
                listener?.onPrivacyClicked((adMuteOptions.adChoicesData as AdFeedbackOption.OptOut).privacyUrl)
            }
        } else {
            // Any non-OptOut option restores the defaults captured in `init`, and the negative
            // button simply returns to IDLE.
            confirmBackButton.visibility = confirmBackButtonDefaultVisibility
            confirmPositiveButton.text = confirmPositiveDefaultText
            confirmNegativeButton.text = confirmNegativeDefaultText
            confirmNegativeButton.contentDescription = confirmNegativeDefaultDescription
            confirmNegativeButton.setOnClickListener {
                status = AdCategoryBuilder.IDLE
            }
        }

        // With every option, the positive button leads to the reason list.
        confirmPositiveButton.setOnClickListener {
            status = AdCategoryBuilder.FEEDBACK
        }

        // Both lists are cleared so that rebinding does not duplicate reasons. An option that is
        // not a `MuteReasonProvider` leaves the feedback panel with no buttons.
        feedbackViews.clear()
        feedbackButtonsLayout.removeAllViews()
        if (adChoicesData is MuteReasonProvider) {
            adChoicesData.getMuteReasons().forEach { feedback ->
                val textView = NasTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    setTextColor(getColor(ResColor.gfp__ad__ad_mute_font_color_light))
                    setText(feedback.descriptionResId)
                    gravity = Gravity.CENTER
                    background = getDrawable(DrawableRes.gfp__ad__ad_mute_negative_button_light)
                    setOnClickListener {
                        // BLOCKED is set first, so the panels and callbacks update before
                        // `onAdMuted` receives the chosen reason.
                        status = AdCategoryBuilder.BLOCKED
                        listener?.onAdMuted(feedback)
                    }
                    setPadding(buttonHorizontalSpace, 0, buttonHorizontalSpace, 0)
                }
                feedbackViews.add(textView)
                feedbackButtonsLayout.addView(textView)
            }
        }
        // This is assigned after the reason buttons exist, so `applyThemeColors` gives them the
        // resolved theme.
        theme = resolvedTheme

        // The previous icon is removed from whatever parent it had, so it does not remain in an
        // earlier ad-choices view.
        adIconView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        adIconView = ImageView(
            context
        ).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            contentDescription = resources.getString(ResString.gfp__ad__ad_mute_icon_desc)
        }

        val adChoicesView: GfpAdChoicesView
        val renderAdChoicesSingleIcon: Boolean

        when (adMuteOptions) {
            is AdMuteOptions.NativeAd -> {
                adChoicesView = adMuteOptions.adChoicesView
                renderAdChoicesSingleIcon = adMuteOptions.renderAdChoicesSingleIcon
            }
            is AdMuteOptions.NativeSimpleAd -> {
                val adChoicePlacement = adMuteOptions.adChoicePlacement

                // A new view is created on each bind and replaces everything inside
                // `adChoicesContainer`.
                adChoicesView = GfpAdChoicesView(context)
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                with(adChoicesView) {
                    val rightMargin = getDimensionPixelSize(ResDimen.gfp__ad__ad_choice_right_margin)
                    val topMargin = getDimensionPixelSize(ResDimen.gfp__ad__ad_choice_top_margin)
                    // The right-margin dimension is applied to both sides and the top margin to
                    // both top and bottom, so the spacing stays the same whichever corner gravity
                    // places the view in.
                    lp.setMargins(rightMargin, topMargin, rightMargin, topMargin)
                }

                this.isPlaceInAdViewCorner = adMuteOptions.placeInAdViewCorner
                lp.gravity = when (adChoicePlacement) {
                    0 -> Gravity.TOP or Gravity.LEFT
                    2 -> Gravity.BOTTOM or Gravity.LEFT
                    3 -> Gravity.BOTTOM or Gravity.RIGHT
                    else -> Gravity.TOP or Gravity.RIGHT
                }

                with(adChoicesView) {
                    layoutParams = lp
                }

                adChoicesContainer.run {
                    removeAllViews()
                    addView(adChoicesView)
                }

                // Simple ads always use the combined icon set unless the view supplies its own
                // icon.
                renderAdChoicesSingleIcon = false
            }
        }

        // `adIconView` was assigned just above, so the early return inside `updateIconResource`
        // does not trigger here.
        updateIconResource(adChoicesView, renderAdChoicesSingleIcon, adChoicesData)
        // For `NativeAd`, the icon goes into the caller's view, which is not added to
        // `adChoicesContainer` here.
        adChoicesView.addView(adIconView)
        // Privacy options report `privacyUrl` straight away and skip the confirm panel; AdMute and
        // OptOut open CONFIRM.
        adChoicesView.setOnClickListener {
            if (adChoicesData is AdFeedbackOption.Privacy) {
                listener?.onPrivacyClicked(adChoicesData.privacyUrl)
            } else {
                status = AdCategoryBuilder.CONFIRM
            }
        }
    }
}
