/*
 * Shows one media view centered in a FrameLayout, with an optional styled background behind it and
 * a badge layer and an overlay layer above it. Children stack from bottom to top as background
 * (index 0), media view, badge container, additional container, and the add, front, and remove
 * overrides keep this order. onMeasure sizes the whole view from the media view and stretches the
 * other layers to match, and onLayout centers every visible child. applyStyle, applyMargins,
 * setAlphaOnBackground, and setShadowRadius all act on the ShadowView held at index 0 of the
 * background container. setNativeSimpleAd moves the api link to this view and starts tracking.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.internal.provider.NdaMediaView
import adview.NativeAdViewMarker
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.naver.gfpsdk.internal.ShadowView
import com.naver.gfpsdk.internal.StyleRecord
import com.naver.gfpsdk.provider.NativeSimpleApi
import app.nas.common.ViewMeasureUtils
import app.nas.common.checkNotNull
import ad.core.ViewExtensions
import ads.diagnostics.Logger
import ad.mediation.NativeSimpleAdapter

class GfpNativeSimpleAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NativeAdViewMarker, ViewExtensions {
    companion object {
        private val logTag: String = GfpNativeSimpleAdView::class.java.simpleName
    }

    /**
     * Created the first time applyStyle runs; holds a single ShadowView at index 0.
     */
    internal var backgroundContainer: BackgroundContainer? = null
    /**
     * Pixel margins shared by applyStyle and applyMargins; applyMargins changes this same object
     * in place.
     */
    internal var backgroundLayoutParams: LayoutParams? = null

    /**
     * Measured first in onMeasure; its measured size sets this view's size.
     */
    val mediaView = NdaMediaView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
    }

    val additionalContainer = FrameLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Kept just below the additional container and above everything else.
     */
    val badgeContainer = FrameLayout(context)

    internal var api: NativeSimpleApi? = null

    init {
        addView(mediaView)
        addView(badgeContainer)
        addView(additionalContainer)
    }

    internal fun applyStyle(style: StyleRecord?) {
        // Does nothing when there is no style and no background yet. With a null style and an
        // existing background, the margins reset to 0.
        if (backgroundContainer == null && style == null) return

        // Converts dp to pixels; a missing style or margin gives 0.
        backgroundLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            setMargins(
                this@GfpNativeSimpleAdView.dpToPixelsInt(style?.leftMargin?.toFloat() ?: 0f),
                this@GfpNativeSimpleAdView.dpToPixelsInt(style?.topMargin?.toFloat() ?: 0f),
                this@GfpNativeSimpleAdView.dpToPixelsInt(style?.rightMargin?.toFloat() ?: 0f),
                this@GfpNativeSimpleAdView.dpToPixelsInt(style?.bottomMargin?.toFloat() ?: 0f),
            )
        }

        // update style of the existing background, otherwise create a new one
        backgroundContainer?.getChildAt(0)?.let { v ->
            v.layoutParams = backgroundLayoutParams
            // Only a ShadowView child has its style updated; the new layout params apply to any
            // child.
            if (v is ShadowView) {
                v.applyStyle(style)
            }
        } ?: run {
            backgroundContainer = BackgroundContainer(context).apply {
                // 0 means no width cap; see onMeasure.
                maxWidth = dpToPixelsInt(style?.maxWidth?.toFloat() ?: 0f)
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER
                )
            }

            backgroundContainer?.addView(ShadowView(context).apply {
                applyStyle(style)
                layoutParams = backgroundLayoutParams
            }, 0)
        }

        backgroundContainer?.let { v ->
            removeView(v)
            // Re-adding at index 0 puts the background behind all other children, and the addView
            // override then raises the badge and overlay layers.
            addView(v, 0)

            v.clipChildren = false
        }

        // Lets children draw outside the bounds of this view and its parent.
        clipChildren = false
        (parent as? ViewGroup)?.let { it.clipChildren = false }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)

        super.bringChildToFront(badgeContainer)
        // Raising the badge first and the overlay second leaves the overlay topmost and the badge
        // directly beneath it.
        super.bringChildToFront(additionalContainer)
    }

    /**
     * Returns true whenever a background container exists, even one with no child to fade.
     */
    internal fun setAlphaOnBackground(alpha: Float): Boolean {
        backgroundContainer?.let { v ->
            if (v.childCount > 0) {
                val shadowView = v.getChildAt(0)
                shadowView.alpha = alpha
                shadowView.invalidate()
            }
            return true
        }
        return false
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        if (badgeContainer != child && additionalContainer != child) {
            super.bringChildToFront(badgeContainer)
            super.bringChildToFront(additionalContainer)
        }
    }

    /**
     * A negative value keeps that existing margin, so (-1, 8, -1, 8) changes only top and bottom.
     * Returns false when the background has no child.
     */
    internal fun applyMargins(left: Int, top: Int, right: Int, bottom: Int, shadowBasis: Int?): Boolean {
        val layoutParams =
            if (backgroundContainer?.childCount ?: 0 > 0) backgroundLayoutParams else null

        layoutParams?.let { lp ->
            lp.setMargins(
                if (left < 0) lp.leftMargin else left,
                if (top < 0) lp.topMargin else top,
                if (right < 0) lp.rightMargin else right,
                if (bottom < 0) lp.bottomMargin else bottom
            )

            backgroundContainer?.getChildAt(0)?.let { v ->
                if (v is ShadowView) {
                    // A null shadowBasis is passed as 0.
                    v.setShadowBasis(shadowBasis ?: 0)
                }
                // When already laid out with no pending layout, applies the params now. Otherwise
                // a one-shot listener applies them after the next layout change and removes
                // itself.
                if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
                    v.layoutParams = lp
                } else {
                    v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            v.layoutParams = lp
                        }
                    })
                }
            }

            return true
        }

        return false
    }

    internal fun setShadowRadius(shadowRadius: Float): Boolean {
        // Acts on the first ShadowView child; returns false when there is none or no background.
        backgroundContainer?.children?.filterIsInstance<ShadowView>()
            ?.firstOrNull()?.let { shadowView ->
                shadowView.setCornerRadius(shadowRadius)
                return true
            }

        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            getChildAt(i)?.also { v ->
                if (v.visibility != GONE) {
                    // Centers each child and ignores gravity and margins. For example, a width of
                    // 300 and a child 200 wide give l = 50.
                    val l = (right - left - v.measuredWidth) / 2
                    val t = (bottom - top - v.measuredHeight) / 2
                    v.layout(l, t, l + v.measuredWidth, t + v.measuredHeight)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the media view is measured against the parent's specs; the other layers are sized
        // to fit it.
        measureChild(mediaView, widthMeasureSpec, heightMeasureSpec)

        val (mediaViewWidth, mediaViewHeight) = mediaView.measuredWidth to mediaView.measuredHeight

        // The width is at least the suggested minimum width; the height follows the media view
        // alone.
        val width =
            View.resolveSize(suggestedMinimumWidth.coerceAtLeast(mediaViewWidth), widthMeasureSpec)
        val height = View.resolveSize(mediaViewHeight, heightMeasureSpec)

        (0 until additionalContainer.childCount).map { index ->
            additionalContainer.getChildAt(index)
        }.filterIsInstance<GfpAdMuteView>().forEach { v ->
            val (w, h) = if (v.isPlaceInAdViewCorner) {
                // A mute view placed in the ad view corner gets its ad choices container sized to
                // the whole view; otherwise it covers only the media area.
                width to height
            } else {
                mediaViewWidth to mediaViewHeight
            }

            val append = v.adChoicesContainer
            val lp = append.layoutParams as FrameLayout.LayoutParams

            lp.width = w
            lp.height = h
            lp.gravity = Gravity.CENTER
            append.layoutParams = lp
        }

        // The overlay always fills the full measured size.
        ViewMeasureUtils.measureExactly(this@GfpNativeSimpleAdView.additionalContainer, width, height)

        backgroundContainer?.let { v ->
            val maxWidth = v.maxWidth
            // A maxWidth from 1 up to width - 1 caps the background. With maxWidth 320 and width
            // 400, bgWidth is 320; 0 means no cap.
            val bgWidth = if (1 <= maxWidth && maxWidth < width) maxWidth else width

            ViewMeasureUtils.measureExactly(v, bgWidth, height)
            // The badge layer matches the background's size; without a background, it matches the
            // media view's size.
            ViewMeasureUtils.measureExactly(this@GfpNativeSimpleAdView.badgeContainer, bgWidth, height)
        } ?: ViewMeasureUtils.measureExactly(
            this@GfpNativeSimpleAdView.badgeContainer, mediaViewWidth, mediaViewHeight
        )

        setMeasuredDimension(width, height)
    }

    override fun removeAllViews() {
        super.removeAllViews()

        // The background is re-added first so it returns to index 0.
        backgroundContainer?.let { v -> super.addView(v) }
        super.addView(mediaView)
        super.addView(badgeContainer)
        super.addView(additionalContainer)
    }

    override fun removeView(view: View?) {
        // The three fixed layers can't be removed this way; the background container can.
        if (additionalContainer != view && mediaView != view && badgeContainer != view) {
            super.removeView(view)
        }
    }

    fun setNativeSimpleAd(nativeSimpleAd: NativeSimpleAdapter) {
        val api = nativeSimpleAd.nativeSimpleApi.checkNotNull(
            "NativeSimpleApi is null.",
        )

        api.trackedAdView.let { adView ->
            if (adView == this) {
                Logger.d(logTag, "Same 'GfpNativeSimpleAdView' and 'NativeSimpleApi', so no need to track it back.")
                return
            }

            adView?.let {
                Logger.d(
                    logTag,
                    "There is a 'GfpNativeSimpleAdView' that was previously tracked by the given 'GfpNativeSimpleAd'."
                )

                // Untracks the view that previously held this api and unlinks it.
                adView.api?.untrackView(adView)
                it.api = null
            }
        }

        // Unlike the other ad view, untracking here takes no class-difference flag.
        this.api?.untrackView(this)
        this.api = api

        // The media alt text is applied only when the api provides one; otherwise any earlier
        // description stays.
        api.mediaAltText?.run { mediaView.contentDescription = this }

        api.trackView(this)
    }

    class BackgroundContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * Width cap in pixels set by applyStyle; 0 disables the cap.
         */
        internal var maxWidth: Int = 0
    }
}
