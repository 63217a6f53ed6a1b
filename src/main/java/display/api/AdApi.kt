/*
 * Retrofit endpoint that fetches an ad by adType, emitted as an Observable of the raw string
 * response.
 */
package display.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface AdApi {
    @GET("/display/v1/ad")
    fun getAd(@Query("adType") adType: String): Observable<Response<String>>
}
