package playertype

/** Touch gestures on the player. */
enum class GestureType {
    NONE, TOUCH_UP, LEFT_TO_RIGHT, RIGHT_TO_LEFT, UP_TO_DOWN, DOWN_TO_UP, DOUBLE_TAP_LEFT, DOUBLE_TAP_RIGHT
}
