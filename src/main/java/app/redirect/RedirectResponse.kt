/*
 * Gson model of a redirect reply holding a status, the redirect URL and whether an in-app browser
 * is requested, which defaults to true.
 */
package app.redirect

import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RedirectResponse {
    @Expose
    @SerializedName("status")
    val status = TypeData()

    @Expose
    @SerializedName("redirectUrl")
    val redirectUrl = ""

    @Expose
    @SerializedName("requestInAppBrowser")
    val isRequestInAppBrowser = true
}
