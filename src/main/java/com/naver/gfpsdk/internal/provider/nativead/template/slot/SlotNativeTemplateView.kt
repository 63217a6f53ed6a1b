/*
 * Lays out one ad inside a slot, with its aspect ratio taken from a per-template case object whose
 * width and height in dp give the ratio, plus an optional height override. bindAndRenderingView
 * builds the resolved native ad, works out dark mode from the theme, calls
 * bindAndGetClickableViews, then renders the ad with those clickable views. Any failure is logged
 * and the inflated view is still returned. bindAndGetClickableViews sets the case and override
 * before subclasses bind through bindClickableViews, so the ratio is already recomputed.
 * Afterwards it turns the ad into one accessible element when a description exists.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.nas.common.ClickHandler
import com.naver.ads.ui.ResizeMode
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.provider.ProviderAdHelper
import com.naver.gfpsdk.internal.provider.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.provider.ResolvedNativeAd
import com.naver.gfpsdk.provider.NativeTemplateView
import ads.diagnostics.Logger
import ad.mediation.NativeAdOptions
import ad.mediation.isDarkMode
import com.fensatra.gartevex.R.string as ResString

abstract class SlotNativeTemplateView<TAspectRatioCase : SlotNativeTemplateView.AspectRatioCase>
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Changing the case recomputes and applies the ratio at once; assigning an equal value does
     * nothing.
     */
    var aspectRatioCase: TAspectRatioCase? = null
        set(value) {
            if (field != value) {
                field = value
                setAspectRatio(getAspectRatio())
            }
        }

    /**
     * When non-null, this replaces the case's height in baseHeightInDp and so changes the applied
     * ratio.
     */
    var baseHeightOverride: Float? = null
        set(value) {
            if (field != value) {
                field = value
                setAspectRatio(getAspectRatio())
            }
        }

    /**
     * No case is set yet during construction, so the ratio applied here is 0.
     */
    init {
        setAspectRatio(getAspectRatio())
        setResizeMode(ResizeMode.FILL)
    }

    /**
     * Zero stands for no case; otherwise it is width over height, e.g. a 360 by 180 case gives
     * 2.0.
     */
    final override fun getAspectRatio(): Float {
        return if (aspectRatioCase != null) baseWidthInDp / baseHeightInDp else 0.0F
    }

    /**
     * The override wins, then the case height, else 0.
     */
    override val baseHeightInDp: Float
        get() = baseHeightOverride ?: aspectRatioCase?.heightInDp ?: 0.0F

    override val baseWidthInDp: Float
        get() = aspectRatioCase?.widthInDp ?: 0.0F

    fun bindAndRenderingView(
        inflateView: GfpNativeAdView,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.AdRendererCallback,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        clickHandler: ClickHandler,
        indexInSlots: Int
    ): GfpNativeAdView {
        // Exceptions from creating, binding or rendering stop here, so the caller always gets
        // inflateView back.
        runCatching {
            val nativeAdData = ResolvedNativeAd.create(
                resolvedAdForTemplate,
                nativeAdOptions,
            ).apply {
                setAdEventListener(callback)
                setAdErrorListener(callback)
            }

            // Dark mode is decided against the inflated view's context, not this view's.
            val nativeTheme =
                ProviderAdHelper.getNativeTheme(nativeAdOptions).resolve()
            val isDarkMode = nativeTheme.isDarkMode(
                inflateView.context
            )

            val clickableViewMap = bindAndGetClickableViews(
                nativeAdView = inflateView,
                resolvedAdForTemplate = resolvedAdForTemplate,
                isDarkMode = isDarkMode,
                indexInSlots = indexInSlots
            )

            val nativeAdRenderingOptions = NativeNormalAdRenderingOptions(
                clickHandler = clickHandler,
                clickableViews = clickableViewMap,
                adView = inflateView,
                nativeAdOptions = nativeAdOptions,
            )

            nativeAdData.render(
                inflateView.context,
                nativeAdRenderingOptions
            )
        }.onFailure {
            Logger.i(
                "SlotNativeTemplateView",
                "Error on bindAndRenderingView(${it.message})"
            )
        }
        return inflateView
    }

    fun bindAndGetClickableViews(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        indexInSlots: Int,
        forceBaseHeight: Float? = null
    ): Map<String, View> {
        // The case is chosen by the slot template from this view, the ad and its slot index, then
        // stored, which reapplies the ratio.
        @Suppress("UNCHECKED_CAST")
        this.aspectRatioCase = resolvedAdForTemplate.slotNativeTemplate.getAspectRatioCase(
            this,
            resolvedAdForTemplate,
            indexInSlots
        ) as TAspectRatioCase
        // Passing no forceBaseHeight clears an earlier override, so each bind starts from the
        // case's own height.
        baseHeightOverride = forceBaseHeight
        val clickableViewMap = bindClickableViews(
            nativeAdView = nativeAdView,
            resolvedAdForTemplate = resolvedAdForTemplate,
            isDarkMode = isDarkMode
        )

        // With a description, the whole ad is read as one focusable element.
        description
            ?.takeUnless { it.isBlank() }
            ?.apply {
                // Children and their descendants are hidden from accessibility services, while the
                // container carries the description and takes focus.
                val childrenCount: Int = nativeAdView.childCount
                for (i in 0 until childrenCount) {
                    nativeAdView.getChildAt(i).importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
                nativeAdView.contentDescription = this
                nativeAdView.isFocusable = true
            }
        return clickableViewMap
    }

    /**
     * Subclasses return the text to announce; null or blank text leaves accessibility as the
     * binding left it.
     */
    open val description: CharSequence?
        get() = null

    /**
     * Yields null when the view is INVISIBLE or GONE, so hidden text is left out.
     */
    fun TextView.visibleTextOrNull(): CharSequence? =
        if (this.visibility == VISIBLE) this.text else null

    interface AspectRatioCase {
        val widthInDp: Float
        val heightInDp: Float
    }

    /**
     * Runs after the case and override are set, so subclasses see the final size; returns the
     * views to make clickable, keyed by string.
     */
    abstract fun bindClickableViews(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean
    ): Map<String, View>

    /**
     * Falls back to a packaged string when there is no main_image asset or its alt text is null.
     */
    fun getMainImageDescription(resolvedAdForTemplate: ResolvedAdForTemplate): String {
        return resolvedAdForTemplate.getImageAsset("main_image")
            ?.altText ?: resources.getString(ResString.gfp__ad__native_image_ad_desc)
    }
}
