package playertype

/** Player events dispatched to the screen (MatchViewBridge.dispatchEvent). */
enum class PlayerEventType {
    LANDSCAPE, PORTRAIT, LOCK, UNLOCK, VIDEO_RATIO, AUDIO_MODE_ON, AUDIO_MODE_OFF, MULTIVIEW_STARTED, MULTIVIEW_ENDED, CHANGE_MATCH, SHOW_CHEER_TALK, SHOW_TOAST_MSG, START_TRACKING, STOP_TRACKING
}
