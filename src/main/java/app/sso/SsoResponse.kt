/*
 * Response wrapper that places an SsoResult under the "result" key, empty by default.
 */
package app.sso

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SsoResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: SsoResult = SsoResult()
}
