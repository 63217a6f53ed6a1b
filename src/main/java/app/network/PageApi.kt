/*
 * Retrofit endpoint that sends a GET to a full URL given per call and emits the whole Response
 * with a String body.
 */
package app.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Observable

interface PageApi {
    @GET
    fun fetchPage(@Url url: String): Observable<Response<String>>
}
