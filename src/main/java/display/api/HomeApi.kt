/*
 * Retrofit endpoint that fetches home data for the welriTiaValue path segment, returning the body
 * as a raw string.
 */
package display.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface HomeApi {
  @GET("/display/v1/home/{welriTiaValue}")
  fun getHome(@Path("welriTiaValue") welriTiaValue: String): Observable<Response<String>>
}
