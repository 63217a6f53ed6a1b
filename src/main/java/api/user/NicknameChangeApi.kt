package api.user

import gb0.f0_2
import kb0.PUT
import kb0.Query
import y40.u_2

interface NicknameChangeApi {
    /**
     * A PUT carries the new nickname as a query parameter, not a body.
     */
    @PUT("/user/v1/nickname/change")
    fun changeNickname(
        @Query("nickname") nickname: String
    ): u_2<f0_2<String>>
}
