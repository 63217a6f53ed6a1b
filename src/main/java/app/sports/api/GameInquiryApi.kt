/*
 * Retrofit lookup of a game that sends game code, welriTiaValue and league code value as query
 * parameters and returns the raw string body.
 */
package app.sports.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface GameInquiryApi {
    @GET("/sports/v1/game/inquiry")
    fun inquireGame(
        @Query("gameCode") gameCode: String,
        @Query("welriTiaValue") welriTiaValue: String,
        @Query("leagueCodeValue") leagueCodeValue: String,
    ): Observable<Response<String>>
}
