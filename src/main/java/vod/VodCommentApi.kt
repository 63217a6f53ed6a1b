/*
 * Retrofit endpoint for the comment data of one video; the raw String body is left for the caller
 * to parse.
 */
package vod

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface VodCommentApi {
    @GET("/vod/v1/comment/{vodSeq}")
    fun fetchVodComment(@Path("vodSeq") vodSeq: Int): Observable<Response<String>>
}
