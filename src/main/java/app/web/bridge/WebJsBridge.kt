/*
 * Lets JavaScript in a web view call into the app through postAction. postAction parses a JSON
 * message, chooses a handler by its "action" and returns a JSON string whose "code" is "200" or
 * "-1". Most handlers pass the raw params to OblaZa, LoginManager or the analytics tracker and
 * report success without waiting for a result. setWebViewClient should be called first: otherwise
 * handlers receive a null scheme interface, and banner clicks return "-1".
 */
package app.web.bridge

import jalvato.AnalyticsTracker
import android.net.Uri
import android.util.Base64
import android.webkit.JavascriptInterface
import app.ActivityStack
import app.login.LoginManager
import app.redirect.RedirectResponse
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import io.BaseWebViewClient
import io.OblaZa
import preference.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

open class WebJsBridge {
    private var webView: GartevexWebView? = null
    /**
     * Supplies the scheme interface and layout data that several handlers read, and stays null
     * until setWebViewClient is called.
     */
    private var webViewClient: BaseWebViewClient? = null


    fun setWebView(webView: GartevexWebView) {
        this.webView = webView
    }

    fun setWebViewClient(webViewClient: BaseWebViewClient) {
        this.webViewClient = webViewClient
    }

    /**
     * Entry point for web content: dispatches the "action" of a JSON message
     * and returns a JSON result with a "code" of "200" or "-1".
     */
    @JavascriptInterface
    fun postAction(message: String): String {
        // When the "action" or "params" key is missing, these stay empty. An empty or unknown
        // action matches no branch, so result stays null and becomes a "-1" reply. For example,
        // {"action":"goPrev"} runs handleGoPrev with argument "".
        var action = ""
        var argument = ""
        var result: String? = null
        try {
            val json = JSONObject(message)
            // getString throws on a missing key, so each lookup has its own catch; a missing
            // "params" then cannot discard a valid action.
            try {
                action = json.getString("action")
            } catch (_: Exception) {
            }
            try {
                argument = json.getString("params")
            } catch (_: Exception) {
            }
            when (action) {
                "showWebBrowser" -> result = handleShowWebBrowser(argument)
                "vodPlayongoing" -> result =
                    handleVodPlayOngoing(argument, webViewClient?.schemeInterface)

                "checkLoginStatus" -> result = buildLoginStatus()

                "requestSsoLogin" -> {
                    // Gson returns null for an empty argument, for example when "params" was
                    // missing, and the check below then leaves a "-1" reply; malformed JSON throws
                    // instead and is caught by the outer handler.
                    val redirectResponse = Gson().fromJson<RedirectResponse?>(
                        argument,
                        RedirectResponse::class.java
                    )

                    if (redirectResponse != null) {
                        result = handleSsoLogin(redirectResponse)
                    }
                }

                "requestAlarmStatusChange" -> {
                    // Parses the same RedirectResponse shape as the SSO branch, with the same null
                    // and malformed-input behaviour.
                    val redirectResponse = Gson().fromJson<RedirectResponse?>(
                        argument,
                        RedirectResponse::class.java
                    )

                    if (redirectResponse != null) {
                        result = handleAlarmStatusChange(redirectResponse)
                    }
                }

                "getAppInfo" -> result = buildAppInfo()
                "sendGaEventFromJSON" -> result = handleGaEvent(argument)
                "shareContents" -> result = handleShareContents(argument)
                "onBannerClick" -> result = handleBannerClick(argument)

                "replaceScreen" -> result = handleReplaceScreen(argument)
                "goPrev" -> result = handleGoPrev()
            }
            // Reached for unknown actions and for SSO or alarm requests whose params did not
            // parse.
            if (result == null) {
                result = JSONObject().put("code", "-1").toString()
            }
        } catch (_: java.lang.Exception) {
            // Covers invalid JSON in the message and any exception thrown by a handler, so the
            // page always gets a string reply.
            result = JSONObject().put("code", "-1").toString()
        }
        return result
    }


    /**
     * Passes the params string on unchanged, possibly with a null scheme interface, and reports
     * success either way.
     */
    private fun handleShowWebBrowser(params: String): String {
        OblaZa.showWebBrowser(params, webViewClient?.schemeInterface)
        return JSONObject().put("code", "200").toString()
    }

    private fun handleVodPlayOngoing(
        params: String,
        webInterface: OblaZaInterface?
    ): String {
        OblaZa.vodPlayOngoing(params, webInterface)
        return JSONObject().put("code", "200").toString()
    }


