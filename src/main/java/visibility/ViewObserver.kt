package visibility

import android.graphics.Rect
import android.view.View
import app.nas.common.DeviceInfo
import app.telemetry.CallbackObserver
import app.telemetry.ObserverEntryTracker
import app.telemetry.VisibilityObserver
import app.telemetry.VisibilityTimeObserver
import telemetry.ViewContextObserver

/**
 * Abstracts an observer that samples visibility data from an [android.view.View].
 */
abstract class ViewObserver {

  /**
   * Starts observing the view.
   */
  abstract fun observe(ignoreBackgroundState: Boolean = false)

  /**
   * Stops observing the view.
   */
  abstract fun unobserve()

  /**
   * Observes the given changed target view.
   */
  abstract fun observe(changedTargetView: View, ignoreBackgroundState: Boolean = false)

  /**
   * Permanently stops this instance from observing.
   */
  abstract fun stop()

  /**
   * Observe exposure changes of the view.
   * @param [callback] The callback to notify.
   */
  fun observeExposureChange(callback: VisibilityChangeListener<DefaultViewObserverEntry>): ViewObserver {
    // Only takes effect when this instance is a ViewContextObserver; otherwise the context is
    // dropped, as in setObserverContext.
    return setObserverContext(
        this,
        CallbackObserver(callback)
    )
  }

  /**
   * Observe the view with a visibility ratio and a time in milliseconds.
   * @param visibilityRatio float from 0.0 to 1.0
   * @param visibilityTimeMillis time in milliseconds.
   * @param callback [VisibilityChangeListener] for visibility.
   */
  fun observeVisibility(
    visibilityRatio: Double,
    visibilityTimeMillis: Long,
    callback: VisibilityChangeListener<DefaultViewObserverEntry>
  ): ViewObserver {
    // A single time is wrapped in a one-element set, so it shares the multi-time
    // VisibilityObserver path.
    return setObserverContext(
        this,
        VisibilityObserver(visibilityRatio, setOf(visibilityTimeMillis), callback)
    )
  }

  /**
   * Observe the view with a visibility ratio and various times in milliseconds.
   * @param visibilityRatio float from 0.0 to 1.0
   * @param visibilityTimeMillisSet set of time spent in milliseconds.
   * @param callback [VisibilityTimeListener] for visibility.
   */
  fun observeVisibilityTimes(
    visibilityRatio: Double,
    visibilityTimeMillisSet: Set<Long>,
    callback: VisibilityTimeListener<DefaultViewObserverEntry>
  ): ViewObserver {
    return setObserverContext(
        this,
        VisibilityObserver(visibilityRatio, visibilityTimeMillisSet, callback)
    )
  }

  /**
   * Observe the view with a number of visible pixels and a time in milliseconds.
   * @param visibilityPx the number of visible pixels count.
   * @param visibilityTimeMillis time in milliseconds.
   * @param callback [VisibilityChangeListener] for visibilityPx.
   */
  fun observeVisibilityPx(
    visibilityPx: Int,
    visibilityTimeMillis: Long,
    callback: VisibilityChangeListener<DefaultViewObserverEntry>
  ): ViewObserver {
    // The Int argument picks VisibilityObserver's pixel-count threshold instead of the Double
    // ratio.
    return setObserverContext(
        this,
        VisibilityObserver(visibilityPx, setOf(visibilityTimeMillis), callback)
    )
  }

