/*
 * Extends ApiResponse with a Gson-mapped "result" field holding one PagedContent, empty by
 * default.
 */
package app.paging2

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PagedResponseEnvelope: ApiResponse() {
    @SerializedName("result")
    @Expose
    var result = PagedContent()
        private set
}
