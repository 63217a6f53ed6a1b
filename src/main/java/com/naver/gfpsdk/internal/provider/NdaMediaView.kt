/*
 * A FrameLayout that keeps a background container, made of a blur image under a dim layer, behind
 * whatever media views are added. removeAllViews puts the container back, and removeView refuses
 * to remove it. onMeasure sizes the container to the space the other children take.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import app.nas.common.ViewMeasureUtils

class NdaMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    val container = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }

    val blurView = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    val dimView = View(context).apply {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }

    init {
        container.addView(blurView)
        container.addView(dimView)
        addView(container)
    }

    fun setBlurDrawable(blurDrawable: Drawable) {
        blurView.setImageDrawable(blurDrawable)
        // Half-opaque black over the blur image, which clearBlur turns back to transparent.
        dimView.setBackgroundColor(Color.argb(127, 0, 0, 0))
    }

    fun clearBlur() {
        blurView.setImageDrawable(null)
        dimView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * When the container is the only child, normal FrameLayout measuring applies. Otherwise each
     * other child is measured and the largest resolved width and height win, so children of 100x50
     * and 80x120 under unspecified specs give 100x120. The container is then forced to exactly
     * that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var width = 0
        var height = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child == container) {
                continue
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val (childWidth, childHeight) = child.measuredWidth to child.measuredHeight
            // Width uses suggestedMinimumWidth as a floor, while height has no such floor.
            width = resolveSize(suggestedMinimumWidth.coerceAtLeast(childWidth), widthMeasureSpec)
                .coerceAtLeast(width)
            height = resolveSize(childHeight, heightMeasureSpec).coerceAtLeast(height)
        }
        // the background container always fills the size taken by the other children
        ViewMeasureUtils.measureExactly(container, width, height)

        setMeasuredDimension(width, height)
    }

    override fun removeAllViews() {
        // Re-adding straight after clearing makes the container the first child again, so it stays
        // behind media views added later.
        super.removeAllViews()
        super.addView(container)
    }

    override fun removeView(view: View?) {
        // Any other view is removed normally, but a request to remove the container is ignored.
        if (container != view) super.removeView(view)
    }
}
