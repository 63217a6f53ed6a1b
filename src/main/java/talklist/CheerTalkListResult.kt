package talklist

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply envelope of the cheer talk list; result holds the page.
 */
class CheerTalkListResult : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result = CheerTalkListResponse()
}
