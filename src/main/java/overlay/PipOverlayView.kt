package overlay

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A view laid over the whole layer container that takes every touch while the app waits: with a
 * progress spinner over a dimmed screen (showProgress), or plain, as in audio mode.
 */
class PipOverlayView(context: Context, showProgress: Boolean) : FrameLayout(context) {
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        isClickable = true
        isFocusable = true
        if (showProgress) {
            setBackgroundColor(Color.parseColor("#33000000"))
            addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }
}