  companion object {

    /**
     * Observe when the view is attached/detached.
     *
     * @param callback [VisibilityChangeListener] to notify.
     * @return A new [ViewObserver] for the view.
     */
    @JvmStatic
    fun View.addAttachObserver(
      callback: VisibilityChangeListener<DefaultViewObserverEntry>
    ): ViewObserver {
      // Each add*Observer call builds a new ViewContextObserver, so calling twice on one view
      // gives two independent observers.
      return addObserverContext(
          ObserverEntryTracker(callback)
      )
    }

    /**
     * Observe exposure changes of the view.
     *
     * @param callback [VisibilityChangeListener] to notify.
     * @return A new [ViewObserver] for the view.
     */
    @JvmStatic
    fun View.addExposureChangeObserver(
      callback: VisibilityChangeListener<DefaultViewObserverEntry>
    ): ViewObserver {
      return addObserverContext(
          CallbackObserver(callback)
      )
    }

    /**
     * Observe the view with a visibility ratio and a time in milliseconds.
     *
     * @param visibilityRatio float from 0.0 to 1.0
     * @param visibilityTimeMillis time in milliseconds.
     * @param callback [VisibilityChangeListener] to notify on impression.
     * @return A new [ViewObserver] for the view.
     */
    @JvmStatic
    fun View.addImpressionObserver(
      visibilityRatio: Double,
      visibilityTimeMillis: Long,
      callback: VisibilityChangeListener<DefaultViewObserverEntry>
    ): ViewObserver {
      return addObserverContext(
          VisibilityObserver(visibilityRatio, setOf(visibilityTimeMillis), callback)
      )
    }

    /**
     * Observe the view with a visibility ratio and various times in milliseconds.
     *
     * @param visibilityRatio float from 0.0 to 1.0
     * @param visibilityTimeMillisSet set of time spent in milliseconds.
     * @param callback [VisibilityTimeListener] for visibility.
     * @return A new [ViewObserver] for the view.
     */
    @JvmStatic
    fun View.addImpressionObserver(
      visibilityRatio: Double,
      visibilityTimeMillisSet: Set<Long>,
      callback: VisibilityTimeListener<DefaultViewObserverEntry>
    ): ViewObserver {
      return addObserverContext(
          VisibilityObserver(visibilityRatio, visibilityTimeMillisSet, callback)
      )
    }

    /**
     * Observe the view with a number of visible pixels and a time in milliseconds.
     *
     * @param visibilityPx the number of visible pixels count.
     * @param visibilityTimeMillis time in milliseconds.
     * @param callback [VisibilityChangeListener] for visibilityPx.
     * @return A new [ViewObserver] for the view.
     */
    @JvmStatic
    fun View.addImpressionObserver(
      visibilityPx: Int,
      visibilityTimeMillis: Long,
      callback: VisibilityChangeListener<DefaultViewObserverEntry>
    ): ViewObserver {
      return addObserverContext(
          VisibilityObserver(visibilityPx, setOf(visibilityTimeMillis), callback)
      )
    }

    /**
     * Observe the view with a number of visible pixels and various times in milliseconds.
     *
     * @param visibilityPx the number of visible pixels count.
     * @param visibilityTimeMillisSet set of time spent in milliseconds.
     * @param callback [VisibilityTimeListener] for visibilityPx.
     * @return A new [ViewObserver] for the view.
     */
    @JvmStatic
    fun View.addImpressionObserver(
      visibilityPx: Int,
      visibilityTimeMillisSet: Set<Long>,
      callback: VisibilityTimeListener<DefaultViewObserverEntry>
    ): ViewObserver {
      return addObserverContext(
          VisibilityObserver(visibilityPx, visibilityTimeMillisSet, callback)
      )
    }

    /**
     * Observe the view's interest with a visibility ratio and a time in milliseconds.
     *
     * @param visibilityRatio float from 0.0 to 1.0
     * @param visibilityTimeMillis time in milliseconds spent visible.
     * @param callback [VisibilityChangeListener] for interest.
     * @return A new [ViewObserver] for the view.
     */
    @JvmStatic
    fun View.addInterestObserver(
        visibilityRatio: Double,
        visibilityTimeMillis: Long,
        callback: VisibilityChangeListener<DefaultViewObserverEntry>
    ): ViewObserver {
      // Uses VisibilityTimeObserver, not VisibilityObserver, and takes a single time rather than a
      // set.
      return addObserverContext(
          VisibilityTimeObserver(visibilityRatio, visibilityTimeMillis, callback)
      )
    }

    /**
     * The cast is safe-call based: a non-ViewContextObserver is returned unchanged with the
     * context never registered. The unchecked cast drops the out-projection so registration
     * compiles.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setObserverContext(
        viewObserver: ViewObserver,
        visibilityObserver: ViewObserverContext<out ViewObserverEntry>
    ): ViewObserver {
      (viewObserver as? ViewContextObserver<ViewObserverEntry>)?.registerObserverContext(
          visibilityObserver as ViewObserverContext<ViewObserverEntry>
      )
      return viewObserver
    }

    /**
     * Returns true if the view is attached to a window and shown.
     */
    private fun isViewVisible(view: View): Boolean {
      // isShown also requires every ancestor to be visible, not just this view.
      return view.isAttachedToWindow && view.isShown
    }

    fun View.addObserverContext(
      observerContext: ViewObserverContext<out ViewObserverEntry>,
      currentObserverEntry: (View, Boolean) -> ViewObserverEntry? = { _, _ -> null }
    ): ViewObserver {
      return setObserverContext(
          ViewContextObserver(this, currentObserverEntry),
          observerContext
      )
    }

    /**
     * Samples current view visibility data from an [android.view.View].
     */
    fun View.currentObserverEntry(
      ignoreBackgroundState: Boolean = false
    ): DefaultViewObserverEntry {
      // With ignoreBackgroundState set, background is never reported, and a backgrounded app can
      // still produce visible entries.
      val appInBackground = !ignoreBackgroundState && AppBackgroundState.isInBackground
      val visible = isViewVisible(this) && !appInBackground
      // Hidden, detached or backgrounded views all report attached = false, even when the view is
      // attached to a window.
      if (!visible) {
        return DefaultViewObserverEntry(
            null,
            0.0,
            0,
            false,
            isFullyIntersectingCenterHorizontal = false,
            isFullyIntersectingCenterVertical = false,
            appInBackground
        )
      }
      // Checked before the area division below, so viewArea is never zero there.
      val hasNoSize = width <= 0 || height <= 0
      if (hasNoSize) {
        return DefaultViewObserverEntry(
            null,
            0.0,
            0,
            true,
            isFullyIntersectingCenterHorizontal = false,
            isFullyIntersectingCenterVertical = false,
            appInBackground
        )
      }
      val intersectingRect = Rect()
      // getGlobalVisibleRect fills the rect with the view's visible part in root coordinates and
      // returns false when nothing is visible.
      val globalVisibleRect = getGlobalVisibleRect(intersectingRect)

      if (globalVisibleRect == false) {
        return DefaultViewObserverEntry(
            null,
            0.0,
            0,
            true,
            isFullyIntersectingCenterHorizontal = false,
            isFullyIntersectingCenterVertical = false,
            appInBackground
        )
      }

      // Get screen dimensions.
      val screenWidth = DeviceInfo.getScreenWidthInPixels(context) ?: 0
      // A missing screen size falls back to 0, which puts the center line at 0.
      val screenHeight = DeviceInfo.getScreenHeightInPixels(context) ?: 0

      // Whether the visible rect spans the screen's center lines.
      val centerX = screenWidth / 2.0f
      // Example: on a 1080 px wide screen centerX is 540. A rect from 100 to 600 spans it; one
      // from 600 to 900 does not.
      val fullyIntersectingCenterHorizontal = intersectingRect.left <= centerX && intersectingRect.right >= centerX
      val centerY = screenHeight / 2.0f
      val fullyIntersectingCenterVertical = intersectingRect.top <= centerY && intersectingRect.bottom >= centerY

      // Ratio of the visible area to the view's area.
      val intersectingWidth = intersectingRect.width()
      val intersectingHeight = intersectingRect.height()
      val intersectingArea = intersectingWidth * intersectingHeight
      val viewArea = width * height
      // Example: a 1000x500 view showing a 1000x250 rect gives a ratio of 0.5 and 250000 px.
      // Negative values are clamped to 0.
      val intersectingRatio = 0.0.coerceAtLeast(intersectingArea.toDouble() / viewArea)
      val intersectingPx = 0.coerceAtLeast(intersectingArea)
      return DefaultViewObserverEntry(
          intersectingRect,
          intersectingRatio,
          intersectingPx,
          true,
          fullyIntersectingCenterHorizontal,
          fullyIntersectingCenterVertical,
          appInBackground
      )
    }
  }
}
