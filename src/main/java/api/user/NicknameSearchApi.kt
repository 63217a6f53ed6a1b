/*
 * Retrofit contract that searches by nickname, passing the text as a query parameter on a GET.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface NicknameSearchApi {
    @GET("/user/v1/nickname/search")
    fun searchNickname(
        @Query("nickname") nickname: String
    ): Observable<Response<String>>
}
