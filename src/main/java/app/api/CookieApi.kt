/*
 * Declares a Retrofit POST to the cookie endpoint for a platform. Retrofit leaves out any query
 * parameter whose value is null.
 */
package app.api

import retrofit2.Response

import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface CookieApi {
    @POST("/sys/v1/cookie/{platform}")
    fun postCookie(
        @Path("platform") platform: String,
        @Query("SGID") sgId: String?,
        @Query("SGDE") sgde: String?,
        @Query("adId") adId: String?
    ): Observable<Response<String>>
}
