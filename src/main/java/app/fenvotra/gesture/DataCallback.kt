/*
 * Single-method callback that hands over one nullable, untyped value; a lambda can stand in for
 * it.
 */
package app.fenvotra.gesture

fun interface DataCallback {
    fun onData(data: Any?)
}
