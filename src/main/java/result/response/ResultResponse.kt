/*
 * Adds a SyncInfo result to ApiResponse, defaulting to an empty SyncInfo when absent.
 */
package result.response

import api2.ApiResponse
import app.user.model.SyncInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: SyncInfo = SyncInfo()
}
