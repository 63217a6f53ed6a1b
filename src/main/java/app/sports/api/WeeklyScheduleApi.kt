/*
 * Retrofit request for a weekly schedule under a welriTiaValue path segment. Year, month and
 * league code value go as query parameters, and the body comes back as a raw string.
 */
package app.sports.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface WeeklyScheduleApi {
    @GET("/sports/v1/{welriTiaValue}/schedule/weekly")
    fun fetchWeeklySchedule(
        @Path("welriTiaValue") welriTiaValue: String,
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("leagueCodeValue") leagueCodeValue: String,
    ): Observable<Response<String>>
}
