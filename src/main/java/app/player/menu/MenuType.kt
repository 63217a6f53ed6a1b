package app.player.menu

/**
 * Kind of row in the player's setting menu: a main entry (quality, speed, ratio) that opens its
 * options, or one of those options. The code is the row's adapter view type.
 */
enum class MenuType(val code: Int) {
    MAIN(0), SUB(1)
}
