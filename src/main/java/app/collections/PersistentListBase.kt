/*
 * Supplies a persistent list's membership, bulk-change and iterator members on top of indexOf,
 * listIterator(index) and the W, G and A1 members. Every change returns a g_2 rather than mutating
 * this list.
 */
package app.collections

import j0.c_2
import j0.g_2

/**
 * Base of persistent lists: lookups go through indexOf, bulk additions through
 * a builder and removals through removal by index or by predicate.
 */
internal abstract class PersistentListBase<E> : AbstractList<E>(), g_2<E> {
    override operator fun contains(element: @UnsafeVariance E): Boolean = indexOf(element) != -1
    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean =
        elements.all { it in this }

    override fun subList(fromIndex: Int, toIndex: Int): c_2<E> =
        super<g_2>.subList(fromIndex, toIndex)

    override fun remove(element: @UnsafeVariance E): g_2<E> {
        val i = indexOf(element)
        // An absent element returns this same instance, so callers can detect "no change" by
        // identity.
        return if (i != -1) {
            W(i)
        } else this
    }

    override fun addAll(elements: Collection<@UnsafeVariance E>): g_2<E> =
        G().apply { addAll(elements) }.build()

    /**
     * Each list element is tested against the given collection's own contains, so a large List
     * argument costs a linear scan per element.
     */
    override fun removeAll(elements: Collection<@UnsafeVariance E>): g_2<E> =
        A1(ContainsPredicate(elements))

    override fun listIterator(): ListIterator<E> = listIterator(0)
    /**
     * Both plain iterators start at index 0, so subclasses only have to supply
     * listIterator(index).
     */
    override fun iterator(): Iterator<E> = listIterator()

    private class ContainsPredicate(private val elements: Collection<Any?>) : (Any?) -> Boolean {
        override operator fun invoke(element: Any?): Boolean = element in elements
    }
}
