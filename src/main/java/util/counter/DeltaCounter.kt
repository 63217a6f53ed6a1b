/*
 * A mutable integer counter that addDelta changes by a signed amount.
 */
package util.counter

data class DeltaCounter(var count: Int = 0) {

    fun addDelta(that: Int) {
        count += that
    }
}
