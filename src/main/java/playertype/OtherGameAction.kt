package playertype

/** Actions chosen in the other-games view. */
enum class OtherGameAction {
    CLOSE, CHANGE_MATCH, MULTI_PLAY
}
