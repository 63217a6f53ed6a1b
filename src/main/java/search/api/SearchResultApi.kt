/*
 * Retrofit search by keyword that returns the raw response body as a String.
 */
package search.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface SearchResultApi {
    @GET("/search/v1/result")
    fun fetchSearchResult(@Query("keyword") keyword: String): Observable<Response<String>>
}
