package util

import android.content.Context
import app.nas.common.DeviceInfo

/** Density-independent pixels of this context's display to pixels (see [DeviceInfo]). */
fun Context.dpToPixelsAsFloat(dp: Float): Float = DeviceInfo.dpToPixelsAsFloat(this, dp)

fun Context.dpToPixels(dp: Float): Int = DeviceInfo.dpToPixels(this, dp)

/** The text this view shows, or null when it is not visible or shows nothing. */
fun android.widget.TextView.getVisibleTextNullIfEmpty(): String? =
    text?.toString()?.takeIf { visibility == android.view.View.VISIBLE && it.isNotEmpty() }
