/*
 * Gson response whose result key holds a ResultBody, defaulting to an empty one.
 */
package api.content

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result: ResultBody = ResultBody()
}
