package api2

import app.period.CheckPeriod
import je.a_2
import je.c_2

/**
 *  API 응답 데이터
 */
open class ApiResponse {
    /**
     * Subclasses such as ApiResultResponse add a payload, and code stays publicly writable.
     */
    @a_2
    @c_2("code")
    var code : Int = 0

    @a_2
    @c_2("message")
    private var message : String = ""

    @a_2
    @c_2("debug")
    private var debug : String = ""

    @a_2
    @c_2("redirectUrl")
    private var redirectUrl : String = ""

    @a_2
    @c_2("checkInfo")
    var checkInfo : CheckPeriod = CheckPeriod()
        private set

}
