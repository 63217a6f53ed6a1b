/*
 * Keeps only today's games with match type code 1 and a game type code other than 999.
 */
package app.device.util

import game.model.LiveGameInfo
import match.MatchSummary

object MatchFilter {
    fun selectPlayableMatches(matchData: MatchSummary): List<LiveGameInfo> =
        matchData.todayGameList.filter {
            it.matchType.code == 1 && it.gameType.code != 999
        }
}
