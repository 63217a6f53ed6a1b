/*
 * Extends ApiResponse with a Gson-mapped result object. The object is created up front, so
 * getResult returns a ContentResult even before parsing.
 */
package poll.response

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    private var result: ContentResult = ContentResult()

    fun getResult():ContentResult{
        return result
    }
}
