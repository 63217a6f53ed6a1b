package playertype

/** States the ExoPlayer wrapper (SpPlayerView) reports to its listener. */
enum class PlayerStateEvent {
    IDLE, BUFFERING, READY, ENDED, RESUME, PAUSE, RENDERED, MUTE, ERR
}
