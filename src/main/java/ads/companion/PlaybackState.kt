/*
 * Lists the player lifecycle stages and decides which of them count as having media ready for
 * playback.
 */
package ads.companion

import java.util.EnumSet

enum class PlaybackState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    ENDED;

    companion object {
        @JvmStatic
        fun isInPlaybackState(state: PlaybackState?): Boolean {
            // Only PREPARED, PLAYING, PAUSED and ENDED count; IDLE, PREPARING and null all give
            // false.
            return EnumSet.of(
                PREPARED,
                PLAYING,
                PAUSED,
                ENDED
            ).contains(state)
        }
    }
}
