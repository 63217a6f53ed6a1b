/*
 * Retrofit contract that logs out with a GET, sending the refresh token as a query parameter.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface LogoutApi {
    @GET("/user/v1/logout")
    fun getLogout(
        @Query("refreshToken") refreshToken: String
    ): Observable<Response<String>>
}
