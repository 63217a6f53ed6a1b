package result2

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.term.TermChangeInfo

/**
 * The result part holds a term change record and starts as an empty instance.
 */
class ResultResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result : TermChangeInfo = TermChangeInfo()
}
