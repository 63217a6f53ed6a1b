package response

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class of model for group response result
 *
 * @see ApiResponse
 */
class GroupResponse : ApiResponse() {

    /** Group body of response contents info */
    @Expose
    @SerializedName("result")
    var result: GroupBody = GroupBody()
        /**
         * Starts as an empty GroupBody, so it is never null before assignment.
         */
        private set
}
