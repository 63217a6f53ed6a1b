package app.sports.api

import gb0.f0_2

import kb0.f_2
import kb0.s_2
import kb0.t_2

import y40.u_2

interface MonthlyScheduleApi {
    /**
     * Only the sports code is in the path; year and month go as separate named values.
     */
    @f_2("/sports/v1/{welriTiaValue}/schedule/monthly")
    fun fetchMonthlySchedule(
        @s_2("welriTiaValue") welriTiaValue: String,
        @t_2("year") year: Int,
        @t_2("month") month: Int,
    ): u_2<f0_2<String>>
}
