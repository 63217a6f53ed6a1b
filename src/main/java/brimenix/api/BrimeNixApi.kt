/*
 * Retrofit endpoint fetching a version-numbered JSON file as a raw String inside Response, so
 * callers also see the HTTP status.
 */
package brimenix.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface BrimeNixApi {
    @GET("/app/brimenix/android_brimenix_info_{version}.json")
    fun fetchBrimeNixInfo(@Path("version") version: Int): Observable<Response<String>>
}
