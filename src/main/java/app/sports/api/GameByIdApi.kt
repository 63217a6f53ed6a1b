/*
 * Retrofit request for one game by its sequence number, returned as a raw string.
 */
package app.sports.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import io.reactivex.rxjava3.core.Observable

interface GameByIdApi {
    @GET("/sports/v1/game/{seq}")
    fun fetchGame(@Path("seq") gameSeq: Int): Observable<Response<String>>
}
