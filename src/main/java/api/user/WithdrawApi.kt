package api.user

import gb0.f0_2
import kb0.POST
import kb0.Query
import y40.u_2

interface WithdrawApi {
    /**
     * reason is an integer; memo is text; both are sent in the query.
     */
    @POST("/user/v1/withdraw")
    fun postWithdraw(
        @Query("reason") reason: Int,
        @Query("memo") memo: String
    ): u_2<f0_2<String>>
}
