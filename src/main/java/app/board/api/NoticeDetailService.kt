/*
 * Retrofit endpoint for one notice, with seq filled into the path.
 */
package app.board.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

interface NoticeDetailService {
    @GET("/board/v1/notice/{seq}")
    fun getNoticeDetail(@Path("seq") seq: Int): Observable<Response<String>>
}
