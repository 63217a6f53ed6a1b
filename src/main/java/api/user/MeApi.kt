/*
 * Retrofit contract for a parameterless GET on the v2 me endpoint.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Observable

interface MeApi {
    @GET("/user/v2/me")
    fun getMe(): Observable<Response<String>>
}
