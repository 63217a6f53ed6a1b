package kr.co.fensatra.ad.playersdk.addata

/** A playback position and the media's duration, in milliseconds. */
data class VideoProgressUpdate(val currentTimeMs: Long, val durationMs: Long) {
    companion object {
        /** Reported while the duration is not yet known. */
        @JvmField
        val VIDEO_TIME_NOT_READY = VideoProgressUpdate(-1L, -1L)
    }
}
