/*
 * Extends the common API envelope with a result user profile, which stays a fresh UserProfile when
 * the response has no result.
 */
package api.result2

import api2.ApiResponse
import app.user.model.UserProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResultResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result : UserProfile = UserProfile()
        private set
}
