/*
 * Starts Naver login on the current activity and turns its outcome into either a backend SNS login
 * or an error on the given callback. login hands the SDK a NaverLoginCallback holding the request
 * id, callback and access type, so each login carries its own state. On success the listener reads
 * the access and refresh tokens from the SDK and forwards them. On failure or error it shows the
 * login error popup unless the message shows a user cancel. If the SDK call itself throws, login
 * shows the popup and reports the error directly.
 */
package app.auth.sns

import android.os.Bundle
import app.ActivityStack
import app.api2.RequestFacade
import app.shared.SnsType
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import com.fensatra.gartevex.application.GartevexApplication
import dialog.PopupBuilder
import naver.NaverSdk
import naverauth.NaverLoginListener
import popup.YesPopupFragment
import preference.PreferenceStore

class NaverLogin {
    /**
     * Listener passed to NaverSdk.login; onError delegates to onFailure, so both outcomes are
     * handled the same way.
     */
    class NaverLoginCallback(
        private val requestId: Int,
        private val callback: RequestResultCallback,
        private val accessType: String
    ) : NaverLoginListener {

        private val extras = Bundle()

        override fun onSuccess() {
            // The SNS type is stored before the tokens are checked, so it is recorded even when a
            // missing token leads to the error branch.
            PreferenceStore.instance.put(
                "last_used_snstype",
                SnsType.NAVER.value.toString()
            )

            val token = NaverSdk.getAccessToken()
            val refreshToken = NaverSdk.getRefreshToken()

            // Both tokens must be present; if either is null, the callback receives error 1999600
            // and no popup is shown.
            if (token != null && refreshToken != null) {
                RequestFacade.getInstance().loginWithSns(requestId, callback, SnsType.NAVER.value, token, refreshToken, accessType)
            } else {
                callback.onRequestError(requestId, 1999600, "")
            }
        }

        override fun onFailure(httpStatus: Int, message: String) {
            // Both the underscore and the space spellings of user cancel suppress the popup, and
            // the callback is notified either way.
            if (message.contains("user_cancel") == false &&
                message.contains("user cancel") == false) {
                ActivityStack.instance.currentActivity?.let {
                    it.refreshLayout(
                        "login_login",
                        WebEvent.REQUEST_LOGIN_ERROR_POPUP,
                        hashMapOf<String, Any?>("snsType" to SnsType.NAVER.value)
                    )
                }
            }

            callback.onRequestError(requestId, 1999600, "")
        }

        override fun onError(errorCode: Int, message: String) {
            onFailure(errorCode, message)
        }
    }

    fun login(id: Int, result: RequestResultCallback, ssoAccessType: String) {
        // With no current activity nothing happens, and the callback is never called.
        ActivityStack.instance.currentActivity?.let { activity ->
            try {
                NaverSdk.login(activity, NaverLoginCallback(
                    requestId = id,
                    callback = result,
                    accessType = ssoAccessType)
                )
                // Returning here skips the failure handling below, which runs only when
                // NaverSdk.login throws.
                return
            } catch (e: Exception) {
            }

            ActivityStack.instance.currentActivity?.let {
                it.refreshLayout(
                    "login_login",
                    WebEvent.REQUEST_LOGIN_ERROR_POPUP,
                    hashMapOf<String, Any?>("snsType" to SnsType.NAVER.value)
                )
            }

            result.onRequestError(id, 1999600, "")
        }
    }

    fun logout() {
        NaverSdk.logout()
    }

    /**
     * Builds the same retry popup as the other logins, filled with the Naver service name; it
     * needs a current activity and a current layer fragment.
     */
    fun showRetryPopup() {
        ActivityStack.instance.currentActivity?.let { activity ->
            activity.currentLayerFragment?.let { fragment ->
                val app = GartevexApplication.instance

                var message = app.getStringResourceByName("snsloginfail_retry")
                message = String.format(message, app.getStringResourceByName("sns_naver"))

                val popupObj = PopupBuilder().apply {
                    setMessage(message)
                    setPositiveButton(app.getStringResourceByName("ok"))
                }

                fragment.showDialogPopup(YesPopupFragment::class.java, popupObj)
            }
        }
    }
}
