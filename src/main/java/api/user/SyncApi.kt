/*
 * Retrofit contract for a bodiless POST to the sync endpoint, with the type carried as a query
 * parameter.
 */
package api.user

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface SyncApi {
    @POST("/user/v1/sync")
    fun postSync(
        @Query("type") type: String
    ): Observable<Response<String>>
}
