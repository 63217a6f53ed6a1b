/*
 * Callback told of each newly computed keyboard height.
 */
package ui.keyboard

interface KeyboardHeightListener {
    fun onKeyboardHeightChanged(height: Int)
}
