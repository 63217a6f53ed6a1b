/*
 * Retrofit request for a team list, with welriTiaValue and league code value both as path
 * segments, returning the raw string body.
 */
package app.sports.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import io.reactivex.rxjava3.core.Observable

interface TeamListApi {
    @GET("/sports/v1/team/list/{welriTiaValue}/{leagueCodeValue}")
    fun fetchTeamList(
        @Path("welriTiaValue") welriTiaValue: String,
        @Path("leagueCodeValue") leagueCodeValue: String,
    ): Observable<Response<String>>
}
