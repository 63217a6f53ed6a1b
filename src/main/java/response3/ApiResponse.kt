/*
 * Gson target for a response envelope with error_code, error_msg and a BidResponse body. errorCode
 * starts at -1 until it is parsed, and errorMsg has no getter.
 */
package response3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.ads.model.BidResponse

class ApiResponse {

    @Expose
    @SerializedName("error_code")
    private var errorCode = -1

    @Expose
    @SerializedName("error_msg")
    private var errorMsg : String = ""

    @Expose
    @SerializedName("body")
    private var body : BidResponse = BidResponse()


    fun getBody():BidResponse{
        return body
    }

    fun getErrorCode():Int{
        return errorCode
    }

}
