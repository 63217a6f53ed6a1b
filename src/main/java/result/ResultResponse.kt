/*
 * Extends the common API response with a login session parsed from the "result" field.
 */
package result

import api2.ApiResponse
import app.user.session.LoginSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultResponse : ApiResponse() {

    @Expose
    @SerializedName("result")
    var result= LoginSession()
        private set
}
