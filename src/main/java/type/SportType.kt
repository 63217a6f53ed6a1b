package type

/** Sport of a game in the player's other-games list; its code is the list's view type. */
enum class SportType(val code: Int) {
    BASEBALL(1)
}
