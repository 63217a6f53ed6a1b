/*
 * Retrofit contract for a bodiless join POST. Every field, including ts and fp, goes in the URL
 * query string.
 */
package api.user

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface JoinApi {
    /**
     * agreementIds is a single String, so several ids must already be combined into one value.
     */
    @POST("/user/v2/join")
    fun postJoin(
        @Query("snsType") snsType: Int,
        @Query("snsId") snsId: String,
        @Query("seq") seq: Int,
        @Query("email") email: String,
        @Query("ts") ts: Long,
        @Query("fp") fp: String,
        @Query("nickname") nickname: String,
        @Query("agreementIds") agreementIds: String
    ): Observable<Response<String>>
}
