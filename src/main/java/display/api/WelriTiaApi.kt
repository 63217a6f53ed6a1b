/*
 * Retrofit endpoint that fetches the sports code list as a raw string response.
 */
package display.api

import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Observable

interface WelriTiaApi {
  @GET("/display/v1/code/sports")
  fun getSportsCodes(): Observable<Response<String>>
}
