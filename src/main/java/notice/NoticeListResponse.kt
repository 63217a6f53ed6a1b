/*
 * ApiResponse subclass whose "result" JSON field is parsed into a NoticeData notice page.
 */
package notice

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NoticeListResponse  : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: NoticeData = NoticeData()
        private set
}
