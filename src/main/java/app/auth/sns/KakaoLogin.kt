/*
 * Runs Kakao login through either the KakaoTalk app or the Kakao account web page, then forwards
 * the resulting tokens to the backend SNS login. login builds a completion lambda that captures
 * its arguments, so each call carries its own request id, callback and access type into
 * handleLoginResult. An auth error with status 302 re-enters login with the web type. Errors whose
 * message shows a user cancel report failure without a popup, and all other errors show the login
 * error popup. The two init methods register handlers on the SDK singleton.
 */
package app.auth.sns

import android.content.Context
import app.ActivityStack
import app.api2.RequestFacade
import app.shared.SnsType
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.auth.model.Prompt
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.ClientError
import com.fensatra.gartevex.application.GartevexApplication
import dialog.PopupBuilder
import kakao.KakaoSdk
import popup.YesPopupFragment
import preference.PreferenceStore

class KakaoLogin {

    companion object {
        /**
         * Values for login's loginType; any value other than LOGIN_TYPE_TALK selects the account
         * web login.
         */
        const val LOGIN_TYPE_TALK = 1
        const val LOGIN_TYPE_WEB = 0
    }

    fun initErrorHandler() {
        KakaoSdk.instance.setErrorHandler(this::onError)
    }

    fun initLogoutErrorHandler() {
        KakaoSdk.instance.setLogoutErrorHandler(this::onLogoutError)
    }

    private fun onError(error: Throwable?) {
    }

    private fun onLogoutError(error: Throwable?) {
    }

    /**
     * Both branches share resultFunction, so every completion ends in handleLoginResult with the
     * original id and callback.
     */
    fun login(context: Context, result: RequestResultCallback, id: Int, loginType: Int, ssoAccessType: String) {
        val resultFunction = { oAuthToken: OAuthToken?, error: Throwable? ->
            handleLoginResult(context, result, id, ssoAccessType, oAuthToken, error)
        }

        if (loginType == LOGIN_TYPE_TALK) {
            KakaoSdk.instance.loginWithKakaoTalk(context, completion = resultFunction)
        } else {
            KakaoSdk.instance.loginWithKakaoAccount(
                context = context,
                prompts = listOf(Prompt.LOGIN),
                completion = resultFunction
            )
        }
    }

    private fun handleLoginResult(context: Context, result: RequestResultCallback, id: Int, ssoAccessType: String,
                          token: OAuthToken?, error: Throwable?) {
        if (error != null) {
            // Status 302 falls back to the web account login
            if (error is AuthError && error.statusCode == 302) {
                // Passing 0 equals LOGIN_TYPE_WEB, so the retry takes the account branch with the
                // same id and callback.
                login(context, result, id, 0, ssoAccessType)
                return
            }

            // A ClientError whose message contains "user cancel" counts as a cancellation and
            // skips the popup. Every other error, including other ClientErrors, shows it, and in
            // both cases the callback gets error 1999600.
            if (error !is ClientError || error.msg.contains("user cancel") == false) {
                ActivityStack.instance.currentActivity?.let {
                    it.refreshLayout(
                        "login_login",
                        WebEvent.REQUEST_LOGIN_ERROR_POPUP,
                        hashMapOf<String, Any?>("snsType" to SnsType.KAKAO.value)
                    )
                }
            }

            result.onRequestError(id, 1999600, "")
        } else if (token != null) {
            // Kakao is saved as the last used SNS type before the backend request, even if that
            // request later fails.
            PreferenceStore.instance.put(
                "last_used_snstype",
                SnsType.KAKAO.value.toString()
            )

            RequestFacade.getInstance().loginWithSns(id, result, SnsType.KAKAO.value, token.accessToken, token.refreshToken, ssoAccessType)
        }
    }

    fun showRetryPopup() {
        ActivityStack.instance.currentActivity?.let { activity ->
            activity.currentLayerFragment?.let { fragment ->
                val app = GartevexApplication.instance

                var message = app.getStringResourceByName("snsloginfail_retry")
                message = String.format(message, app.getStringResourceByName("sns_kakao"))

                val popupObj = PopupBuilder().apply {
                    setMessage(message)
                    setPositiveButton(app.getStringResourceByName("ok"))
                }

                fragment.showDialogPopup(YesPopupFragment::class.java, popupObj)
            }
        }
    }
}
