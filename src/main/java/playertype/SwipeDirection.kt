package playertype

/**
 * Direction of a swipe on the player; threshold() is the per-event scroll delta past which the
 * gesture handler counts the move in this direction (signed like GestureDetector's distances).
 */
enum class SwipeDirection(private val threshold: Float) {
    LEFT_TO_RIGHT(-1f), RIGHT_TO_LEFT(1f), UP_TO_DOWN(-1f), DOWN_TO_UP(1f);

    fun threshold(): Float = threshold
}
