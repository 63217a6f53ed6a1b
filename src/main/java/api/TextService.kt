/*
 * Declares a GET to a caller-given URL, returning an Observable of the raw Response.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Observable

interface TextService {
    @GET
    fun fetchText(@Url url: String): Observable<Response<String>>
}
