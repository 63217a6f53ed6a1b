package app.ui2

import app.game.schedule.ScheduleCalendar

interface YearMonthSelector {
    fun onValueChanged(value: String)
    /**
     * The schedule of that year and month, or null while it is not loaded.
     */
    fun getMonthData(year:Int, month:Int): ScheduleCalendar?
    fun onFilterChanged(value: String)
}
