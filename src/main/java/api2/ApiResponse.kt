/*
 * Common API response envelope whose code and checkInfo are readable from outside, while message,
 * debug and redirectUrl are held privately.
 */
package api2

import app.period.CheckPeriod
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  API 응답 데이터
 */
open class ApiResponse {
    /**
     * Stays 0 when the response carries no code.
     */
    @Expose
    @SerializedName("code")
    var code : Int = 0

    @Expose
    @SerializedName("message")
    private var message : String = ""

    @Expose
    @SerializedName("debug")
    private var debug : String = ""

    @Expose
    @SerializedName("redirectUrl")
    private var redirectUrl : String = ""

    @Expose
    @SerializedName("checkInfo")
    var checkInfo : CheckPeriod = CheckPeriod()
        private set

}
