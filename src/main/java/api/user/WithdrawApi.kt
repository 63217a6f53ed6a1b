/*
 * Retrofit contract that POSTs to the withdraw endpoint, sending a numeric reason code and a
 * free-text memo as query parameters.
 */
package api.user

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface WithdrawApi {
    @POST("/user/v1/withdraw")
    fun postWithdraw(
        @Query("reason") reason: Int,
        @Query("memo") memo: String
    ): Observable<Response<String>>
}
