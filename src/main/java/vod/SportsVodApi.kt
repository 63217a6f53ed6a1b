/*
 * Retrofit endpoint for the theme list of welriTia; the raw String body is left for the caller to
 * parse.
 */
package vod

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface SportsVodApi {
    @GET("/vod/v1/theme/{welriTia}")
    fun fetchSportsVod(@Path("welriTia") welriTia: String): Observable<Response<String>>
}
