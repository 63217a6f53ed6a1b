/*
 * Declares a Retrofit GET for a game's recent cheers, paged by the offset and limit query
 * parameters. It returns the raw string response as an Observable.
 */
package cheer.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface CheerRecentApi {
    @GET ("/cheer/v1/recent")
    fun getRecentCheers(
        @Query(value = "welriTia") welriTia:String,
        @Query(value = "gameSeq") gameSeq:Int,
        @Query(value = "offset") offset:Int,
        @Query(value = "limit") limit:Int
    ):Observable<Response<String>>
}
