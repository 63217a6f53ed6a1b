/*
 * Retrofit endpoint for FAQ entries matching a search value and search type, paged by offset and
 * limit, with a raw string body.
 */
package app.board.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface FaqListService {
    @GET("/board/v1/faq")
    fun getFaqList(
        @Query("searchValue") searchValue: String,
        @Query("searchType") searchType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<Response<String>>
}
