package api.response

import api2.ApiResponse
import cheer.report.CheerReport
import je.a_2
import je.c_2

/**
 * Name     : EventResponse
 * Comment  : 응원하기 응답 객체
 */
class EventResponse : ApiResponse() {
    /**
     * result defaults to an empty CheerReport instance rather than null.
     */
    @a_2
    @c_2("result")
    val result = CheerReport()
}
