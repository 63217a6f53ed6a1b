// Stand-in for the Naver SDK (not served): keeps the settings the application gives it; login shows
// the stand-in account page, and the account id entered there is the token.
package naver

import android.app.Activity
import android.content.Context
import naverauth.NaverLoginListener

object NaverSdk {
    var clientId: String = ""
        private set
    var clientName: String = ""
        private set
    var defaultOptionEnabled = false
        private set
    var extraOptionEnabled = false
        private set

    @JvmStatic
    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        // Only the client id and name are kept here, and clientSecret is dropped, whereas the
        // Naver login SDK stores the secret for its token requests.
        this.clientId = clientId
        this.clientName = clientName
    }

    @JvmStatic
    fun setDefaultOptionEnabled(enabled: Boolean) {
        defaultOptionEnabled = enabled
    }

    @JvmStatic
    fun setExtraOptionEnabled(enabled: Boolean) {
        extraOptionEnabled = enabled
    }

    private var accessToken: String? = null
    private var refreshToken: String? = null

    @JvmStatic
    fun login(activity: Activity, listener: NaverLoginListener) {
        snsauth.SignInPage.show(activity, "Naver") { id ->
            if (id == null) listener.onFailure(-1, "user_cancel")
            else {
                accessToken = id
                refreshToken = id
                listener.onSuccess()
            }
        }
    }

    @JvmStatic
    fun logout() {
        accessToken = null
        refreshToken = null
    }

    @JvmStatic
    fun getAccessToken(): String? = accessToken

    @JvmStatic
    fun getRefreshToken(): String? = refreshToken
}
