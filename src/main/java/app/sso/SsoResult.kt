/*
 * Holds the ssoToken string from a response, which is empty until Gson fills it.
 */
package app.sso

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SsoResult {
    @Expose
    @SerializedName("ssoToken")
    var ssoToken: String = ""
}
