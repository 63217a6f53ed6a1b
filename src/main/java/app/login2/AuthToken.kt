/*
 * Holds token values that Gson fills from JSON. The setters are private, so other code can only
 * read them, and a key missing from the JSON leaves 0 or an empty string.
 */
package app.login2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthToken {

    @SerializedName("accessTokenExpireMillis")
    @Expose
    var accessTokenExpireMillis: Long = 0
        private set

    @SerializedName("accessToken")
    @Expose
    var accessToken: String = ""
        private set

    @SerializedName("refreshToken")
    @Expose
    var refreshToken: String = ""
        private set

    @SerializedName("ssoToken")
    @Expose
    var ssoToken: String = ""
        private set
}
