/*
 * Retrofit endpoint for the videos of one theme, addressed by welriTia and seq, sorted by sortType
 * and fetched page by page; the body comes back unparsed.
 */
package vod

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface SportsScheduleApi {
    @GET("/vod/v1/theme/{welriTia}/{seq}")
    fun fetchSportsSchedule(
        @Path("welriTia") welriTia: String,
        @Path("seq") seq: Int,
        @Query("sortType") sortType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<Response<String>>
}
