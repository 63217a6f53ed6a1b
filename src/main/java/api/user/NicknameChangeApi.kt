/*
 * Retrofit contract that changes the nickname with a PUT, passing the new value as a query
 * parameter.
 */
package api.user

import retrofit2.Response
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface NicknameChangeApi {
    @PUT("/user/v1/nickname/change")
    fun changeNickname(
        @Query("nickname") nickname: String
    ): Observable<Response<String>>
}
