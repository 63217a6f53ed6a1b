/*
 * Declares what a match view needs from its host: forwarding video and player events, sending
 * typed requests, binding a match summary into a TextView, and querying button, league and
 * readiness state.
 */
package app.fenvotra.gesture

import android.widget.TextView
import match.MatchSummary
import playertype.PlayerEventType
import playertype.RequestType
import playertype.VideoEventType

interface MatchViewBridge {
    fun onEvent(event: VideoEventType, data: Any?)

    fun sendRequest(reqType: RequestType, data: Any?)

    fun dispatchEvent(event: PlayerEventType, data: Any?)

    fun bindMatchView(matchView: TextView?, match: MatchSummary)

    fun getButtonState(buttonType: String?, type: String?): Int

    fun isLeagueEnabled(type: String?): Boolean

    fun isReady(): Boolean
}
