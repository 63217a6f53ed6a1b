package api.user

import gb0.f0_2
import kb0.GET
import kb0.Query
import y40.u_2

interface LogoutApi {
    /**
     * The refresh token is sent in the query string of a GET.
     */
    @GET("/user/v1/logout")
    fun getLogout(
        @Query("refreshToken") refreshToken: String
    ): u_2<f0_2<String>>
}
