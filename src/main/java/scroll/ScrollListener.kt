/*
 * Declares a callback taking a horizontal-only flag and the current vertical offset.
 */
package scroll

interface ScrollListener {
    fun onScrollChanged(isOnlyHorizontalScroll: Boolean, currentScrollY: Int)
}
