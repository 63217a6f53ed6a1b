package detail

import api2.ApiResponse
import je.a_2
import je.c_2

/**
 * The result holds content, related list and reaction together, starting as an empty Detail.
 */
class DetailResponse : ApiResponse() {
    @a_2
    @c_2("result")
    var result : Detail = Detail()
}
