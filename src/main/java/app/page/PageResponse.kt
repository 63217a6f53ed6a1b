/*
 * API response whose result holds one page of FAQ entries; it stays an empty PageResult when the
 * payload omits the key.
 */
package app.page

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: PageResult = PageResult()
        private set
}
