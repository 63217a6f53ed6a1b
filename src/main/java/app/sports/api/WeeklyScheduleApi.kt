package app.sports.api

import gb0.f0_2

import kb0.f_2
import kb0.s_2
import kb0.t_2

import y40.u_2

interface WeeklyScheduleApi {
    /**
     * Keyed by year and month plus league code; no week index is passed.
     */
    @f_2("/sports/v1/{welriTiaValue}/schedule/weekly")
    fun fetchWeeklySchedule(
        @s_2("welriTiaValue") welriTiaValue: String,
        @t_2("year") year: Int,
        @t_2("month") month: Int,
        @t_2("leagueCodeValue") leagueCodeValue: String,
    ): u_2<f0_2<String>>
}
