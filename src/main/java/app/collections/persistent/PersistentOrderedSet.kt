package app.collections.persistent

import i60.i_2
import util.counter.DeltaCounterDefaults

// A persistent ordered set implementation. Preserves insertion order of elements.
// This version is backed by a persistent HashMap, as underlying data structure for the set
class PersistentOrderedSet<E>
/**
 * An empty set holds DeltaCounterDefaults as both ends. Each map value links its key to its
 * neighbours, so iteration follows insertion order without any index.
 */
constructor(
    val firstElement: Any?,
    val lastElement: Any?,
    val hashMap: l0.d_2<E, OrderedLink>
) : i_2<E>(), j0.i_2<E> {
    override val size: Int
        get() = hashMap.size

    override fun contains(element: E): Boolean = hashMap.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(firstElement, hashMap)

    override fun G(): j0.i_2.a_2<E> = PersistentOrderedSetBuilder(this)

    override fun retainAll_2(elements: Collection<E>): j0.i_2<E> =
        G().apply { retainAll(elements) }.build()

    override fun add_2(element: E): j0.i_2<E> {
        // already in the ordered set, nothing to add
        if (hashMap.containsKey(element)) return this
        // ordered set is empty, first element will be the new element
        if (isEmpty()) {
            val newMap = hashMap.u_4(element, OrderedLink())
            return PersistentOrderedSet(element, element, newMap)
        }

        val oldLast = lastElement
        // Whenever the set is non-empty, lastElement is a key of the map, so this lookup is
        // non-null.
        val oldLastLink = hashMap[oldLast as (E & Any)]!!
        // Two entries change: the old last gains a next, and the new element points back to it.
        // For a,b plus c: b.next=c, c.previous=b, last=c, and first stays a.
        val newMap = hashMap
            .u_4(oldLast, oldLastLink.withNext(element))
            .u_4(element, OrderedLink(oldLast))
        return PersistentOrderedSet(firstElement, element, newMap)
    }

    /**
     * Adds all the given [elements] to this set and return the set after the addition.
     */
    override fun addAll_2(elements: Collection<E>): j0.i_2<E> =
        G().apply { addAll(elements) }.build()

    override fun remove_2(element: E): j0.i_2<E> {
        val link = hashMap[element] ?: return this
        // The neighbours are relinked to each other. Removing b from a,b,c gives a.next=c and
        // c.previous=a.
        var newMap = hashMap.v_4(element)

        if (link.hasPrevious()) {
            val prevLink = newMap[link.getPrevious() as (E & Any)]!!
            newMap = newMap.u_4(link.getPrevious() as E, prevLink.withNext(link.getNext()))
        }

        if (link.hasNext()) {
            val nextLink = newMap[link.getNext() as (E & Any)]!!
            newMap = newMap.u_4(link.getNext() as E, nextLink.withPrevious(link.getPrevious()))
        }

        // Removing the head makes its next the new first. If it had no next either, both ends fall
        // back to the marker.
        val newFirst = if (link.hasPrevious()) firstElement else link.getNext()
        val newLast = if (link.hasNext()) lastElement else link.getPrevious()

        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    override fun removeAll_2(elements: Collection<E>): j0.i_2<E> =
        G().apply { removeAll(elements) }.build()

    companion object {
        private val EMPTY =
            PersistentOrderedSet<Any?>(
                DeltaCounterDefaults,
                DeltaCounterDefaults,
                l0.d_2.a()
            )

        // One shared instance serves every E. It holds no elements, so the unchecked cast never
        // yields a value of the wrong type.
        fun <E> getEmpty(): j0.i_2<E> = EMPTY as j0.i_2<E>
    }
}
