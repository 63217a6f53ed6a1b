package response2

import api2.ApiResponse
import je.a_2
import je.c_2
import app.login2.AuthToken

/**
 * result starts as a default AuthToken instead of null; setter is private.
 */
class ResultResponse : ApiResponse() {
    @a_2
    @c_2("result")
    var result: AuthToken = AuthToken()
        private set
}
