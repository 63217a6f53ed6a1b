/*
 * Retrofit contract offering four ways to call one token endpoint, which differ only in the query
 * parameters they send. Two variants send an SNS auth code and two send an SNS access and refresh
 * token pair. In each pair, one version also adds accessType.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface SnsTokenApi {
    /**
     * All four methods share this path template, so their requests differ only in the query
     * string. Choose the overload whose parameters match the credentials at hand.
     */
    @GET("/user/v1/token/{snsType}")
    fun getSnsTokenByAccessToken(
        @Path("snsType") snsType: String,
        @Query("snsAccessToken") snsAccessToken: String,
        @Query("snsRefreshToken") snsRefreshToken: String
    ): Observable<Response<String>>

    @GET("/user/v1/token/{snsType}")
    fun getSnsTokenByAuthCodeWithAccessType(
        @Path("snsType") snsType: String,
        @Query("snsAuthCode") snsAuthCode: String,
        @Query("accessType") accessType: String
    ): Observable<Response<String>>

    @GET("/user/v1/token/{snsType}")
    fun getSnsTokenByAuthCode(
        @Path("snsType") snsType: String,
        @Query("snsAuthCode") snsAuthCode: String
    ): Observable<Response<String>>

    @GET("/user/v1/token/{snsType}")
    fun getSnsTokenByAccessTokenWithAccessType(
        @Path("snsType") snsType: String,
        @Query("snsAccessToken") snsAccessToken: String,
        @Query("snsRefreshToken") snsRefreshToken: String,
        @Query("accessType") accessType: String
    ): Observable<Response<String>>
}
