/*
 * Retrofit GET for home-tab JSON whose path embeds the tab version, emitted as a raw String
 * response through an RxJava Observable.
 */
package app.hometab

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface HomeTabService {

    @GET("/app/hometab/android_tab_info_{version}.json")
    fun getHomeTabInfo(
        @Path("version") tabVersion: Int
    ): Observable<Response<String>>
}
