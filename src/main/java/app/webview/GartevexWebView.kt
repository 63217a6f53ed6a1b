/*
 * Wraps a data-bound WebView in a FrameLayout, sets the user's login tokens as cookies, loads
 * pages and talks to them through JavaScript bridges. On construction it inflates the layout and
 * wires scroll and top-button handling. A main-thread coroutine then configures settings, clients
 * and bridges and loads the base URL. Each load goes through loadUrl, which refreshes an expired
 * token through a profile request whose success and error callbacks both end in finishTokenCheck.
 * That method writes the cookies and loads the stored URL. The host drives pause, resume, back
 * navigation and teardown through the public methods.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ActivityStack
import app.datetime.DateTimeUtils
import app.databinding.UiWebviewLayoutBinding
import app.debuglog.DebugLog
import app.userdata.LeagueRepository
import app.login.LoginManager
import app.res.LayoutRes
import app.ui2.RequestResultCallback
import app.useragent.UserAgentProvider
import app.web.bridge.WebJsBridge
import io.BaseWebViewClient
import app.webview2.FileChooserChromeClient
import com.google.android.gms.ads.MobileAds
import com.igaworks.ssp.part.hybrid.AdPopcornSSPJsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import scroll.ScrollListener

class GartevexWebView(
    context: Context,
    private var baseUrl: String,
    private val javaScriptClass: WebJsBridge = WebJsBridge(),
    private val webViewClient: BaseWebViewClient = BaseWebViewClient(),
    private val webChromeClient: FileChooserChromeClient = FileChooserChromeClient(),
    useTopButton: Boolean = true
) : FrameLayout(context), RequestResultCallback {
    /**
     * This is lazy, but addView in init reads it first, so the layout is inflated during
     * construction.
     */
    private val uiWebviewLayoutBinding: UiWebviewLayoutBinding by lazy { inflateBinding(context) }
    private var onScrollChangeListener: OnScrollChangeListener? = null
    /**
     * Holds the last URL passed to loadUrl. finishTokenCheck loads this value, so it must be set
     * before the token check starts.
     */
    var currentUrl: String = ""
        private set

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        javaScriptClass.setWebView(this)
        javaScriptClass.setWebViewClient(webViewClient)
        addView(uiWebviewLayoutBinding.root)
        uiWebviewLayoutBinding.loadingIcon.setOnClickListener(this::onTopButtonClick)
        uiWebviewLayoutBinding.webView.setOnScrollChangeListener(
            OnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onScrollChanged(useTopButton, v, scrollX, scrollY, oldScrollX, oldScrollY)
            })

        // Configuration runs in a coroutine, so the web view has no settings or clients until
        // after the constructor returns. The pending flag is cleared every time, so views built
        // after that start without the one-second wait.
        CoroutineScope(Dispatchers.Main).launch {
            // Wait before configuring the web view while a delay is pending
            if (LeagueRepository.getInstance().isDelayPending()) {
                delay(1000)
            }
            LeagueRepository.getInstance().setDelayPending(false)

            configureWebView()
        }
    }

    private fun inflateBinding(context: Context): UiWebviewLayoutBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.ui_webview_layout, null, false)
    }

    /**
     * The loading icon doubles as a scroll-to-top button. A tap is ignored while the current
     * activity has touch disabled; otherwise it starts that activity's touch delay and then
     * scrolls.
     */
    private fun onTopButtonClick(v: View) {
        var currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null && !currentActivity.isTouchEnabled) return
        currentActivity = ActivityStack.getInstance().currentActivity
        currentActivity?.startTouchDelay()
        scrollToTop()
    }

    private fun scrollToTop() {
        uiWebviewLayoutBinding.webView.scrollTo(0, 0)
    }

    fun getOnScrollChange(): OnScrollChangeListener? {
        return onScrollChangeListener
    }

    fun setOnScrollChange(onScrollChangeListener: OnScrollChangeListener?) {
        this.onScrollChangeListener = onScrollChangeListener
    }

    /**
     * Every setting here must be applied before the loadUrl call at the end. The user agent is
     * built first from the web view's default string. textZoom 100 keeps page text at its own size
     * regardless of the system font scale. LOAD_NO_CACHE makes every load fetch from the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        setUserAgent()
        uiWebviewLayoutBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        uiWebviewLayoutBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        uiWebviewLayoutBinding.webView.settings.defaultTextEncodingName = "UTF-8"
        uiWebviewLayoutBinding.webView.settings.textZoom = 100
        uiWebviewLayoutBinding.webView.settings.domStorageEnabled = true
        uiWebviewLayoutBinding.webView.settings.mediaPlaybackRequiresUserGesture = false
        // Exposes these objects to page scripts as sporkiwebview and apssp. Scripts can call them
        // only because JavaScript is enabled further down, and that happens before any page is
        // loaded.
        uiWebviewLayoutBinding.webView.addJavascriptInterface(javaScriptClass, "sporkiwebview")
        uiWebviewLayoutBinding.webView.addJavascriptInterface(AdPopcornSSPJsBridge(context, uiWebviewLayoutBinding.webView), "apssp")
        uiWebviewLayoutBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        uiWebviewLayoutBinding.webView.settings.databaseEnabled = true
        uiWebviewLayoutBinding.webView.settings.setSupportMultipleWindows(true)
        uiWebviewLayoutBinding.webView.settings.displayZoomControls = false
        uiWebviewLayoutBinding.webView.settings.builtInZoomControls = true
        uiWebviewLayoutBinding.webView.settings.useWideViewPort = true
        uiWebviewLayoutBinding.webView.settings.loadWithOverviewMode = true
        uiWebviewLayoutBinding.webView.settings.setSupportZoom(true)
        uiWebviewLayoutBinding.webView.isVerticalScrollBarEnabled = false
        uiWebviewLayoutBinding.webView.isHorizontalScrollBarEnabled = false
        uiWebviewLayoutBinding.webView.isFocusable = true
        uiWebviewLayoutBinding.webView.isFocusableInTouchMode = true
        uiWebviewLayoutBinding.webView.requestFocus(View.FOCUS_DOWN)
        uiWebviewLayoutBinding.webView.setInitialScale(100)
        uiWebviewLayoutBinding.webView.settings.javaScriptEnabled = true
        registerAds()
        setWebViewClient()
        setChromeClient()
        loadUrl(baseUrl)
    }

    private fun setChromeClient() {
        uiWebviewLayoutBinding.webView.setWebChromeClient(webChromeClient)
    }

    private fun setWebViewClient() {
        uiWebviewLayoutBinding.webView.setWebViewClient(webViewClient)
    }

    private fun setUserAgent() {
        uiWebviewLayoutBinding.webView.settings.userAgentString = UserAgentProvider.buildUserAgent("agent_type_web", uiWebviewLayoutBinding.webView.settings.userAgentString)
    }

    /**
     * Shows the top button whenever the page is scrolled down: scrollY 0 hides it and scrollY 120
     * shows it. The external listener, if one is set, gets every change even when the top button
     * is not used.
     */
    private fun onScrollChanged(useTopButton: Boolean, v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (useTopButton) {
            if (scrollY <= 0) uiWebviewLayoutBinding.loadingIcon.visibility =
                GONE else uiWebviewLayoutBinding.loadingIcon.visibility = VISIBLE
        }
        if (onScrollChangeListener != null) {
            onScrollChangeListener!!.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun updatePlayerState() {
        ActivityStack.getInstance().currentActivity?.syncAlarmStatusCookies()
    }

    /**
     * Adds a vodplayongoing cookie for the base URL, holding the repository's current value, only
     * while the current layer is named videodetail_videodetail.
     */
    private fun setVodPlayCookie() {
        ActivityStack.getInstance().currentActivity?.currentLayerController?.let {
            if (it.getName() != null && it.getName() == "videodetail_videodetail") {
                val vodplayongoing = "vodplayongoing=${LeagueRepository.getInstance().getVodPlayOngoing()}"
                CookieManager.getInstance().setCookie(baseUrl, vodplayongoing)
            }
        }
    }

    /**
     * Accepts first- and third-party cookies for this web view. When the user is logged in, it
     * writes the access token, refresh token and expiry as separate cookies on the base URL. The
     * final flush persists all of them, including any set by the video and alarm helpers, before
     * the page loads.
     */
    private fun syncCookies() {
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance()
            .setAcceptThirdPartyCookies(uiWebviewLayoutBinding.webView, true)
        if (LoginManager.getInstance().isLoggedIn) {
            val token = "accessToken=" + LoginManager.getInstance().getAccessToken()
            val refreshToken = "refreshToken=" + LoginManager.getInstance().getRefreshToken()
            val accessTokenExpireMillis =
                "accessTokenExpireMillis=" + LoginManager.getInstance().getAccessTokenExpireMillis()
            CookieManager.getInstance().setCookie(baseUrl, token)
            CookieManager.getInstance().setCookie(baseUrl, refreshToken)
            CookieManager.getInstance().setCookie(baseUrl, accessTokenExpireMillis)
            DebugLog.logInfo("!!!!!!!!! INIT COOKIE DOMAIN : $baseUrl")
            DebugLog.logInfo("!!!!!!!!! INIT COOKIE : accessToken")
            DebugLog.logInfo("!!!!!!!!! INIT COOKIE : refreshToken")
            DebugLog.logInfo("!!!!!!!!! INIT COOKIE : $accessTokenExpireMillis")
        }
        setVodPlayCookie()
        updatePlayerState()
        CookieManager.getInstance().flush()
    }

    /**
     * Logs only the names of token-related cookies for the URL, never their values; a name is the
     * text before its first '='. Any exception, such as when getCookie returns nothing for the
     * URL, is caught and nothing is logged.
     */
    private fun logCookies(url: String) {
        try {
            val cookie = CookieManager.getInstance().getCookie(url)
            val cookies = cookie.split(";")
            for (x in cookies.indices) {
                val nameAndValue = cookies[x].split("=")
                if (nameAndValue[0].trim().toString().contains("accessToken") || nameAndValue[0].trim().toString()
                        .contains("refreshToken") || nameAndValue[0].trim().toString()
                        .contains("accessTokenExpireMillis")) {
                    DebugLog.logInfo("!!!!!!!!!!! CURRENT COOKIE : ${nameAndValue[0].trim()}")
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * On the main thread, writes the cookies, waits 50 ms and logs them. It then clears history so
     * back navigation cannot return to pages from before the check, and loads currentUrl with the
     * new cookies.
     */
    private fun finishTokenCheck() {
        CoroutineScope(Dispatchers.Main).launch {
            syncCookies()
            delay(50)
            logCookies(baseUrl)
            uiWebviewLayoutBinding.webView.clearHistory()
            uiWebviewLayoutBinding.webView.loadUrl(currentUrl)
        }
    }

    private fun registerAds() {
        // The served Mobile Ads SDK (19.0.1) has no registerWebView; the page's ads run unregistered.
        // MobileAds.registerWebView(uiWebviewLayoutBinding.webView)
    }

    /**
     * A failed profile request still finishes the check, so the page loads with whatever tokens
     * LoginManager holds.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        finishTokenCheck()
    }

    fun canGoBack(): Boolean {
        return uiWebviewLayoutBinding.webView.canGoBack()
    }

    val nestedWebViewStatusEnableStatus: Boolean
        get() = uiWebviewLayoutBinding.webView.isNestedScrollingEnabled

    /**
     * Returns false when it navigated back in the page history and true when there was nothing to
     * go back to, so the caller can handle back itself.
     */
    fun goBackIfPossible(): Boolean {
        if (canGoBack()) {
            uiWebviewLayoutBinding.webView.goBack()
            return false
        }
        return true
    }

    /**
     * Ends the same way as the error path; requestId and data are not read.
     */
    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        finishTokenCheck()
    }

    /**
     * The token counts as expired when now is past the stored expiry. For example, now 1 000 500
     * against expiry 1 000 000 gives 500 > 0, so the profile is requested first. An equal or later
     * expiry, or a logged-out user, goes straight to finishTokenCheck.
     */
    fun loadUrl(url: String) {
        this.currentUrl = url
        if (LoginManager.getInstance().isLoggedIn && DateTimeUtils.getNowMillis() - LoginManager.getInstance().getAccessTokenExpireMillis() > 0) LoginManager.getInstance().request_UserProfileData(
            REQUEST_ME,
            this) else finishTokenCheck()
    }

    /**
     * The client is destroyed first, and the page is replaced with a blank one and stopped. State
     * is cleared before the web view is destroyed and removed from the root layout. The web view
     * cannot be used after this.
     */
    fun destroyWebView() {
        webViewClient.destroy()
        uiWebviewLayoutBinding.webView.loadUrl("about:blank")
        uiWebviewLayoutBinding.webView.stopLoading()
        uiWebviewLayoutBinding.webView.onPause()
        uiWebviewLayoutBinding.webView.clearCache(true)
        uiWebviewLayoutBinding.webView.clearFormData()
        uiWebviewLayoutBinding.webView.clearHistory()
        uiWebviewLayoutBinding.webView.clearMatches()
        uiWebviewLayoutBinding.webView.destroy()
        uiWebviewLayoutBinding.rootLayout.removeAllViews()
    }

    fun setHorizontalScrollStatusListener(horizontalScrollStatusListener: ScrollListener) {
        uiWebviewLayoutBinding.webView.onHorizontalScrollStatusListener = horizontalScrollStatusListener
    }

    fun setNestedWebViewScrollingEnabled(enabled: Boolean) {
        uiWebviewLayoutBinding.webView.isNestedScrollingEnabled = enabled
    }

    /**
     * Returns the same value as the nestedWebViewStatusEnableStatus property under a separate JVM
     * name, so Java callers see both.
     */
    @JvmName("nestedWebViewStatusEnabled")
    fun getNestedWebViewStatusEnableStatus(): Boolean = uiWebviewLayoutBinding.webView.isNestedScrollingEnabled

    fun setOnWebTouchListener(onTouchListener: OnTouchListener) {
        uiWebviewLayoutBinding.webView.setOnTouchListener(onTouchListener)
    }

    /**
     * On pause the page is told it is disabled before the web view pauses; on resume it is told
     * after the web view resumes.
     */
    fun pauseWebView() {
        setWebViewStatus(false)
        uiWebviewLayoutBinding.webView.onPause()
    }

    fun resumeWebView() {
        uiWebviewLayoutBinding.webView.onResume()
        setWebViewStatus(true)
    }

    fun reload() {
        uiWebviewLayoutBinding.webView.reload()
    }

    /**
     * Passes {"enable":true} or {"enable":false} as JSON text to the page's onWebViewStatusChange
     * function.
     */
    fun setWebViewStatus(enable: Boolean) {
        val json = JSONObject()
        json.put("enable", enable)
        runJavaScript("onWebViewStatusChange", json.toString())
    }

    fun runJavaScript(functionName: String, jsonString: String? = null) {
        uiWebviewLayoutBinding.webView.callJavaScriptFunction(functionName, jsonString)
    }

    companion object {
        /**
         * Request id passed to the profile request; neither callback checks it.
         */
        const val REQUEST_ME = 0
    }
}
