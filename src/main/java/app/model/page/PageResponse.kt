/*
 * Extends ApiResponse with a PageResult read from the JSON "result" key; a default empty
 * PageResult remains when that key is absent.
 */
package app.model.page

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageResponse: ApiResponse() {

    @SerializedName("result")
    @Expose
    var result = PageResult()
        private set
    
}
