/*
 * Retrofit contract that POSTs a caller-built JSON string as the body to the user agreement
 * endpoint.
 */
package api.user

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Observable

interface AgreementApi {
    @Headers("Content-Type: application/json")
    @POST("/user/v1/agreement")
    fun postAgreement(@Body request: String): Observable<Response<String>>
}
