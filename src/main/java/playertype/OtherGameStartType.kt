package playertype

/** How the other-games view was opened. */
enum class OtherGameStartType {
    START_ONLY_OTHER_GAME, START_WITH_MULTISELECT, START_FROM_MULTIVIEW
}
