/*
 * Declares two Retrofit calls on the same path. The GET reads it, and the POST sends the given
 * string as a JSON body.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

import io.reactivex.rxjava3.core.Observable

interface GoApi {

    @GET("/sys/go")
    fun fetchGo(): Observable<Response<String>>

    @Headers("Content-Type: application/json")
    @POST("/sys/go")
    fun postGo(@Body validateData: String): Observable<Response<String>>
}
