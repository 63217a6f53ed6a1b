/*
 * Process-wide keyboard state and last open height, written by KeyboardResizePopup.
 */
package ui.keyboard

object KeyboardState {
    const val KEYBOARD_STATE_CLOSED = 0
    const val KEYBOARD_STATE_OPENED = 1
    const val KEYBOARD_STATE_UNKNOWN = -1
    const val NOT_COMPUTED = -1
    var keyboardHeight = -1
    var keyboardState = KEYBOARD_STATE_UNKNOWN
}
