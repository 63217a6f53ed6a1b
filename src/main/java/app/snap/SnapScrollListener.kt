/*
 * Scroll listener that reports the snapped adapter position to a callback. In NOTIFY_ON_SCROLL
 * mode it checks after every scroll step and reports only when the position differs from the last
 * one reported. In NOTIFY_ON_SCROLL_STATE_IDLE mode it reports each time scrolling settles, even
 * when the position has not changed.
 */
package app.snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.ui2.PositionCallback

class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: NotifyMode,
    private val onSnapPositionChangeListener: PositionCallback) : RecyclerView.OnScrollListener() {

    private val snapPositionFinder = SnapPositionFinder()
    /**
     * Starts at -1, so in scroll mode a first lookup that also finds no snap view is not reported.
     */
    private var lastSnappedPosition = -1

    enum class NotifyMode {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private fun notifySnapIfChanged(recyclerView: RecyclerView) {
        val position: Int = snapPositionFinder.findSnapPosition(recyclerView, snapHelper)
        // Idle mode bypasses the change check, so each settle triggers a callback; the reported
        // position can be -1.
        if (lastSnappedPosition != position || behavior == NotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE) {
            onSnapPositionChangeListener.onPositionSelected(position)
            lastSnappedPosition = position
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (behavior == NotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapIfChanged(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (behavior == NotifyMode.NOTIFY_ON_SCROLL) {
            notifySnapIfChanged(recyclerView)
        }
    }

}
