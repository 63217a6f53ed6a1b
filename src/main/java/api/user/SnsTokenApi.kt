package api.user

import gb0.f0_2
import kb0.GET
import kb0.Path
import kb0.Query
import y40.u_2

/**
 * All four methods call the same path and differ only in their query parameters: an access and
 * refresh token pair or an auth code, each with or without accessType.
 */
interface SnsTokenApi {
    @GET("/user/v1/token/{snsType}")
    fun getSnsTokenByAccessToken(
        @Path("snsType") snsType: String,
        @Query("snsAccessToken") snsAccessToken: String,
        @Query("snsRefreshToken") snsRefreshToken: String
    ): u_2<f0_2<String>>

    @GET("/user/v1/token/{snsType}")
    fun getSnsTokenByAuthCodeWithAccessType(
        @Path("snsType") snsType: String,
        @Query("snsAuthCode") snsAuthCode: String,
        @Query("accessType") accessType: String
    ): u_2<f0_2<String>>

    @GET("/user/v1/token/{snsType}")
    fun getSnsTokenByAuthCode(
        @Path("snsType") snsType: String,
        @Query("snsAuthCode") snsAuthCode: String
    ): u_2<f0_2<String>>

    @GET("/user/v1/token/{snsType}")
    fun getSnsTokenByAccessTokenWithAccessType(
        @Path("snsType") snsType: String,
        @Query("snsAccessToken") snsAccessToken: String,
        @Query("snsRefreshToken") snsRefreshToken: String,
        @Query("accessType") accessType: String
    ): u_2<f0_2<String>>
}
