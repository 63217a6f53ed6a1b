package app.content

import api2.ApiResponse
import je.a_2
import je.c_2

/**
 * result starts as an empty ContentResult, so it is never null.
 */
class ContentResponse : ApiResponse() {
    @a_2
    @c_2("result")
    var result: ContentResult = ContentResult()
}
