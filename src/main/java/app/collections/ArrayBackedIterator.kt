/*
 * Reads array elements through the base cursor: next reads and then advances index, while previous
 * steps back and then reads.
 */
package app.collections

internal class ArrayBackedIterator<out T>(private val buffer: Array<out T>, index: Int, size: Int) :
    ReadOnlyListIterator<T>(index, size) {

    override fun next(): T {
        ensureHasNext()
        return buffer[index++]
    }

    override fun previous(): T {
        ensureHasPrevious()
        return buffer[--index]
    }
}
