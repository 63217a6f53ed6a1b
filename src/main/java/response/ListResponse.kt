package response

import api2.ApiResponse
import app.contents.GroupHeader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class of model for list response result
 *
 * @see ApiResponse
 */
class ListResponse : ApiResponse() {

    /** List response contents info */
    @Expose
    @SerializedName("result")
    var result: ArrayList<GroupHeader> = ArrayList()
        /**
         * Callers cannot replace the list but can still change its contents.
         */
        private set
}
