/*
 * Retrofit news search. The keyword, a photo-exclusion flag, offset and limit, pagingItemSeq and
 * pagingItemDate go out as query parameters, and the body comes back unparsed as a String.
 */
package search.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface NewsSearchApi {
    @GET("/search/v1/result/news")
    fun fetchNewsResult(
            @Query("keyword") keyword: String?
            , @Query("isExceptionPhoto") isExceptionPhoto: Boolean
            , @Query("offset") offset: Int
            , @Query("limit") limit: Int
            , @Query("pagingItemSeq") pagingItemSeq: Int
            , @Query("pagingItemDate") pagingItemDate: String?
    ): Observable<Response<String>>
}
