package app.sso

import api2.ApiResponse
import je.a_2
import je.c_2

/**
 * result starts as an empty SsoResult, so it is never null.
 */
class SsoResponse : ApiResponse() {
    @a_2
    @c_2("result")
    var result: SsoResult = SsoResult()
}
