package app.telemetry

import visibility.ObserverTracker
import visibility.ViewVisibilityEntry
import visibility.VisibilityChangeListener

internal class ObserverEntryTracker(
    observerContextCallback: VisibilityChangeListener<ViewVisibilityEntry>,
) : ObserverTracker<ViewVisibilityEntry>(observerContextCallback) {

    override var oldObserverEntry: ViewVisibilityEntry = ViewVisibilityEntry.EMPTY

    /**
     * Fires only for attached entries, then marks this tracker as fired.
     */
    override fun internalCheck(observerEntry: ViewVisibilityEntry) {
        if (observerEntry.isAttached) {
            fire(observerEntry)
            fired.set(true)
        }
    }

    /**
     * Invalidated as soon as an attached entry has fired.
     */
    override fun isInvalidated(): Boolean = fired.get()

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        // Runs after super.reset, so the last entry starts again from EMPTY.
        oldObserverEntry = ViewVisibilityEntry.EMPTY
    }
}
