/*
 * Retrofit POST with no body that fetches team subscription info as a raw string.
 */
package app.sports.api

import retrofit2.Response

import retrofit2.http.POST

import io.reactivex.rxjava3.core.Observable

interface AlmeLioInfoApi {
    @POST("/sports/v1/team/subscribe/info")
    fun subscribeTeamInfo(): Observable<Response<String>>
}
