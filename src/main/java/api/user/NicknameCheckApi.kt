/*
 * Retrofit contract for a parameterless GET on the nickname check endpoint, so no nickname is
 * sent.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Observable

interface NicknameCheckApi {
    @GET("/user/v1/nickname/check")
    fun checkNickname(): Observable<Response<String>>
}
