/*
 * Maps one schedule month from JSON: the prev and next year-month values, the per-day schedule
 * entries and the weeks that group its dates. An absent list key leaves an empty list.
 */
package app.game.schedule

import app.game.weekmonth.WeekOfMonth
import calendar3.YearMonth2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import schedule2.ScheduleDay

class ScheduleCalendar {
    @SerializedName("next")
    @Expose
    var next : YearMonth2 = YearMonth2()
        private set

    @SerializedName("prev")
    @Expose
    var prev : YearMonth2 = YearMonth2()
        private set

    @SerializedName("gameSchedule")
    @Expose
    var gameSchedule : ArrayList<ScheduleDay> =  arrayListOf()
        private  set

    @SerializedName("weekOfMonthList")
    @Expose
    var weekOfMonthList : ArrayList<WeekOfMonth> =  arrayListOf()
        private  set
}
