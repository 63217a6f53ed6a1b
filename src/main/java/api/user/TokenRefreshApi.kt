package api.user

import gb0.f0_2
import kb0.GET
import kb0.Query
import y40.u_2

interface TokenRefreshApi {
    /**
     * The refresh token and the device token are both sent in the URL query.
     */
    @GET("/user/v1/refresh")
    fun refreshToken(
        @Query("refreshToken") refreshToken: String,
        @Query("deviceToken") deviceToken: String
    ): u_2<f0_2<String>>
}
