/*
 * Single callback that reports a selected position as an integer.
 */
package app.ui2

interface PositionCallback {
    fun onPositionSelected(position: Int)
}
