package app.main.response

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import result.MainResult

/**
 * The reply of GET and POST /sys/go.
 */
class MainResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result: MainResult = MainResult()
}
