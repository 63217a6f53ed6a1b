/*
 * Base for read-only list iterators. index is the cursor between elements and size is its upper
 * bound, while every mutating call throws UnsupportedOperationException.
 */
package app.collections

abstract class ReadOnlyListIterator<out E>(
    var index: Int,
    var size: Int
) : MutableListIterator<E> {

    /**
     * With index 2 and size 2, hasNext is false, hasPrevious is true and previousIndex is 1.
     */
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1

    override fun add(element: @UnsafeVariance E) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun set(element: @UnsafeVariance E) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    /**
     * Subclasses call these before moving index, so out-of-range moves throw
     * NoSuchElementException.
     */
    fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    fun ensureHasPrevious() {
        if (!hasPrevious()) throw NoSuchElementException()
    }
}
