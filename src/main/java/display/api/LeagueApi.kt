/*
 * Retrofit endpoint that fetches the league listing under /code/sports/{welriTiaValue}, returning
 * the body as a raw string.
 */
package display.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface LeagueApi {
  @GET("/display/v1/code/sports/{welriTiaValue}/league")
  fun getLeague(@Path("welriTiaValue") welriTiaValue: String): Observable<Response<String>>
}
