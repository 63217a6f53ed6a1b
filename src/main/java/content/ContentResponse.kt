/*
 * Adds a ContentPage parsed from "result" to the common API response fields.
 */
package content

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentResponse: ApiResponse() {

    @Expose
    @SerializedName("result")
    var result = ContentPage()
        private set
}
