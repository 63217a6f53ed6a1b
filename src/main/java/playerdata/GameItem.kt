package playerdata

import game.model.LiveGameInfo

/**
 * One game of the other-games list and of the multi view: the game itself, whether it is ticked
 * for the multi view and whether it has the focus (the one whose sound plays).
 */
class GameItem {
    var gameInfo: LiveGameInfo? = null
    var isChecked: Boolean = false
    var isFocused: Boolean = false
}
