/*
 * Retrofit endpoint for the full notice list, paged by offset and limit.
 */
package app.board.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface NoticeListService {
    @GET("/board/v1/notice")
    fun getNoticeList(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<Response<String>>
}
