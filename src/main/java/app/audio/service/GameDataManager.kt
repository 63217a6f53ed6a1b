/*
 * Holds the audio player's state for one match: the loaded match summary, the selected broadcast
 * channel id and a cached title. requestGameData fetches a match by event id and parses the JSON
 * into SingleSearchResult. It stores the result only when the code is 200, and it forwards to the
 * caller's callback with a "network_result" code added. The title is cached, so updateMatchTitle
 * must be called after setGameData before getMatchTitle reflects the new match.
 * getSelectedMatchName fills in a default channel the first time it runs with no selection.
 */
package app.audio.service

import android.os.Bundle
import app.api2.RequestFacade
import app.debuglog.DebugLog
import app.userdata.LeagueRepository
import app.ui2.RequestResultCallback
import com.google.gson.Gson
import com.fensatra.gartevex.R
import match.MatchSummary
import search.model2.SingleSearchResult
import sports.game.GameInfo

class GameDataManager {
    private var gameData : MatchSummary? = null
    /**
     * -1 means no channel chosen yet; a chosen value is a broadcast channelType, not a position in
     * the list.
     */
    private var selectedIndex = -1
    private var matchTitle = ""
    /**
     * Each entry pairs two identical string keys with a drawable id; the two entries are fixed at
     * construction.
     */
    private val menuItems = ArrayList<Triple<String, String, Int>>()

    init {
        menuItems.add(Triple("AudioService_Pending", "AudioService_Pending", R.drawable.icon_empty))
        menuItems.add(Triple("AudioService_Stop", "AudioService_Stop", R.drawable.icon_audio_close))
    }

    fun updateMatchTitle(){
        // Null or non-GameInfo data leaves matchTitle unchanged.
        if (gameData is GameInfo) {
            val gameInfo = gameData  as GameInfo
            matchTitle = if (gameInfo.homeTeamName.isNotEmpty() && gameInfo.awayTeamName.isNotEmpty()) {
                // Leagues in this list show the away team first
                if (LeagueRepository.getInstance().getAwayFirstLeagueCodes()
                        .contains(gameInfo.leagueCodeValue)
                ) {
                    "${gameInfo.awayTeamName} vs ${gameInfo.homeTeamName}"
                } else {
                    "${gameInfo.homeTeamName} vs ${gameInfo.awayTeamName}"
                }
            } else gameInfo.gameTitle
        }
    }

    fun getMatchTitle() : String = matchTitle

    fun getSelectedMatchName() : String {
        if (gameData is GameInfo) {
            val gameInfo = gameData  as GameInfo
            // This getter has a side effect: with no selection it keeps the first broadcast's
            // channelType. For example, channel types [3, 5] set selectedIndex to 3. An empty list
            // leaves -1 and the method returns "".
            if (selectedIndex == -1 && gameInfo.broadcast.isNotEmpty()) {
                selectedIndex = gameInfo.broadcast[0].channelType
            }
            // The selected channel's stream address, which the audio service plays; "" when the
            // selected id is not in the current broadcast list.
            val selectedBroadcast = gameInfo.broadcast.firstOrNull { it.channelType == selectedIndex }
            return selectedBroadcast?.url ?: ""
        } else return ""
    }
    fun getSelectedIndex() = selectedIndex
    fun getGameData() = gameData
    fun getMenuItems() = menuItems

    fun requestGameData(eventId: Int, callback: RequestResultCallback, seq: Int) {
        RequestFacade.getInstance().loadSeqItem(eventId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                DebugLog.logInfo("!!!!!!! Audio SERVICE REQUEST GAME DATA FAIL : $errorCode")
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                DebugLog.logInfo("!!!!!!! Audio SERVICE REQUEST GAME DATA SUCCESS")
                try {
                    val response =
                        Gson().fromJson(data.getString("data"),
                            SingleSearchResult::class.java)
                    // The server's own code is copied into the bundle for the caller, and a code
                    // other than 200 keeps the previous gameData.
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        DebugLog.logInfo("!!!!!!! Audio SERVICE REFRESH GAME DATA SUCCESS")
                        setGameData(response.result)
                    }
                } catch (e: Exception) {
                    data.putInt(
                        "network_result",
                        2000000
                    )
                }

                callback.onRequestSuccess(requestId, data)
            }
        }, seq)
    }

    fun setSelectedIndex(index: Int){
        selectedIndex = index
    }

    /**
     * Neither selectedIndex nor matchTitle is reset here, so an old channel id can outlive the
     * match it came from.
     */
    fun setGameData(data: MatchSummary?){
        gameData = data
    }

    companion object {
        const val REQUEST_MATCH_INFO = 0
    }
}
