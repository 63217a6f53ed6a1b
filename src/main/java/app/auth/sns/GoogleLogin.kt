/*
 * Drives Google sign-in for the current activity and turns the returned server auth code into a
 * backend SNS login. startLogin stores the request id, callback and access type in fields,
 * registers this object as the activity's result listener and launches the sign-in intent.
 * onActivityResult later reads those same fields, so startLogin must run before a result arrives,
 * and a second startLogin overwrites the first one's state. A successful result with an auth code
 * goes through sendAuthCode to RequestFacade.loginWithSns; other outcomes report error code
 * 1999600 to the callback.
 */
package app.auth.sns

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import app.ActivityStack
import app.api2.RequestFacade
import app.config.AppConfig
import app.shared.SnsType
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import app.oblaza.ActivityResultListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.fensatra.gartevex.application.GartevexApplication
import dialog.PopupBuilder
import popup.YesPopupFragment
import preference.PreferenceStore

class GoogleLogin : ActivityResultListener {

    /**
     * Id passed back to the callback on success or error; set by startLogin and 0 until then.
     */
    private var requestId: Int = 0
    private var callback: RequestResultCallback? = null
    private var accessType: String = ""

    /**
     * Builds a sign-in client bound to the current activity that asks for a server auth code, an
     * ID token and the email, all using the configured client id. Returns null when no activity is
     * on the stack or when any step throws, so callers then do nothing.
     */
    private fun createSignInClient(): GoogleSignInClient? {
        ActivityStack.instance.currentActivity?.let { activity ->
            return try {
                val pm = GartevexApplication.instance
                // Throws when the package info can't be read, which leaves sign-in unavailable
                val bundle = pm.getApplicationInfoCompat(
                    activity.packageName,
                    PackageManager.GET_META_DATA
                ).metaData

                val clientId =  AppConfig.googleClientId

                val gsi = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestServerAuthCode(clientId)
                    .requestIdToken(clientId)
                    .requestEmail()
                    .build()
                GoogleSignIn.getClient(activity, gsi)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    /**
     * Does nothing if startLogin never set a callback. Otherwise it records Google as the last
     * used SNS type, then sends the auth code with an empty string in the slot where the other
     * logins pass a refresh token.
     */
    private fun sendAuthCode(authcode: String) {
        callback?.let { callback ->
            PreferenceStore.instance.put(
                "last_used_snstype",
                SnsType.GOOGLE.value.toString()
            )

            RequestFacade.getInstance().loginWithSns(requestId, callback, SnsType.GOOGLE.value, authcode, "", accessType)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val account =
                GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)

            // An account without a server auth code counts as a failure and falls through to the
            // error handling below.
            account.serverAuthCode?.let { authCode ->
                sendAuthCode(authCode)
                return
            }

            callback?.onRequestError(requestId, 1999600, "")
            ActivityStack.instance.currentActivity?.let {
                it.refreshLayout(
                    "login_login",
                    WebEvent.REQUEST_LOGIN_ERROR_POPUP,
                    hashMapOf<String, Any?>("snsType" to SnsType.GOOGLE.value)
                )
            }
        } else {
            // A cancelled sign-in skips the error popup; any other non-OK result code also asks
            // the login layout to show it.
            if (result.resultCode != Activity.RESULT_CANCELED) {
                callback?.onRequestError(requestId, 1999600, "")
                ActivityStack.instance.currentActivity?.let {
                    it.refreshLayout(
                        "login_login",
                        WebEvent.REQUEST_LOGIN_ERROR_POPUP,
                        hashMapOf<String, Any?>("snsType" to SnsType.GOOGLE.value)
                    )
                }
            }
            callback?.onRequestError(requestId, 1999600, "")
        }
    }

    /**
     * Signs out only when a client can be built, which needs a current activity.
     */
    fun signOut() {
        createSignInClient()?.apply {
            signOut()
        }
    }

    fun startLogin(id: Int, callback: RequestResultCallback, accessType: String) {
        this.accessType = accessType
        this.requestId = id
        this.callback = callback

        // With no current activity or no client, nothing is launched and the callback is never
        // invoked, though the fields above are already overwritten.
        ActivityStack.instance.currentActivity?.let { activity ->
            createSignInClient()?.let { client ->
                activity.setActivityCallback(this)

                activity.getActivityResultLauncher().launch(
                    client.signInIntent
                )
            }
        }
    }

    /**
     * Shows nothing unless there is both a current activity and a current layer fragment.
     */
    fun showRetryPopup() {
        ActivityStack.instance.currentActivity?.let { activity ->
            activity.currentLayerFragment?.let { fragment ->
                val app = GartevexApplication.instance
                // The retry message is a format string whose placeholder receives the localized
                // Google service name.
                var message = app.getStringResourceByName("snsloginfail_retry")
                message = String.format(message, app.getStringResourceByName("sns_google"))

                val popupObj = PopupBuilder().apply {
                    setMessage(message)
                    setPositiveButton(app.getStringResourceByName("ok"))
                }

                fragment.showDialogPopup(YesPopupFragment::class.java, popupObj)
            }
        }
    }
}
