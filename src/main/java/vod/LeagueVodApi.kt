/*
 * Retrofit endpoints for a league's videos, fetched page by page with offset and limit. Each call
 * returns an Observable of the whole Response, with the body left as a raw String for the caller
 * to parse.
 */
package vod

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface LeagueVodApi {
    @GET("/vod/v1/league/{welriTia}")
    fun fetchLeagueVodListPaged(
        @Path("welriTia") welriTia: String,
        @Query("listType") listType: Int,
        @Query("sortType") sortType: Int,
        @Query("baseDate") baseDate: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<Response<String>>

    /**
     * Same query as fetchLeagueVodListPaged, narrowed to one league by leagueCode as a second path
     * segment.
     */
    @GET("/vod/v1/league/{welriTia}/{leagueCode}")
    fun fetchLeagueVodList(
        @Path("welriTia") welriTia: String,
        @Path("leagueCode") leagueCode: String,
        @Query("listType") listType: Int,
        @Query("sortType") sortType: Int,
        @Query("baseDate") baseDate: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<Response<String>>
}
