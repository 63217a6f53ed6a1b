/*
 * Wraps a mutable collection so that its mutating and query calls take a caller-supplied lock
 * before delegating. The queue subclass passes the same lock and collection through, so its calls
 * and these are serialized on one monitor.
 */
package util.sync

/**
 * collection is open so a subclass can narrow its type; lock is shared with any wrapper built on
 * the same object.
 */
internal open class SynchronizedCollection<E>(
    protected open val collection: MutableCollection<E>,
    protected val lock: Any
) : MutableCollection<E> {
    override fun add(element: E): Boolean {
        return synchronized(lock) { collection.add(element) }
    }

    override fun addAll(elements: Collection<E>): Boolean {
        return synchronized(lock) { collection.addAll(elements) }
    }

    override fun clear() {
        synchronized(lock) { collection.clear() }
    }

    override fun contains(element: E): Boolean {
        return synchronized(lock) { collection.contains(element) }
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return synchronized(lock) { collection.containsAll(elements) }
    }

    /**
     * 동기화된 상태에서만 collection의 size를 확인할 수 있습니다.
     */
    override val size: Int
        get() = synchronized(lock) { collection.size }

    override fun isEmpty(): Boolean {
        return synchronized(lock) { collection.isEmpty() }
    }

    override fun iterator(): MutableIterator<E> {
        return collection.iterator()
    }

    override fun remove(element: E): Boolean {
        return synchronized(lock) { collection.remove(element) }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // The argument is copied to a set inside the lock, and each element of the wrapped
        // collection is then tested against that copy.
        return synchronized(lock) { collection.removeAll(elements.toSet()) }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        // As in removeAll, only elements found in the set copy are kept.
        return synchronized(lock) { collection.retainAll(elements.toSet()) }
    }

    override fun toString(): String {
        return synchronized(lock) { collection.toString() }
    }
}
