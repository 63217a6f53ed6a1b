/*
 * A Retrofit endpoint that returns the rank info JSON as a raw string, with the file chosen by
 * version number.
 */
package rank

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface RankApi {
    @GET("/app/rank/android_rank_info_{version}.json")
    fun fetchRankInfo(@Path("version") version: Int): Observable<Response<String>>
}
