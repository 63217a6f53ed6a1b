/*
 * Static binding helper that sets a TextView to a match's league code name, or clears it when the
 * match is null.
 */
package app.home.schedule

import android.widget.TextView

import match.MatchSummary

object HomeModuleScheduleBinder {

    @JvmStatic
    fun setHomeModuleScheduleAllNonVersusLeagueCodeName(textView: TextView, matchData: MatchSummary?) {
        textView.text = matchData?.leagueCodeName
    }
}
