package result2

import api2.ApiResponse
import je.a_2
import je.c_2
import app.model.term.TermChangeInfo

/**
 * The result part holds a term change record and starts as an empty instance.
 */
class ResultResponse : ApiResponse() {
    @a_2
    @c_2("result")
    var result : TermChangeInfo = TermChangeInfo()
}
