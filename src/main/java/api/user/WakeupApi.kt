/*
 * Retrofit contract for a bodiless POST to the wakeup endpoint. Its userSeq, snsTokenSeq, email,
 * ts and fp queries use the same names as the AuthSession fields.
 */
package api.user

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface WakeupApi {
    @POST("/user/v1/wakeup")
    fun postWakeup(
        @Query("userSeq") userSeq: Int,
        @Query("snsTokenSeq") snsTokenSeq: Int,
        @Query("email") email: String,
        @Query("ts") ts: Long,
        @Query("fp") fp: String
    ): Observable<Response<String>>
}
