package api.user

import gb0.f0_2
import kb0.GET
import kb0.Query
import y40.u_2

interface NicknameSearchApi {
    /**
     * The nickname being searched for is sent as a query parameter.
     */
    @GET("/user/v1/nickname/search")
    fun searchNickname(
        @Query("nickname") nickname: String
    ): u_2<f0_2<String>>
}
