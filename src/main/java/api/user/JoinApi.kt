package api.user

import gb0.f0_2
import kb0.POST
import kb0.Query
import y40.u_2

interface JoinApi {
    /**
     * All eight values, including email and nickname, travel in the URL query; there is no request
     * body.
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
    ): u_2<f0_2<String>>
}
