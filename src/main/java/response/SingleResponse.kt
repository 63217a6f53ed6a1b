package response

import api2.ApiResponse
import app.contents.ExistInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class of model for single response result
 *
 * @see ApiResponse
 */
class SingleResponse : ApiResponse() {

    /** Single response contents info */
    @Expose
    @SerializedName("result")
    var result: ExistInfo = ExistInfo()
        /**
         * Starts as an empty ExistInfo, so it is never null before assignment.
         */
        private set
}
