/*
 * Calls onScrolledPastThreshold once per scroll run when the vertical distance summed since the
 * last idle state exceeds 20 pixels, and resets at idle before calling onScrollIdle.
 */
package app.widget

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

abstract class ScrollThresholdListener : RecyclerView.OnScrollListener() {
    private val swipeThreshold =
        20

    private var scrollOffset = 0

    private var canTrigger = true

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollOffset = 0
            canTrigger = true
            onScrollIdle()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Opposite-direction moves cancel out: dy of +15 then -10 leaves 5, while +8, +8, +8
        // reaches 24 and fires on the third call.
        scrollOffset += dy

        if (canTrigger && abs(scrollOffset) > swipeThreshold) {
            canTrigger = false
            onScrolledPastThreshold()
        }
    }

    abstract fun onScrolledPastThreshold()

    abstract fun onScrollIdle()
}
