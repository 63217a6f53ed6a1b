package visibility

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the observer contexts: keeps the last entry handed to the listener, and runs
 * [internalCheck] for each sampled entry until the context is invalidated. [fire] passes the last
 * and the new entry to the listener and keeps the new one as the last.
 */
abstract class ObserverTracker<T : ViewObserverEntry>(
    protected val observerContextCallback: VisibilityChangeListener<T>,
) : ViewObserverContext<T> {

    /** The entry last handed to the listener. */
    abstract var oldObserverEntry: T

    /** Set by subclasses once they have fired. */
    open val fired = AtomicBoolean(false)

    /** Start of the current visible stretch; Long.MIN_VALUE while there is none. */
    protected var previousTimeMillis: Long = Long.MIN_VALUE

    /** Checks an entry while the context is still valid. */
    protected abstract fun internalCheck(observerEntry: T)

    override fun check(observerEntry: T) {
        if (!isInvalidated()) {
            internalCheck(observerEntry)
        }
    }

    protected fun fire(observerEntry: T) {
        val oldEntry = oldObserverEntry
        oldObserverEntry = observerEntry
        observerContextCallback.onFulfilled(oldEntry, observerEntry)
    }

    override fun reset(inBackground: Boolean) {
        previousTimeMillis = Long.MIN_VALUE
    }
}
