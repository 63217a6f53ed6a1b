package schedule2

import je.a_2
import je.c_2
import match.MatchSummary
import app.game.weekmonth.WeekOfMonth

/**
 * One schedule day: its date text, week position and the games listed for it.
 */
class ScheduleDay {
    @a_2
    @c_2("date")
    var date: String = ""

    @a_2
    @c_2("weekOfMonth")
    var weekOfMonth : WeekOfMonth = WeekOfMonth()

    @a_2
    @c_2("gameList")
    var gameList : ArrayList<MatchSummary> = ArrayList()
}
