/*
 * Retrofit contract for a GET on the SSO endpoint, sending the access type as a query parameter.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface SsoApi {
    @GET("/user/v1/sso")
    fun getSso(
        @Query("accessType") accessType: String
    ): Observable<Response<String>>
}
