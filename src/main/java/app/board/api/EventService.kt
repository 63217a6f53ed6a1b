/*
 * Retrofit endpoints for events: a list filtered by search and order codes, paged by offset and
 * limit, and one event by sequence.
 */
package app.board.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface EventService {
    @GET("/board/v1/event")
    fun getEventList(
        @Query("searchType") searchType: Int,
        @Query("orderType") orderType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<Response<String>>

    @GET("/board/v1/event/{eventSeq}")
    fun getEventDetail(@Path("eventSeq") eventSeq: Int): Observable<Response<String>>
}
