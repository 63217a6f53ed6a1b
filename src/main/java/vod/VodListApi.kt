/*
 * Retrofit endpoint for the video list of welriTia, fetched page by page.
 */
package vod

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface VodListApi {
    /**
     * pagingItemSeq and pagingItemDate go with offset and limit to mark where the next page
     * starts; isExceptionPhoto is sent as a boolean query value.
     */
    @GET("/vod/v1/list/{welriTia}")
    fun fetchVodList(
        @Path("welriTia") welriTia: String,
        @Query("sortType") sortType: Int,
        @Query("baseDate") baseDate: String,
        @Query("isExceptionPhoto") isExceptionPhoto: Boolean,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("pagingItemSeq") pagingItemSeq: Int,
        @Query("pagingItemDate") pagingItemDate: String
    ): Observable<Response<String>>
}
