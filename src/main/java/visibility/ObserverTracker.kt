package visibility

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the observer contexts: keeps the last entry it was given, lets the subclass decide in
 * [internalCheck] whether a new entry fulfils its condition, and tells the callback through
 * [fire] with the previous and the new entry.
 */
abstract class ObserverTracker<T : ViewObserverEntry>(
    val observerContextCallback: VisibilityChangeListener<T>
) : ViewObserverContext<T> {

    /** The entry of the previous check (the subclass's empty entry before the first). */
    abstract var oldObserverEntry: T

    /** Set by subclasses once their condition has fired. */
    open val fired = AtomicBoolean(false)

    /** Uptime of the previous visible check, Long.MIN_VALUE when there is none. */
    var previousTimeMillis: Long = Long.MIN_VALUE

    protected abstract fun internalCheck(observerEntry: T)

    protected fun fire(newEntry: T) {
        observerContextCallback.onFulfilled(oldObserverEntry, newEntry)
    }

    override fun check(observerEntry: T) {
        if (isInvalidated()) return
        internalCheck(observerEntry)
        oldObserverEntry = observerEntry
    }

    override fun reset(inBackground: Boolean) {
        previousTimeMillis = Long.MIN_VALUE
    }
}
