package playertype

/** Events the multi view sends to the controller. */
enum class MultiViewEvent {
    SHOW_OTHER_GAME, HIDE_OTHER_GAME, CHANGE_MATCH, SHOW_TOAST_MSG, LOCK, UNLOCK, UPDATE_OTHER_GAME_LIST, UPDATE_MATCH_DATA, MULTIVIEW_ENDED, IS_SHOW_OTHER_GAME
}
