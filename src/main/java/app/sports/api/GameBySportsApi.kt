/*
 * Retrofit endpoints for one game under a welriTiaValue path segment. Both hit the same URL; the
 * channel variant only adds a channelType query parameter. Responses come back as raw strings
 * wrapped in Response.
 */
package app.sports.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface GameBySportsApi {
    @GET("/sports/v1/{welriTiaValue}/game/{seq}")
    fun fetchGameBySports(
        @Path("welriTiaValue") welriTiaValue: String,
        @Path("seq") gameSeq: Int,
    ): Observable<Response<String>>

    @GET("/sports/v1/{welriTiaValue}/game/{seq}")
    fun fetchGameByChannel(
        @Path("welriTiaValue") welriTiaValue: String,
        @Path("seq") gameSeq: Int,
        @Query("channelType") channelType: Int,
    ): Observable<Response<String>>
}