    /**
     * Puts the login state under result.status as the text "true" or "false", not as a JSON
     * boolean.
     */
    private fun buildLoginStatus(): String {
        val response = JSONObject()
        response.put("code", "200")

        val result = JSONObject()
        result.put("status", LoginManager.getInstance().isLoggedIn.toString())
        response.put("result", result)

        return response.toString()
    }


    // Forwards the SSO login request to the scheme interface on the main thread.
    private fun handleSsoLogin(
        redirectResponse: RedirectResponse,
    ): String {
        // The coroutine runs after this method has returned, so the "200" reply only means the
        // request was queued, not that a token was obtained.
        CoroutineScope(Dispatchers.Main).launch {
            webViewClient?.schemeInterface?.onSsoTokenRequest(
                JSONObject().apply {
                    // Uses the undecoded URL if decoding throws.
                    put("url", try {
                        Uri.decode(redirectResponse.redirectUrl)
                    } catch (_: Exception) {
                        redirectResponse.redirectUrl
                    })
                    put("requestInAppBrowser", redirectResponse.isRequestInAppBrowser.toString())
                }.toString()
            )
        }

        return JSONObject().put("code", "200").toString()
    }


    /**
     * Sets the alarm flag named by status.name to status.value converted with toBoolean, which
     * gives true only for "true" in any letter case; any other text sets false. An unknown name
     * changes no flag, but the profile is still saved and the activity's cookies are still synced.
     * With no logged-in profile nothing happens, yet the reply is still "200".
     */
    private fun handleAlarmStatusChange(
        redirectResponse: RedirectResponse,
    ): String {
        val userProfileData = LoginManager.getInstance().userProfileData
        if (userProfileData != null) {
            val status = redirectResponse.status

            when (status.name) {
                "mykbo" -> {
                    userProfileData.alarm.mykbo = status.value.toBoolean()
                }

                "team" -> {
                    userProfileData.alarm.team = status.value.toBoolean()
                }

                "game" -> {
                    userProfileData.alarm.game = status.value.toBoolean()
                }

                "night" -> {
                    userProfileData.alarm.night = status.value.toBoolean()
                }

                "notice" -> {
                    userProfileData.alarm.notice = status.value.toBoolean()
                }
            }

            // Saves the changed profile first, then asks the current activity, if there is one, to
            // refresh its alarm-status cookies.
            LoginManager.getInstance().updateUserProfile(userProfileData)

            val currentActivity = ActivityStack.getInstance().currentActivity
            currentActivity?.syncAlarmStatusCookies()
        }
        return JSONObject().put("code", "200").toString()
    }

    /**
     * Collects the package name, the advertising ID stored in preferences and the "app_name"
     * string resource under "result".
     */
    private fun buildAppInfo(): String {
        val response = JSONObject()
        response.put("code", "200")

        val result = JSONObject()
        result.put("packageName", GartevexApplication.getInstance().packageName)
        result.put("adId", PreferenceStore.getInstance().adId)
        result.put(
            "appName",
            GartevexApplication.getInstance().getStringResourceByName("app_name")
        )

        response.put("result", result)
        return response.toString()
    }

    /**
     * Hands the params JSON string to the analytics tracker without parsing it here.
     */
    private fun handleGaEvent(params: String): String {
        AnalyticsTracker.getInstance().logJsonEvent(params)
        return JSONObject().put("code", "200").toString()
    }

    /**
     * Forwards the raw params to OblaZa and reports success whatever happens there.
     */
    private fun handleShareContents(params: String): String {
        OblaZa.shareContents(params)
        return JSONObject().put("code", "200").toString()
    }

    // Passes the Base64-encoded params with the client's layout data; fails without them.
    private fun handleBannerClick(params: String): String {
        val wvClient: BaseWebViewClient? = webViewClient
        if (wvClient != null) {
            val data = wvClient.layoutData
            if (data != null) {
                // NO_WRAP keeps the encoded text on one line with no trailing newline; for
                // example, params "ab" is sent as "YWI=".
                OblaZa.onBannerClick(
                    Base64.encodeToString(
                        params.toByteArray(charset("UTF-8")),
                        Base64.NO_WRAP
                    ),
                    data
                )
                return JSONObject().put("code", "200").toString()
            }
        }
        return JSONObject().put("code", "-1").toString()
    }


    /**
     * Forwards the raw params to OblaZa.replaceScreen and always replies "200".
     */
    private fun handleReplaceScreen(params: String): String {
        OblaZa.replaceScreen(params)
        return JSONObject().put("code", "200").toString()
    }

    /**
     * Takes no params and always replies "200" after calling OblaZa.goPrev.
     */
    private fun handleGoPrev(): String {
        OblaZa.goPrev()
        return JSONObject().put("code", "200").toString()
    }

}
