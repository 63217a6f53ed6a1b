/*
 * Forces a size onto a view by calling measure with both dimensions EXACTLY or AT_MOST, for
 * layouts that size their children by hand. The top-level functions forward to the object.
 */
package app.nas.common

import android.view.View

/** Measures child views of the ad layouts with fixed or maximum sizes. */
object ViewMeasureUtils {
    @JvmStatic
    fun measureExactly(view: View, width: Int, height: Int) {
        // Negative sizes are clamped first, so measureExactly(v, -5, 40) measures the view at 0 by
        // 40.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height.coerceAtLeast(0), View.MeasureSpec.EXACTLY)
        )
    }

    @JvmStatic
    fun measureAtMost(view: View, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(height.coerceAtLeast(0), View.MeasureSpec.AT_MOST)
        )
    }
}

fun measureExactly(view: View, width: Int, height: Int) = ViewMeasureUtils.measureExactly(view, width, height)

fun measureAtMost(view: View, width: Int, height: Int) = ViewMeasureUtils.measureAtMost(view, width, height)
