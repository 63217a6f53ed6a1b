package app.telemetry

import android.os.SystemClock
import visibility.ObserverTracker
import visibility.DefaultViewObserverEntry
import visibility.VisibilityChangeListener
import visibility.VisibilityTimeListener

/**
 * Observes the visibility time condition and triggers the event after the specified time.
 * This class is used to observe the visibility time of a view and notify events using the
 * provided [VisibilityChangeListener].
 *
 * @param visibilityTimeMillisSet The set of visibility times in milliseconds required to trigger events.
 * @param visibilityRatio The minimum visibility ratio required to consider the view visible.
 * @param observerContextCallback The callback interface for handling visibility time changes.
 */
class VisibilityObserver : ObserverTracker<DefaultViewObserverEntry> {
    private val visibilityRatio: Double
    // Int.MIN_VALUE means the ratio threshold is used instead of a pixel threshold.
    private val visibilityPx: Int
    /**
     * Negative times are dropped on construction. Fired times are removed, so each threshold fires
     * once.
     */
    private val visibilityTimeMillisSet: MutableSet<Long>
    private var accumulatedTime: Long = 0
    private var wasVisible = false
    override var oldObserverEntry: DefaultViewObserverEntry = DefaultViewObserverEntry.EMPTY

    constructor(
            visibilityRatio: Double,
            visibilityTimeMillisSet: Set<Long>,
            observerContextCallback: VisibilityChangeListener<DefaultViewObserverEntry>
    ) : super(observerContextCallback) {
        this.visibilityRatio = visibilityRatio
        visibilityPx = Int.MIN_VALUE
        this.visibilityTimeMillisSet =
                visibilityTimeMillisSet.filter { it >= 0 }.toMutableSet()
    }

    constructor(
            visibilityPx: Int,
            visibilityTimeMillisSet: Set<Long>,
            observerContextCallback: VisibilityChangeListener<DefaultViewObserverEntry>
    ) : super(observerContextCallback) {
        // Only read in ratio mode.
        visibilityRatio = Double.MIN_VALUE
        this.visibilityPx = visibilityPx
        this.visibilityTimeMillisSet =
                visibilityTimeMillisSet.filter { it >= 0 }.toMutableSet()
    }

    override fun internalCheck(visibilityEntry: DefaultViewObserverEntry) {
        // uptimeMillis is monotonic, so wall-clock changes do not affect accumulated time.
        val currentTime = SystemClock.uptimeMillis()
        val isCurrentVisible = if (visibilityPx == Int.MIN_VALUE) {
            visibilityEntry.intersectingRatio >= visibilityRatio
        } else {
            visibilityEntry.intersectingPx >= visibilityPx
        }

        // Timing restarts whenever the view is not visible. Without a 0 ms threshold, the first
        // visible check only arms the clock and the second sets the start. Example: visible at 0,
        // 100 and 700 ms gives 600 ms against a 500 ms threshold.
        if (!isCurrentVisible || !wasVisible && 0L !in visibilityTimeMillisSet) {
            accumulatedTime = 0
            previousTimeMillis = Long.MIN_VALUE
        } else {
            // Update accumulated visibility time.
            if (previousTimeMillis != Long.MIN_VALUE) {
                accumulatedTime += (currentTime - previousTimeMillis)
            }

            // Check for any time conditions that have been met and fire the event
            val metTimeConditions = visibilityTimeMillisSet.filter { accumulatedTime >= it }.toSet()
            if (metTimeConditions.isNotEmpty()) {
                // All thresholds met in one check are removed together, giving a single fire and
                // one onFulfilled call listing them all.
                visibilityTimeMillisSet.removeAll(metTimeConditions)
                fire(visibilityEntry)
                (observerContextCallback as? VisibilityTimeListener<DefaultViewObserverEntry>)?.onFulfilled(
                        metTimeConditions
                )
            }

            previousTimeMillis = currentTime
        }

        wasVisible = isCurrentVisible
    }

    /**
     * True once every threshold has fired, or from the start when none was non-negative.
     */
    override fun isInvalidated(): Boolean = visibilityTimeMillisSet.isEmpty()

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = DefaultViewObserverEntry.EMPTY
        // Clears timing only; thresholds already fired stay removed.
        accumulatedTime = 0
        previousTimeMillis = Long.MIN_VALUE
        wasVisible = false
    }
}
