package app.result2

import api2.ApiResponse
import app.company.CompanyInfo
import je.Expose
import je.SerializedName

/**
 * result starts as an empty CompanyInfo instead of null.
 */
class ResultResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result: CompanyInfo = CompanyInfo()
}
