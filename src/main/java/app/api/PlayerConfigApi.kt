/*
 * Declares a Retrofit GET for a platform's player config, which returns the body as a raw string.
 */
package app.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import io.reactivex.rxjava3.core.Observable

interface PlayerConfigApi {
    @GET("/sys/v1/player/config/{platform}")
    fun getPlayerConfig(@Path("platform") platform: String): Observable<Response<String>>
}
