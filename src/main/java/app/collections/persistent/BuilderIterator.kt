package app.collections.persistent

import java.util.ConcurrentModificationException

/**
 * An iterator over the elements of a [PersistentOrderedSetBuilder] that supports removal and
 * throws [ConcurrentModificationException] when the builder is modified outside of it.
 */
internal class BuilderIterator<E>(builder: PersistentOrderedSetBuilder<E>) :
    PersistentOrderedSetIterator<E>(builder.firstElement, builder.hashMap), MutableIterator<E> {
    private val builder: PersistentOrderedSetBuilder<E> = builder

    private var lastReturned: E? = null
    private var modCount = 0
    private var canRemove = false

    init {
        // The map's count is recorded here. Any change made other than through remove makes the
        // next call to next throw.
        modCount = builder.hashMap.i()
    }

    private fun checkForComodification() {
        if (builder.hashMap.i() != modCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun checkCanRemove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
    }

    override fun next(): E {
        checkForComodification()
        val value = super.next()
        lastReturned = value
        canRemove = true
        return value
    }

    override fun remove() {
        // Only one removal is allowed for each call to next.
        checkCanRemove()
        // Removal goes through the builder so links and ends stay consistent. The count is then
        // re-read so this removal isn't taken for an outside change.
        builder.remove(lastReturned as E)
        lastReturned = null
        canRemove = false
        modCount = builder.hashMap.i()

        // Used to shift over the indexes
        index = index - 1
    }
}
