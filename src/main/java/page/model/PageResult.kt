/*
 * ApiResponse that carries a PageContents under the JSON key result.
 */
package page.model

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageResult : ApiResponse()
{
    @Expose
    @SerializedName("result")
    var result : PageContents = PageContents()
}
