package response

import api2.ApiResponse
import app.contents.ExistInfo

/**
 * Data class of model for single response result
 *
 * @see ApiResponse
 */
class SingleResponse : ApiResponse() {

    /** Single response contents info */
    @je.a_2
    @je.c_2("result")
    var result: ExistInfo = ExistInfo()
        /**
         * Starts as an empty ExistInfo, so it is never null before assignment.
         */
        private set
}
