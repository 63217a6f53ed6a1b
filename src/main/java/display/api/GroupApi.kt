/*
 * Retrofit endpoint that fetches groups, with welriTiaValue filling the path and moduleSeq sent as
 * a query; the body stays a raw string.
 */
package display.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface GroupApi {
  @GET("/display/v1/groups/{welriTiaValue}")
  fun getGroups(
    @Path("welriTiaValue") welriTiaValue: String,
    @Query("moduleSeq") moduleSeq: Int
  ): Observable<Response<String>>
}
