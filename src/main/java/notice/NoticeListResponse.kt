package notice

import api2.ApiResponse
import je.a_2
import je.c_2

/**
 * result starts as an empty NoticeData rather than null; setter is private.
 */
class NoticeListResponse  : ApiResponse() {
    @a_2
    @c_2("result")
    var result: NoticeData = NoticeData()
        private set
}
