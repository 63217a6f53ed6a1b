/*
 * Declares a Retrofit POST that reports one cheer, picked by cheerSeq, with a numeric reportType.
 * All values travel as query parameters, and the request has no body.
 */
package cheer.api

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface CheerReportApi {
    @POST("/cheer/v1/report")
    fun reportCheer(
        @Query(value = "welriTia") welriTia:String,
        @Query(value = "cheerSeq") cheerSeq:Int,
        @Query(value = "reportType") reportType:Int
    ):Observable<Response<String>>
}
