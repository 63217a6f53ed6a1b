/*
 * Posts a push click to the server as a raw JSON string and emits the Retrofit response through an
 * RxJava Observable.
 */
package push

import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ClickApi {
    /**
     * The body is a plain String, so this header marks the request as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("/push/v1/click")
    fun sendClick(@Body data: String): Observable<Response<String>>
}
