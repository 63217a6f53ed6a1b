/*
 * Declares a Retrofit GET that fetches the config for a platform as a raw string response.
 */
package app.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import io.reactivex.rxjava3.core.Observable

interface ConfigApi {
    @GET("/sys/v1/config/{platform}")
    fun getConfig(@Path("platform") platform: String): Observable<Response<String>>
}
