package schedule2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import match.MatchSummary
import app.game.weekmonth.WeekOfMonth

/**
 * One schedule day: its date text, week position and the games listed for it.
 */
class ScheduleDay {
    @Expose
    @SerializedName("date")
    var date: String = ""

    @Expose
    @SerializedName("weekOfMonth")
    var weekOfMonth : WeekOfMonth = WeekOfMonth()

    @Expose
    @SerializedName("gameList")
    var gameList : ArrayList<MatchSummary> = ArrayList()
}
