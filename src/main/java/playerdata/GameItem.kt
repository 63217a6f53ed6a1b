package playerdata

import game.model.LiveGameInfo
import type.SportType

/**
 * One game of the other-games list and of the multi view: the game itself, whether it is ticked
 * for the multi view and whether it has the focus (the one whose sound plays).
 */
class GameItem {
    var gameInfo: LiveGameInfo? = null
    var isChecked: Boolean = false
    var isFocused: Boolean = false
    /** The list's games are the day's games of a baseball match. */
    var sportType: SportType = SportType.BASEBALL

    /** Set when the game's data was updated with a redraw: its player starts the stream again on the next bind, which clears it. */
    var isUpdated: Boolean = false

    fun needsReload(): Boolean = isUpdated

    fun setReloadPending(pending: Boolean) {
        isUpdated = pending
    }
}
