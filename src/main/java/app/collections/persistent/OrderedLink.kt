package app.collections.persistent

import util.counter.DeltaCounterDefaults

// Stores "links" in the ordered linked list. Associated with each element in the PersistentOrderedSet.
class OrderedLink(private val previous: Any?, private val next: Any?) {
    /**
     * DeltaCounterDefaults marks a missing neighbour and is compared by identity, so null can
     * still be a real previous or next element.
     */
    constructor() : this(DeltaCounterDefaults, DeltaCounterDefaults)
    constructor(previous: Any?) : this(previous, DeltaCounterDefaults)

    fun hasNext(): Boolean = next !== DeltaCounterDefaults
    fun hasPrevious(): Boolean = previous !== DeltaCounterDefaults
    fun getNext(): Any? = next
    fun getPrevious(): Any? = previous
    fun withNext(newNext: Any?): OrderedLink = OrderedLink(previous, newNext)
    fun withPrevious(newPrevious: Any?): OrderedLink = OrderedLink(newPrevious, next)
}
