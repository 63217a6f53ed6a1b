/*
 * Fires the listener each time the sampled entry differs from the held one. reset puts EMPTY back,
 * so the next non-empty entry fires again.
 */
package app.telemetry

import visibility.DefaultViewObserverEntry
import visibility.ObserverTracker
import visibility.VisibilityChangeListener

/**
 * Hands every change of the sampled entry to the listener; it never becomes invalid.
 */
internal class CallbackObserver(
    observerContextCallback: VisibilityChangeListener<DefaultViewObserverEntry>,
) : ObserverTracker<DefaultViewObserverEntry>(observerContextCallback) {

    /**
     * Starts as EMPTY, so the first non-empty entry always counts as a change.
     */
    override var oldObserverEntry: DefaultViewObserverEntry = DefaultViewObserverEntry.EMPTY

    override fun internalCheck(observerEntry: DefaultViewObserverEntry) {
        if (observerEntry != oldObserverEntry) {
            fire(observerEntry)
        }
    }

    override fun isInvalidated(): Boolean = false

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = DefaultViewObserverEntry.EMPTY
    }
}
