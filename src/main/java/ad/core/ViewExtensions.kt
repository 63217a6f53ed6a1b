/*
 * Supplies View extension helpers to any class that implements this interface, covering dp and
 * pixel conversion, resource lookups through the view's context, and positioning. Conversions read
 * DisplayMetrics from the view's resources, and dp-to-pixel results are floored. The measured-size
 * helpers treat GONE views as zero, so layoutAt gives such views empty bounds.
 */
package ad.core

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.math.floor

interface ViewExtensions {

    /**
     * The getter casts unchecked and throws if layoutParams is null or not MarginLayoutParams; the
     * setter goes through setLayoutParams, which requests a new layout.
     */
    var <T : View> T.marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = layoutParams as ViewGroup.MarginLayoutParams
        set(value) {
            layoutParams = value
        }

    val <T : View> T.displayMetricsCompat: DisplayMetrics
        get() = this.context.resources.displayMetrics

    val <T : View> T.screenWidthInPixelsCompat: Int get() = this.displayMetricsCompat.widthPixels

    // A view that is GONE takes no space
    val View.measuredWidthCompat: Int get() = if (visibility == View.GONE) 0 else measuredWidth

    val <T : View> T.screenWidthInDpCompat: Float get() = pixelsToDp(screenWidthInPixelsCompat.toFloat())

    val View.measuredHeightCompat: Int get() = if (visibility == View.GONE) 0 else measuredHeight

    fun <T : View> T.pixelsToDp(pixels: Float): Float =
        pixels / this.displayMetricsCompat.density + 0.5f

    fun <T : View> T.dpToPixelsFloat(dp: Float): Float =
        floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.displayMetricsCompat))

    /**
     * Truncating after pixelsToDp adds 0.5 rounds to nearest for non-negative input: 301 px at
     * density 2.0 gives 150.5 + 0.5 = 151.
     */
    fun <T : View> T.pixelsToDpInt(pixels: Float): Int =
        this.pixelsToDp(pixels).toInt()

    /**
     * Floors rather than rounds: 1.5 dp at density 3.0 is 4.5 px, which becomes 4.
     */
    fun <T : View> T.dpToPixelsInt(dp: Float): Int =
        floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.displayMetricsCompat)).toInt()

    fun <T : View> T.getDrawable(@DrawableRes @RawRes resId: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)

    fun <T : View> T.getDimensionPixelSize(@DimenRes resId: Int): Int =
        this.context.resources.getDimensionPixelSize(resId)

    /**
     * Uses the measured size, so call it after measure; the right and bottom edges are left plus
     * width and top plus height.
     */
    fun <T : View> T.layoutAt(left: Int, top: Int) =
        this.layout(left, top, left + measuredWidthCompat, top + measuredHeightCompat)

    fun <T : View> T.getColor(@ColorRes resId: Int): Int =
        ContextCompat.getColor(context, resId)

    fun <T : View> T.getString(@StringRes resId: Int): String = this.context.getString(resId)
}
