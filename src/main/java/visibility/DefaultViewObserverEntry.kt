/*
 * Holds one visibility sample of a view: the visible rect, its ratio and pixel count, attachment,
 * center-line spans and background state.
 */
package visibility

import android.graphics.Rect

/**
 * Visibility data for a [android.view.View].
 */
data class DefaultViewObserverEntry(
  val intersectingRect: Rect?,
  val intersectingRatio: Double,
  val intersectingPx: Int,
  val attached: Boolean,
  val isFullyIntersectingCenterHorizontal: Boolean,
  val isFullyIntersectingCenterVertical: Boolean,
  val inBackground: Boolean
) : ViewObserverEntry {

  /**
   * True only when at least one pixel of the view is visible.
   */
  val hasIntersectingPixels
    get() = intersectingPx > 0

  internal companion object {
    /**
     * Sample meaning nothing visible, detached and not in background.
     */
    val EMPTY = DefaultViewObserverEntry(
        intersectingRect = null,
        intersectingRatio = 0.0,
        intersectingPx = 0,
        attached = false,
        isFullyIntersectingCenterHorizontal = false,
        isFullyIntersectingCenterVertical = false,
        inBackground = false
    )
  }
}
