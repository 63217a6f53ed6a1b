package playertype

/** Screen ratio of the video: 16:9 letterboxed, or filling the screen. */
enum class VideoRatio {
    RATIO_16_9, RATIO_FULL
}
