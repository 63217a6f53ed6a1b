/*
 * Retrofit endpoint fetching the promotion JSON for a version, returned as a raw string.
 */
package promotion

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface PromotionApi {
    @GET("/app/promotion/android_promotion_info_{version}.json")
    fun getPromotionList(@Path("version") version: Int): Observable<Response<String>>
}
