/*
 * Turns match and broadcast data into integer status codes, and each compare result is logged. In
 * compare, an empty new list gives 2 even when the origin list is also empty, because that check
 * comes first. A list that differs gives 3, and an equal one gives 0. In validateMatchData,
 * missing broadcasts give 2. Certain game status codes with an empty or past start date give 1,
 * and everything else gives 0.
 */
package app.match

import app.datetime.DateTimeUtils
import app.debuglog.DebugLog
import broadcast.BroadcastChannel
import match.MatchSummary

class MatchDataChecker {
    companion object {

        fun compare(originList: List<BroadcastChannel?>, newList: List<BroadcastChannel?>): Int {
            val status: Int
            if (newList.isEmpty()) {
                DebugLog.logInfo("!!!!!!!!! BROADCAST DATA IS EMPTY")
                status = 2
            } else if (originList != newList) {
                DebugLog.logInfo("!!!!!!!!! BROADCAST DATA IS CHANGED")
                status = 3
            } else {
                DebugLog.logInfo("!!!!!!!!! BROADCAST DATA IS SAME")
                status = 0
            }
            return status
        }


        fun validateMatchData(matchData: MatchSummary): Int {
            if (matchData.broadcast.isEmpty()) {
                return 2
            }
            val code = matchData.gameStatus.code
            // Only these status codes have their start date checked. Any other code goes straight
            // to 0.
            if (code == 3 || code == 4 || code == 5 || code == 7 || code == 8) {
                if (matchData.startDate.length <= 0) {
                    return 1
                }
                try {
                    // A start time earlier than now makes the difference negative and returns 1. A
                    // null parse result or a thrown exception falls through to 0.
                    val date = DateTimeUtils.parseDate(matchData.startDate, "yyyy-MM-dd HH:mm:ss")
                    if (date != null) {
                        val difference = date.time - DateTimeUtils.getNowMillis()
                        if (difference < 0) {
                            return 1
                        }
                    }
                } catch (e: Exception) {
                    //ignoring the possible exception
                }
            }
            return 0
        }
    }
}
