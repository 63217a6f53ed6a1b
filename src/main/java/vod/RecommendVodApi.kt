/*
 * Retrofit endpoint for recommended videos that leaves out the video excludeVodSeq; the reply body
 * stays a raw String.
 */
package vod

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface RecommendVodApi {
    @GET("/vod/v1/recommend")
    fun fetchRecommendVods(
        @Query("excludeVodSeq") excludeVodSeq: Int,
        @Query("recommendType") recommendType: Int,
        @Query("welriTia") welriTia: String
    ): Observable<Response<String>>
}
