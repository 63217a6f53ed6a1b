/*
 * Extends ApiResponse with a Gson-mapped result that carries a single poll, exposed through
 * getResult.
 */
package poll.response

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PollResponse : ApiResponse() {

    @Expose
    @SerializedName("result")
    private var result : PollResult = PollResult()

    fun getResult():PollResult{
        return result
    }

}
