/*
 * API response whose "result" JSON field maps to a CompanyInfo, preset to a new instance at
 * construction.
 */
package app.result2

import api2.ApiResponse
import app.model.company.CompanyInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result: CompanyInfo = CompanyInfo()
}
