/*
 * Reports playback position, buffered time and duration in milliseconds, and derives whole seconds
 * for the current position.
 */
package video.ads.render

import kotlin.math.roundToLong

data class VideoProgressUpdate(
    val currentTimeMillis: Long,
    val bufferedTimeMillis: Long,
    val durationTimeMillis: Long
) {

    /**
     * Rounds to the nearest second with ties going up, e.g. 1499 gives 1 and 1500 gives 2. Zero or
     * negative times give -1.
     */
    val currentTimeSeconds: Long =
        if (currentTimeMillis <= 0) -1L else (currentTimeMillis / 1e3).roundToLong()

    companion object {
        // All fields are -1, so currentTimeSeconds is -1 too.
        @JvmField
        val NOT_READY: VideoProgressUpdate = VideoProgressUpdate(-1L, -1L, -1L)
    }
}
