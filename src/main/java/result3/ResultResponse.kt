/*
 * Gson model of an API response whose "result" field becomes an AuthToken; other code can only
 * read it.
 */
package result3

import api2.ApiResponse
import app.login2.AuthToken
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultResponse : ApiResponse() {
  @Expose
  @SerializedName("result")
  var result = AuthToken()
    private set
}
