/*
 * Extends ApiResponse with an AuthToken read from the result key, which defaults to an empty
 * AuthToken when the key is missing.
 */
package app.result

import api2.ApiResponse
import app.login2.AuthToken
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultResponse : ApiResponse() {
    @SerializedName("result")
    @Expose
    val result = AuthToken()
}
