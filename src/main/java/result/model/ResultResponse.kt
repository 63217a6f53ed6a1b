/*
 * API response whose "result" key holds a ResultContent, which stays empty by default when the key
 * is absent.
 */
package result.model

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultResponse : ApiResponse() {

    @SerializedName("result")
    @Expose
    var result: ResultContent = ResultContent()
        private set
}
