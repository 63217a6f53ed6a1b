package app.ui2

import app.game.schedule.ScheduleCalendar

interface YearMonthSelector {
    fun onValueChanged(value: String)
    /**
     * Must return a non-null ScheduleCalendar for any requested year and month.
     */
    fun getMonthData(year:Int, month:Int): ScheduleCalendar
    fun onFilterChanged(value: String)
}
