/*
 * Gson reply wrapper that adds a CheerReport under the result key to whatever ApiResponse
 * declares.
 */
package api.response

import api2.ApiResponse
import cheer.report.CheerReport
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Name     : EventResponse
 * Comment  : 응원하기 응답 객체
 */
class EventResponse : ApiResponse() {
    /**
     * It starts as an empty CheerReport, so it is not null before parsing.
     */
    @Expose
    @SerializedName("result")
    val result = CheerReport()
}
