package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.util.MatchFilter
import match.MatchSummary
import playerdata.GameItem

/**
 * State of the other-games view: the match whose day's games are listed, the list built from it,
 * the games ticked for the multi view and whether ticking (multi-select) is on.
 */
class OtherGamesViewModel {
    val multiSelectEnabled = MutableLiveData(false)
    val checkedItemsData = MutableLiveData<ArrayList<GameItem>>(ArrayList())
    var matchData: MatchSummary? = null
        private set
    /** Called by the view with each list it hands to the adapter. */
    var listUpdateListener: ((ArrayList<GameItem>) -> Unit)? = null

    private val gameList = MutableLiveData<ArrayList<GameItem>>(ArrayList())
    private var checkedListHandler: ((ArrayList<GameItem>?) -> Unit)? = null

    fun getGameList(): LiveData<ArrayList<GameItem>> = gameList
    fun getGameListCallback(): ((ArrayList<GameItem>) -> Unit)? = listUpdateListener
    fun getMultiViewFlag(): LiveData<Boolean> = multiSelectEnabled

    fun setMatchData(matchData: MatchSummary?) {
        this.matchData = matchData
    }

    fun setCheckedListHandler(handler: (ArrayList<GameItem>?) -> Unit) {
        checkedListHandler = handler
    }

    /**
     * The playable games of matchData's day, in order. A game also in modList (same seq) keeps its
     * tick and focus; the list is published and the ticked games are worked out from it.
     */
    fun buildGameItems(matchData: MatchSummary, modList: List<GameItem>): ArrayList<GameItem> {
        val items = ArrayList<GameItem>()
        MatchFilter.selectPlayableMatches(matchData).forEach { game ->
            val item = GameItem()
            item.gameInfo = game
            modList.firstOrNull { it.gameInfo?.seq == game.seq }?.let { prev ->
                item.isChecked = prev.isChecked
                item.isFocused = prev.isFocused
            }
            items.add(item)
        }
        gameList.value = items
        checkedListHandler?.invoke(items)
        return items
    }
}
