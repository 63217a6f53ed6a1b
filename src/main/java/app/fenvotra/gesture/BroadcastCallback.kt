package app.fenvotra.gesture

/**
 * Implemented by the screen that hosts the live player: the code of the broadcast channel it is
 * playing, so the multi view starts each game on the same channel when the game has it.
 */
interface BroadcastCallback {
    fun getBroadcastId(): Int
}
