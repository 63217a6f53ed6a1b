/*
 * ApiResponse subclass carrying an AuthToken parsed from the "result" field, which is read-only
 * outside the class.
 */
package response2

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.login2.AuthToken

class ResultResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: AuthToken = AuthToken()
        private set
}
