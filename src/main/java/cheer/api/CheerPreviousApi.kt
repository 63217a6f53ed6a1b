/*
 * Declares a Retrofit GET for a game's cheers that passes baseCheerSeq and limit as query
 * parameters. It returns the raw string response wrapped in an Observable.
 */
package cheer.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface CheerPreviousApi {
    @GET("/cheer/v1/previous")
    fun getPreviousCheers(
        @Query(value = "welriTia") welriTia:String,
        @Query(value = "gameSeq") gameSeq:Int,
        @Query(value = "baseCheerSeq") baseCheerSeq:Int,
        @Query(value = "limit") limit:Int
    ):Observable<Response<String>>
}
