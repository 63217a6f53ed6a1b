/*
 * Tracks view observer entries and calls the base tracker's fire for an entry whose view is
 * attached, then sets fired, which isInvalidated reports. reset also returns the stored old entry
 * to EMPTY.
 */
package app.telemetry

import visibility.ObserverTracker
import visibility.DefaultViewObserverEntry
import visibility.VisibilityChangeListener

internal class ObserverEntryTracker(
    observerContextCallback: VisibilityChangeListener<DefaultViewObserverEntry>,
) : ObserverTracker<DefaultViewObserverEntry>(observerContextCallback) {

    override var oldObserverEntry: DefaultViewObserverEntry = DefaultViewObserverEntry.EMPTY

    override fun internalCheck(observerEntry: DefaultViewObserverEntry) {
        // Entries for detached views are ignored and leave the fired flag unchanged.
        if (observerEntry.attached) {
            fire(observerEntry)
            fired.set(true)
        }
    }

    override fun isInvalidated(): Boolean = fired.get()

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = DefaultViewObserverEntry.EMPTY
    }
}
