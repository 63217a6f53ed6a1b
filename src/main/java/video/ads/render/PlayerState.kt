package video.ads.render

/** Where the video ad player stands: nothing loaded, playing, paused or played to the end. */
enum class PlayerState {
    STATE_NONE,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_ENDED,
}
