/*
 * Keeps a mutable insertion order by mapping each element to an OrderedLink that holds its
 * previous and next neighbours, with firstElement and lastElement marking the two ends. add
 * appends at the tail, remove joins the removed element's neighbours to each other, and build
 * turns the current state into an immutable PersistentOrderedSet. iterator passes this builder to
 * BuilderIterator, which walks from firstElement through hashMap.
 */
package app.collections.persistent

import i60.h_2
import j0.i_2
import util.counter.Assertions
import util.counter.DeltaCounterDefaults

internal class PersistentOrderedSetBuilder<E>(set: PersistentOrderedSet<E>) :
    h_2<E>(), i_2.a_2<E> {
    private var set = set

    var firstElement = set.firstElement
        private set

    private var lastElement = set.lastElement

    val hashMap = set.hashMap.G_2()

    override val size: Int
        get() = hashMap.size

    override fun add(element: E): Boolean {
        // A duplicate returns false and leaves the order untouched, so adding an element again
        // never moves it to the end.
        if (hashMap.containsKey(element)) return false

        if (isEmpty()) {
            lastElement = element
            firstElement = lastElement
            hashMap.put(element, OrderedLink())
            return true
        }

        // The !! relies on lastElement being a key whenever the map is non-empty. Example: with
        // order a, b, adding c points b's link forward to c, gives c a link whose previous is b,
        // then makes c the last element.
        val oldLastElementLink = hashMap[lastElement as (E & Any)]!!
        hashMap[lastElement as E] = oldLastElementLink.withNext(element)
        hashMap[element] = OrderedLink(lastElement)
        lastElement = element
        return true
    }

    override fun clear() {
        hashMap.clear()
        // The DeltaCounterDefaults sentinel marks "no element", matching the ends of the empty
        // set.
        firstElement = DeltaCounterDefaults
        lastElement = DeltaCounterDefaults
    }

    override fun contains(element: E): Boolean = hashMap.containsKey(element)

    override fun iterator(): MutableIterator<E> = BuilderIterator(this)

    override fun remove(element: E): Boolean {
        // An absent element returns false. Example: removing b from a, b, c gives a's link next =
        // c and c's link previous = a.
        val link = hashMap.remove(element) ?: return false

        if (link.hasPrevious()) {
            val previousLink = hashMap[link.getPrevious() as (E & Any)]!!
            hashMap[link.getPrevious() as E] = previousLink.withNext(link.getNext())
        } else {
            // No previous neighbour means the element was first. If it was also the only element,
            // its next is the sentinel, so the builder is back to the empty ends.
            firstElement = link.getNext()
        }

        if (link.hasNext()) {
            val nextLink = hashMap[link.getNext() as (E & Any)]!!
            hashMap[link.getNext() as E] = nextLink.withPrevious(link.getPrevious())
        } else {
            lastElement = link.getPrevious()
        }

        return true
    }

    override fun build(): i_2<E> {
        val newHashMap = hashMap.build_2()
        val newSet = when {
            // If the map comes back as the same instance, the existing set is returned, and the
            // ends are asserted unchanged.
            newHashMap === set.hashMap -> {
                Assertions.assert(firstElement === set.firstElement)
                Assertions.assert(lastElement === set.lastElement)
                set
            }
            else -> {
                PersistentOrderedSet(firstElement, lastElement, newHashMap)
            }
        }
        // Storing the result lets a later build compare against the most recent set.
        set = newSet
        return newSet
    }
}
