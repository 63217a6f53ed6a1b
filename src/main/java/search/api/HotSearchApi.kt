/*
 * Retrofit call for hot search terms that returns the raw body as a String.
 */
package search.api

import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Observable

interface HotSearchApi {
    @GET("/search/v1/hot")
    fun fetchHotSearch(): Observable<Response<String>>
}
