package playertype

/** Playback events the controller hands on to the screen (MatchViewBridge.onEvent). */
enum class VideoEventType {
    BUFFERING, READY, ENDED, RESUME, PAUSE, RENDERED, ERR
}
