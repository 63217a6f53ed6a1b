package result

import api2.ApiResponse
import app.user.session.LoginSession

class ResultResponse : ApiResponse() {

    /**
     * Starts as an empty LoginSession and cannot be reassigned outside this class.
     */
    @je.a_2
    @je.c_2("result")
    var result= LoginSession()
        private set
}
