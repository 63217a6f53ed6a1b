/*
 * Adds the queue operations on top of the locked collection, running each under the same lock,
 * which defaults to a new private object when none is given.
 */
package util.sync

import java.util.Queue

internal open class SynchronizedQueue<E>(
    queue: Queue<E>,
    lock: Any = Any()
) : SynchronizedCollection<E>(queue, lock), Queue<E> {

    /**
     * Casts the base class's stored collection back to Queue; the constructor passes a Queue, so
     * the cast holds.
     */
    override val collection: Queue<E>
        get() = super.collection as Queue<E>

    override fun element(): E {
        return synchronized(lock) { collection.element() }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return synchronized(lock) { collection == other }
    }

    override fun hashCode(): Int {
        return synchronized(lock) { collection.hashCode() }
    }

    override fun offer(element: E): Boolean {
        return synchronized(lock) { collection.offer(element) }
    }

    override fun peek(): E {
        return synchronized(lock) { collection.peek() }
    }

    override fun poll(): E {
        return synchronized(lock) { collection.poll() }
    }

    override fun remove(): E {
        return synchronized(lock) { collection.remove() }
    }
}
