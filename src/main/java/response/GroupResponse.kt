package response

import api2.ApiResponse

/**
 * Data class of model for group response result
 *
 * @see ApiResponse
 */
class GroupResponse : ApiResponse() {

    /** Group body of response contents info */
    @je.a_2
    @je.c_2("result")
    var result: GroupBody = GroupBody()
        /**
         * Starts as an empty GroupBody, so it is never null before assignment.
         */
        private set
}
