/*
 * Retrofit call that emits the sports code config as the raw HTTP response.
 */
package display.api

import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Observable

interface AppConfigApi {
    @GET("/display/v1/code/sports")
    fun fetchAppConfig(): Observable<Response<String>>
}
