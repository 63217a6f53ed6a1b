/*
 * Extends ApiResponse with a Gson-mapped "result" field holding one ContentHolder.
 */
package app.response

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseEnvelope: ApiResponse() {
    @SerializedName("result")
    @Expose
    var result = ContentHolder()
        private set
}
