package app.telemetry

import visibility.ObserverTracker
import visibility.ViewVisibilityEntry
import visibility.VisibilityChangeListener

/**
 * Tells the callback about every change of the observed view's exposure: each sample that differs
 * from the previous one fires. It never invalidates itself.
 */
internal class CallbackObserver(
    observerContextCallback: VisibilityChangeListener<ViewVisibilityEntry>,
) : ObserverTracker<ViewVisibilityEntry>(observerContextCallback) {

    override var oldObserverEntry: ViewVisibilityEntry = ViewVisibilityEntry.EMPTY

    override fun internalCheck(observerEntry: ViewVisibilityEntry) {
        if (observerEntry != oldObserverEntry) {
            fire(observerEntry)
        }
    }

    override fun isInvalidated(): Boolean = false

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = ViewVisibilityEntry.EMPTY
    }
}
