/*
 * Retrofit endpoints for polls: a list filtered by a progress-status code and paged by offset and
 * limit, and one poll by its sequence.
 */
package app.board.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface PollService {
    @GET("/board/v1/poll")
    fun getPollList(
        @Query("progressStatus") progressStatus: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<Response<String>>

    @GET("/board/v1/poll/{pollSeq}")
    fun getPollDetail(@Path("pollSeq") pollSeq: Int): Observable<Response<String>>
}
