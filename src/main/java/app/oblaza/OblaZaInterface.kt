/*
 * Defines the callbacks a web bridge can raise. Every method except onSsoTokenRequest is an empty
 * default, so implementers override only what they need. onSsoTokenRequest parses a JSON string
 * that holds a url and an optional requestInAppBrowser flag. It then opens that url in the in-app
 * web layer or in an external browser. When the user is logged in, it first asks SsoLinkHelper for
 * a token and appends it to the url, and a PIP overlay stays on screen until the request returns.
 */
package app.oblaza

import android.os.Bundle
import android.util.Log
import app.ActivityStack
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.errorpopup.ErrorPopup
import app.login.LoginManager
import app.ui2.RequestResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import sso.link.SsoLinkHelper

interface OblaZaInterface {
    // 팝업 상태 변경
    fun onPopupStatusChanged(jsonStr: String) {
    }

    // 제한 상태 변경
    fun onChangeRestrictionStatus(params: String) {
    }

    // 메시지 작성을 요청
    fun onRequestTalkKeyboard() {
    }

    // vod 재생 진행 여부를 알려준다.
    fun vodPlayOngoing(vodPlayOngoing: Boolean) {
    }

    // url 을 앱 내에서 처리한다.
    fun urlConsumeOwnLayout(url: String): Boolean {
        // Implementers that do not override this report that they did not handle the url.
        return false
    }

    // 영상 상태 변경정보 전달
    fun onVideoStatusChanged(jsonStr: String) {
    }

    // 야간푸시 확인
    fun onRequestCheckNightPush() {
    }

    // SSO 토큰 처리
    @Throws(JSONException::class)
    fun onSsoTokenRequest(params: String) {
        // Runs on the main thread, because the body shows overlays, changes fragments and opens
        // popups. The call returns before the body runs.
        CoroutineScope(Dispatchers.Main).launch {
            // Tracks whether this call showed the overlay, so the catch removes the overlay only
            // in that case.
            var overlayShown = false
            try {
                // A malformed params string or a missing url key throws here, and the catch below
                // logs it.
                val json = JSONObject(params)
                val url = json.getString("url")
                // Defaults to the in-app browser when the key is absent.
                var requestInAppBrowser = true
                if (json.has("requestInAppBrowser")) {
                    // getString turns a JSON boolean into text, and toBoolean is true only for
                    // "true" in any case. For example, "requestInAppBrowser":"yes" gives false and
                    // opens the external browser.
                    requestInAppBrowser = json.getString("requestInAppBrowser").toBoolean()
                }
                if (LoginManager.getInstance().isLoggedIn) {
                    ActivityStack.getInstance().currentActivity?.showPipOverlay()
                    overlayShown = true

                    // Requests a token with requestId 0, scoped by accessType to the host of the
                    // scheme-completed url.
                    SsoLinkHelper.requestSsoToken(
                        0,
                        object : RequestResultCallback {
                            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                                // Removes the overlay before checking the result, so it goes away
                                // on success and on failure alike.
                                ActivityStack.getInstance().currentActivity?.removePipOverlay()
                                // Any network_result other than 200 shows the error popup with an
                                // empty message and opens no url.
                                if (data.getInt("network_result") == 200) {
                                    val loadUrl = ApiUtil.getInstance().ensureUrlScheme(url)
                                    // The token text from appendSsoToken is added directly after
                                    // the scheme-completed url.
                                    val targetUrl =
                                        loadUrl + SsoLinkHelper.appendSsoToken(
                                            ApiUtil.getInstance().ensureUrlScheme(url)
                                        )
                                    if (requestInAppBrowser) {
                                        // ssoToken을 붙여서 앱 내부 브라우저에 보여지게 한다.
                                        val data = HashMap<String, Any>()
                                        data["mobileLinkUrl"] = targetUrl
                                        ActivityStack.getInstance().currentActivity?.changeLayerFragment(
                                            "web",
                                            "web_web",
                                            AnimationType.ANIMATION_TYPE_OPEN,
                                            false,
                                            false,
                                            data
                                        )
                                    } else {
                                        // ssoToken을 붙여서 외부 브라우저에 보여지게 한다.
                                        ApiUtil.getInstance().openUrl(targetUrl)
                                    }
                                } else {
                                    ErrorPopup.getInstance().showErrorMsg(
                                        data.getInt("network_result"),
                                        ""
                                    )
                                }
                            }

                            override fun onRequestError(
                                requestId: Int,
                                errorCode: Int,
                                errorMsg: String
                            ) {
                                // Clears the overlay here too, so a failed request does not leave
                                // it on screen.
                                ActivityStack.getInstance().currentActivity?.removePipOverlay()
                                ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
                            }
                        },
                        accessType = ApiUtil.getInstance().getHost(
                            ApiUtil.getInstance().ensureUrlScheme(url)
                        )
                    )
                } else {
                    // A logged-out user gets the same url with only its scheme completed and no
                    // token.
                    if (requestInAppBrowser) {
                        val data = HashMap<String, Any>()
                        data["mobileLinkUrl"] =
                            ApiUtil.getInstance().ensureUrlScheme(url)
                        ActivityStack.getInstance().currentActivity?.changeLayerFragment(
                            "web",
                            "web_web",
                            AnimationType.ANIMATION_TYPE_OPEN,
                            false,
                            false,
                            data
                        )
                    } else {
                        ApiUtil.getInstance()
                            .openUrl(ApiUtil.getInstance().ensureUrlScheme(url))
                    }
                }
            } catch (e: Exception) {
                // Cleans up only after an exception in this coroutine body; the popups inside the
                // callbacks are separate from it.
                if (overlayShown) ActivityStack.getInstance().currentActivity?.removePipOverlay()
                Log.e("OblaZaInterface", "onSsoTokenRequest failed", e)
            }
        }
    }

    // 웹뷰 헤더 상태 변경
    fun onWebViewHeaderChanged(jsonStr: String) {
    }

    // WebView 에 로드될 Url 이 변경됨을 알린다
    fun onUrlUpdated(url: String, isUpdateInBaseUrl: Boolean) {
    }
}
