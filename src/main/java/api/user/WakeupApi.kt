package api.user

import gb0.f0_2
import kb0.POST
import kb0.Query
import y40.u_2

interface WakeupApi {
    /**
     * Takes the same values as AuthSession's userSeq, snsTokenSeq, email, ts and fp fields.
     */
    @POST("/user/v1/wakeup")
    fun postWakeup(
        @Query("userSeq") userSeq: Int,
        @Query("snsTokenSeq") snsTokenSeq: Int,
        @Query("email") email: String,
        @Query("ts") ts: Long,
        @Query("fp") fp: String
    ): u_2<f0_2<String>>
}
