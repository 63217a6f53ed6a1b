/*
 * Gson response wrapper that nests a ContentResult under the "result" key, starting from an empty
 * one.
 */
package app.content

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: ContentResult = ContentResult()
}
