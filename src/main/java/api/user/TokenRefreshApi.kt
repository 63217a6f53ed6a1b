/*
 * Retrofit contract that refreshes tokens via GET, sending both the refresh token and the device
 * token as query parameters.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface TokenRefreshApi {
    @GET("/user/v1/refresh")
    fun refreshToken(
        @Query("refreshToken") refreshToken: String,
        @Query("deviceToken") deviceToken: String
    ): Observable<Response<String>>
}
