/*
 * Retrofit VOD search with the news search's paging parameters but no photo flag. Retrofit leaves
 * a null keyword or pagingItemDate out of the query.
 */
package search.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface VodSearchApi {
    @GET("/search/v1/result/vod")
    fun fetchVodResult(
            @Query("keyword") keyword: String?
            , @Query("offset") offset: Int
            , @Query("limit") limit: Int
            , @Query("pagingItemSeq") pagingItemSeq: Int
            , @Query("pagingItemDate") pagingItemDate: String?
    ): Observable<Response<String>>
}
