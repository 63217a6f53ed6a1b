package api.user

import gb0.f0_2
import kb0.GET
import y40.u_2

interface NicknameCheckApi {
    /**
     * Takes no arguments, so every call sends the identical request.
     */
    @GET("/user/v1/nickname/check")
    fun checkNickname(): u_2<f0_2<String>>
}
