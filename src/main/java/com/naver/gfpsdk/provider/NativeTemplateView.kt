/*
 * Measures a fixed-ratio native template. The height is derived from the base width and the aspect
 * ratio and bounded by the parent's height spec. It is then passed on as an exact spec before
 * subclasses measure their children at the final size. Base sizes are declared in dp and converted
 * through ViewExtensions.
 */
package com.naver.gfpsdk.provider

import ad.core.ViewExtensions
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.ads.ui.NasFrameLayout

public abstract class NativeTemplateView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NasFrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    public abstract val baseWidthInDp: Float
    public abstract val baseHeightInDp: Float
    public abstract fun getAspectRatio(): Float
    public abstract fun measureAllChildrenWithRatio(widthSize: Int, heightSize: Int)

    public val baseWidthInPixels: Int
        get() = dpToPixelsInt(baseWidthInDp)

    public val baseHeightInPixels: Int
        get() = dpToPixelsInt(baseHeightInDp)

    public val measuredHeightInDp: Float
        get() = pixelsToDp(measuredHeight.toFloat())

    public val measuredWidthInDp: Float
        get() = pixelsToDp(measuredWidth.toFloat())

    /**
     * The width comes from baseWidthInPixels, not from the width spec. For example, a base width
     * of 900 px and a ratio of 3.0 give 300. AT_MOST 250 then yields 250, EXACTLY 400 yields 400,
     * and UNSPECIFIED keeps 300.
     */
    public fun calculateHeight(heightMeasureSpec: Int): Int {
        val width = baseWidthInPixels
        var height = (width / getAspectRatio()).toInt()
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        when (heightMode) {
            View.MeasureSpec.AT_MOST -> {
                val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
                height = heightSize.coerceAtMost(height)
            }

            View.MeasureSpec.EXACTLY -> {
                height = View.MeasureSpec.getSize(heightMeasureSpec)
            }
            //ignore MeasureSpec.UNSPECIFIED
        }
        return height
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modifiedHeightMeasureSpec = calculateHeight(heightMeasureSpec)

        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(modifiedHeightMeasureSpec, View.MeasureSpec.EXACTLY))

        // Children are measured after super, so measuredWidth and measuredHeight already hold the
        // final size.
        measureAllChildrenWithRatio(measuredWidth, measuredHeight)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
