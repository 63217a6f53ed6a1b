package api.result2

import api2.ApiResponse
import app.user.model.UserProfile
import je.a_2
import je.c_2

/**
 * Result defaults to an empty UserProfile, so it is never null.
 */
class ApiResultResponse : ApiResponse() {
    @a_2
    @c_2("result")
    var result : UserProfile = UserProfile()
        private set
}
