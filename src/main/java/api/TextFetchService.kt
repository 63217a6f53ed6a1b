/*
 * Declares a Retrofit GET whose full URL is supplied per call, emitting the whole Response.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Observable

interface TextFetchService {
    @GET
    fun fetchText(@Url url: String): Observable<Response<String>>
}
