/*
 * API response wrapper whose result field carries a Detail, empty by default.
 */
package detail

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DetailResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result : Detail = Detail()
}
