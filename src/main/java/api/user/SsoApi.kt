package api.user

import gb0.f0_2
import kb0.GET
import kb0.Query
import y40.u_2

interface SsoApi {
    /**
     * accessType is the only value sent with this GET request.
     */
    @GET("/user/v1/sso")
    fun getSso(
        @Query("accessType") accessType: String
    ): u_2<f0_2<String>>
}
