/*
 * Retrofit contract for the me detail endpoint. The Kotlin parameter named type is sent as the
 * scope query.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface MeDetailApi {
    @GET("/user/v1/me/detail")
    fun getMeDetail(
        @Query("scope") type: String
    ): Observable<Response<String>>
}
