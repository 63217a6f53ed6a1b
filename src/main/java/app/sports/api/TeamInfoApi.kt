/*
 * Retrofit request for one team's info, with the team sequence in the path, returning the raw
 * string body.
 */
package app.sports.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import io.reactivex.rxjava3.core.Observable

interface TeamInfoApi {
    @GET("/sports/v1/team/info/{teamSeq}")
    fun fetchTeamInfo(@Path("teamSeq") teamSeq: Int): Observable<Response<String>>
}
