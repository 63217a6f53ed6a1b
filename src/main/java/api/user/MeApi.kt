package api.user

import gb0.f0_2
import kb0.GET
import y40.u_2

interface MeApi {
    /**
     * Takes no arguments, so the request itself names no user.
     */
    @GET("/user/v2/me")
    fun getMe(): u_2<f0_2<String>>
}
