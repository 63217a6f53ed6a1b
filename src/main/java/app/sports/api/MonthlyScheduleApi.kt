/*
 * Retrofit request for one month's schedule under a welriTiaValue path segment, with year and
 * month as query parameters; the body arrives as a raw string.
 */
package app.sports.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface MonthlyScheduleApi {
    @GET("/sports/v1/{welriTiaValue}/schedule/monthly")
    fun fetchMonthlySchedule(
        @Path("welriTiaValue") welriTiaValue: String,
        @Query("year") year: Int,
        @Query("month") month: Int,
    ): Observable<Response<String>>
}
