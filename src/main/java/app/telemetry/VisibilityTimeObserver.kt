/*
 * Fires once a view has stayed at or above visibilityRatio for visibilityTimeMillis of accumulated
 * uptime, and fires again when it later loses all intersecting pixels. Time accrues only between
 * consecutive visible checks, with Long.MIN_VALUE marking previousTimeMillis as unset, and reset
 * clears all timing state.
 */
package app.telemetry

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean
import visibility.ObserverTracker
import visibility.DefaultViewObserverEntry
import visibility.VisibilityChangeListener

class VisibilityTimeObserver(
    private val visibilityRatio: Double,
    private val visibilityTimeMillis: Long,
    observerContextCallback: VisibilityChangeListener<DefaultViewObserverEntry>
) : ObserverTracker<DefaultViewObserverEntry>(observerContextCallback) {
    private var thresholdReached = false
    private var previouslyVisible = false
    override var oldObserverEntry: DefaultViewObserverEntry = DefaultViewObserverEntry.EMPTY
    private var accumulatedVisibleMillis = 0L

    override val fired = AtomicBoolean(false)

    override fun isInvalidated(): Boolean = false

    override fun internalCheck(observerEntry: DefaultViewObserverEntry) {
        val nowMillis = SystemClock.uptimeMillis()
        val visibleAboveThreshold = observerEntry.intersectingRatio >= visibilityRatio
        // The first visible check only arms previouslyVisible, unless no time is required. With
        // 1000 ms and visible checks at 0, 600, 1100 and 1700, timing starts at 600 and fires at
        // 1700 with 1100 ms accrued.
        val instantFire = previouslyVisible || visibilityTimeMillis == 0L

        if (instantFire && visibleAboveThreshold) {
            if (previousTimeMillis != Long.MIN_VALUE) {
                accumulatedVisibleMillis += nowMillis - previousTimeMillis
            }
            if (!thresholdReached && accumulatedVisibleMillis >= visibilityTimeMillis) {
                thresholdReached = true
                fire(observerEntry)
                fired.set(true)
            }
            previousTimeMillis = nowMillis
        } else {
            // Dropping below the ratio while some pixels still show resets the timer but does not
            // fire.
            if (thresholdReached && !observerEntry.hasIntersectingPixels) {
                thresholdReached = false
                fire(observerEntry)
                fired.set(true)
            }
            previousTimeMillis = Long.MIN_VALUE
            accumulatedVisibleMillis = 0L
        }

        previouslyVisible = visibleAboveThreshold
    }

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = DefaultViewObserverEntry.EMPTY
        accumulatedVisibleMillis = 0L
        previousTimeMillis = Long.MIN_VALUE
        previouslyVisible = false
        thresholdReached = false
    }
}
