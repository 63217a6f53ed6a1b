/*
 * Handles WebView navigation for app screens. It watches visited URLs to send screen-tracking
 * paths, sends detail-page URLs on the cookie domain to native screens, and turns custom-scheme
 * URLs into calls on OblaZa helpers. Pages that finish on the cookie domain feed a debounced flow,
 * which passes the URL to the login manager's cookie saving and then flushes cookies. Main-frame
 * HTTP errors on the app domain or a blocked URL are first retried by reloading, then reported
 * once with a popup. The optional layout data supplies the scheme interface used as the callback
 * target, and destroy() stops the flow and turns the callbacks into no-ops.
 */
package io

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ActivityStack
import app.base.BaseActivity
import app.home.layer.HomeLayer
import app.login.LoginManager
import app.restriction.RestrictionInfo
import app.ui2.TypedCallback
import app.errorpopup.ErrorPopup
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import network.NetworkState
import config.ServerConfig
import app.debuglog.DebugLog
import dialog.PopupBuilder
import image.ImageUtil
import org.json.JSONObject
import app.userdata.LeagueRepository
import popup.YesPopupFragment
import toast.ToastManager
import urlpath.UrlPathChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

/**
 * Both constructor arguments are optional. Without a baseUrl no detail-page redirect happens and
 * requestUrlChanged is never set. Without layoutData the GA event and banner-click scheme methods
 * do nothing.
 */
open class BaseWebViewClient(baseUrl: String? = null, layoutData: HashMap<String, Any>? = null) : WebViewClient() {

    /**
     * The getter is renamed on the JVM because a property named layoutData would otherwise
     * generate getLayoutData(), which clashes with the explicit getLayoutData() method below;
     * schemeInterface is renamed for the same reason.
     */
    val layoutData: HashMap<String, Any>? = layoutData
        @JvmName("layoutDataValue") get
    private val baseUrl: String? = baseUrl
    var schemeInterface: OblaZaInterface? = null
        @JvmName("schemeInterfaceValue") get
        private set
    /**
     * Last URL seen by doUpdateVisitedHistory. A repeat of the same URL skips tracking, redirect
     * checks and the retry reset.
     */
    private var lastVisitedUrl: String? = ""
    /**
     * Set when the HTTP error popup is shown. Only the default popup's callback clears it, so
     * until then later errors show nothing.
     */
    private var alreadyShowErrorPopup: Boolean = false
    /**
     * Number of reload attempts for the current URL after main-frame HTTP errors. It is reset to 0
     * whenever a new URL is visited, so at most five reloads happen per URL.
     */
    private var retryCount = 0
    private val maxRetryCount = 5
    /**
     * Popup shown on HTTP errors. When it is null, a default server-error popup is built at the
     * time of the error.
     */
    private var popupData: PopupBuilder? = null
    fun setErrorPopup(popup: PopupBuilder?) { popupData = popup }

    /**
     * Tracking path built by updatePendingPath, such as "p/a/b". It is kept so applyPendingPath
     * can be called again later with the last value.
     */
    private var pendingPath = ""

    /**
     * Carries page URLs from onPageFinished to the collector started in init.
     */
    private val deleteLoginCookieFlow = MutableSharedFlow<String>()
    /**
     * Scope for the cookie flow collector and its emits; destroy() cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        // Login cookie removal requests are debounced so bursts of page loads are handled once
        this.scope.launch {
            // debounce(50) keeps only the last URL of emissions that arrive within 50 ms of each
            // other. For example, three pages finishing 10 ms apart lead to one save call, for the
            // third URL.
            deleteLoginCookieFlow.debounce(50).collect {
                // Ignores a debounced value that is delivered after destroy() has set the flag.
                if(this@BaseWebViewClient.destroyed) return@collect
                DebugLog.logInfo("!!!!!!!!!!!! DELETE LOGIN COOKIE")
                // The URL is passed to saveCookieTokens, then flush() writes the cookie store to
                // persistent storage.
                LoginManager.getInstance().saveCookieTokens(it)
                CookieManager.getInstance().flush()
            }
        }

        // The default object overrides nothing, so schemeInterface is non-null after construction
        // even without layout data.
        this.schemeInterface = object : OblaZaInterface{}
        if(layoutData != null){
            // Only a value stored under "scheme_interface" that implements OblaZaInterface
            // replaces the default; any other value is ignored.
            val schemeInterface = layoutData["scheme_interface"]
            if(schemeInterface != null && schemeInterface is OblaZaInterface)
                this.schemeInterface = schemeInterface
        }
    }

    private var destroyed: Boolean = false

    /**
     * Sets the flag that the callbacks check and cancels the cookie-flow scope. The separate
     * scopes created in openDetailPage and onReceivedHttpError are not tied to it.
     */
    fun destroy(){
        destroyed = true
        scope.cancel()
    }

    /**
     * Fills data with seq, tab, channelCode and the full link, and records seq for video or news
     * detail. It then asks the current activity to show layerName/layoutName, and 100 ms later
     * sends the WebView back one history entry.
     */
    private fun openDetailPage(uri: Uri, data: JSONObject, layerName: String, layoutName: String, view: WebView?){
        // seq is -1 when the URL has no path; otherwise it is whatever UrlPathChecker.getSeq
        // returns.
        val seq = uri.path?.let { UrlPathChecker.getSeq(it) } ?: -1
        val tab = uri.getQueryParameter("tab")
        if(tab != null){
            // A non-numeric value throws in toInt() and is dropped, so data gets no such key. For
            // example, tab=3 stores 3 and tab=x stores nothing; channelCode works the same way.
            try{
                data.put("tab", tab.toInt())
            }catch (e: Exception){}
        }
        val channel = uri.getQueryParameter("channelCode")
        if(channel != null){
            try {
                data.put("channelCode", channel.toInt())
            }catch (e: Exception){}
        }
        data.put("seq", seq)
        data.put("mobileLinkUrl", uri.toString())

        // With -1 the repository seq values stay unchanged.
        if(seq != -1){
            if(layerName == "videodetail")
                LeagueRepository.getInstance().videoSeq = seq
            else if(layerName == "newsdetail")
                LeagueRepository.getInstance().newsSeq = seq
        }
        ActivityStack.getInstance().getCurrentActivity()?.doitScreenAction(layerName, layoutName, false, false, data.toString())
        // goBack() runs 100 ms later on the main thread, after the screen action call, which
        // returns the WebView to the entry before the detail URL.
        CoroutineScope(Dispatchers.Main).launch{
            delay(100)
            view?.goBack()
        }
    }

    /**
     * Builds a tracking path from league, team, match or video-list URLs on the cookie domain and
     * sends it with applyPendingPath. Other URLs, offline state or parse failures leave
     * pendingPath unchanged.
     */
    private fun updatePendingPath(url: String){
        if(!url.contains(ServerConfig.cookieDomain))
            return
        if(!NetworkState.getInstance().isNetworkAvailable())
            return
        try{
            val uri = Uri.parse(url)
            val path = uri.path ?: return
            // Segments taken from query parameters are joined with "/", and missing ones are
            // skipped.
            if(UrlPathChecker.isLeaguePath(path) || UrlPathChecker.isTeamPath(path) || UrlPathChecker.isMatchPath(path) || UrlPathChecker.isVideoListPath(path)){
                var tabPath = ""
                // League URLs use league, popup and date. league=a, popup=b and date=c give
                // "a/b/c"; without league the result is "b/c".
                if(UrlPathChecker.isLeaguePath(path)){
                    val leagueName = uri.getQueryParameter("league") ?: ""
                    tabPath = leagueName
                    val popupTab = uri.getQueryParameter("popup")
                    if(popupTab != null){
                        if(tabPath.isNotEmpty())
                            tabPath += "/"
                        tabPath += popupTab
                    }
                    val date = uri.getQueryParameter("date")
                    if(date != null){
                        if(tabPath.isNotEmpty())
                            tabPath += "/"
                        tabPath += date
                    }
                }else if(UrlPathChecker.isTeamPath(path)){
                    val leagueName = uri.getQueryParameter("league") ?: ""
                    tabPath = leagueName
                    val popupTab = uri.getQueryParameter("tab")
                    if(popupTab != null){
                        if(tabPath.isNotEmpty())
                            tabPath += "/"
                        tabPath += popupTab
                    }
                }else if(UrlPathChecker.isMatchPath(path) || UrlPathChecker.isVideoListPath(path)){
                    val tab = uri.getQueryParameter("tab")
                    if(tab != null)
                        tabPath = tab
                    else{
                        if(UrlPathChecker.isVideoListPath(path))
                            tabPath = "1"
                        else if(UrlPathChecker.isMatchPath(path))
                            tabPath = "2"
                    }
                    val player = uri.getQueryParameter("player")
                    if(player != null){
                        if(tabPath.isNotEmpty())
                            tabPath += "/"
                        tabPath += "player=${player}"
                    }
                }

                // The leading "/" of the path is dropped, and "all" is used when no segment was
                // found. Path "/p" with no parameters gives "p/all", and "/p" with team league=a
                // gives "p/a". An empty path makes substring throw, and the catch below absorbs
                // it.
                if(tabPath.isNotEmpty())
                    pendingPath = path.substring(1, path.length) + "/" + tabPath
                else
                    pendingPath = path.substring(1, path.length) + "/" + "all"

                applyPendingPath()
            }
        }catch (e: Exception){
        }
    }

    /**
     * A home layer records pendingPath as an event on its current layout; any other layer records
     * it as a screen on its topmost fragment. Nothing happens without a current activity or layer.
     */
    fun applyPendingPath(){
        val activity = ActivityStack.getInstance().getCurrentActivity()
        if(activity == null) return

        val topLayer = activity.getCurrentLayerFragment()
        if(topLayer == null) return

        if(topLayer is HomeLayer){
            topLayer.currentLayout?.trackEvent(pendingPath)
        }else{
            topLayer.findTopLayerFragment()?.trackScreen(pendingPath)
        }
    }

    fun getLayoutData(): HashMap<String, Any>? {
        return layoutData
    }

    fun getSchemeInterface() : OblaZaInterface? {
        return this.schemeInterface
    }

    /**
     * For a URL not seen last time, this resets the retry count and updates tracking. When baseUrl
     * is set, it either redirects detail URLs on the cookie domain to native screens or marks the
     * URL as related to baseUrl. The scheme interface is told about every non-null URL, repeats
     * included.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if(destroyed) return
        if (url != null) {
            var requestUrlChanged = false
            if(lastVisitedUrl != url){
                lastVisitedUrl = url
                retryCount = 0
                DebugLog.logInfo("!!!!!!!!!!! doUpdateVisitedHistory : ${url}")
                updatePendingPath(url)
                if(baseUrl != null){
                    if(url.contains(ServerConfig.cookieDomain)){
                        // A URL is related to baseUrl when either string contains the other, for
                        // example baseUrl ".../list" and url ".../list?page=2". Related URLs set
                        // requestUrlChanged; unrelated ones are matched against the detail path
                        // types.
                        if(!url.contains(this.baseUrl) && !this.baseUrl.contains(url)){
                            // When offline, the method returns here without notifying the scheme
                            // interface and without calling super.
                            if(!NetworkState.getInstance().isNetworkAvailable())
                                return
                            val uri = Uri.parse(url)
                            val data = JSONObject()
                            // The first matching checker wins, tried in this order: news, match,
                            // video detail, notice, FAQ. If none match, the WebView stays on the
                            // URL.
                            val (layerName, layoutName) = when {
                                UrlPathChecker.isNewsPath(url) ->
                                    "newsdetail" to "newsdetail_newsdetail"
                                UrlPathChecker.isMatchPath(url) ->
                                    "matchdetail" to "matchdetail_matchdetail"
                                UrlPathChecker.isVideoDetailPath(url) ->
                                    "videodetail" to "videodetail_videodetail"
                                UrlPathChecker.isNoticePath(url) ->
                                    "mypage" to "mypage_notice_detail"
                                UrlPathChecker.isFaqPath(url) ->
                                    "mypage" to "mypage_faq_detail"
                                else ->
                                    null to null
                            }
                            if (layerName != null && layoutName != null) {
                                openDetailPage(uri, data, layerName, layoutName, view)
                            }
                        }else{
                            requestUrlChanged = true
                        }
                    }
                }
            }
            // requestUrlChanged is true only for a new URL on the cookie domain that is related to
            // baseUrl; repeats and all other URLs report false.
            schemeInterface?.onUrlUpdated(url, requestUrlChanged)
        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    /**
     * Same effect as setErrorPopup, but the builder must be non-null.
     */
    fun setPopupData(popupDialogData: PopupBuilder) {
        this.popupData = popupDialogData
    }

    /**
     * Returns true only when the host equals the cookie domain without its leading dot, or is a
     * subdomain of it. With domain ".d", hosts "d" and "a.d" pass while "xd" fails; a null URL or
     * host gives false.
     */
    private fun isAppOrigin(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        val domain = ServerConfig.cookieDomain.trimStart('.')
        return host == domain || host.endsWith(".$domain")
    }

    /**
     * Each page that finishes on the cookie domain is emitted to the debounced flow. The emit runs
     * in the client scope, so nothing is emitted after destroy().
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        this.scope.launch {
            if(url != null && url.contains(ServerConfig.cookieDomain)){
                DebugLog.logInfo("!!!!!!!!!!!! onPageFinished REQUEST DELETE LOGIN COOKIE")
                deleteLoginCookieFlow.emit(url)
            }
        }
    }

    /**
     * Only logs; unlike HTTP errors, these errors trigger no retry and no popup.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        DebugLog.logInfo("!!!!!!!!!! WEBVIEW onReceivedError")
        super.onReceivedError(view, request, error)
    }

    /**
     * Acts on status 400 or higher for main-frame requests whose URL is on the cookie domain or
     * contains any blocked-URL entry. Subresource errors and other hosts only reach super.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if(destroyed) return
        if (errorResponse != null) {
            if (errorResponse.statusCode >= 400) {
                if(request != null) {
                    var isBlockUrl = false
                    // A substring match against any entry of the repository's blocked list marks
                    // the request.
                    for(str in LeagueRepository.getInstance().getBlockedUrls()){
                        if(request.url.toString().contains(str)){
                            isBlockUrl = true
                            break
                        }
                    }
                    if(request.isForMainFrame && (request.url.toString().contains(ServerConfig.cookieDomain) || isBlockUrl)){
                        // The work is posted to the main thread, where the retry counter and popup
                        // flag are read and written.
                        CoroutineScope(Dispatchers.Main).launch {
                            if(retryCount < maxRetryCount){
                                // The reload target is currentUrl of the view two parents up, used
                                // only when that view is the app's WebView container type.
                                // Otherwise no retry is made and the popup path runs at once.
                                val wv = view?.parent?.parent
                                if(wv != null && wv is GartevexWebView){
                                    view?.loadUrl(wv.currentUrl)
                                    retryCount += 1
                                    return@launch
                                }
                            }

                            // 커스텀 팝업이 반복해서 안나오도록 처리
                            if (!alreadyShowErrorPopup) {
                                DebugLog.logInfo("!!!!!!!!!!!!! ERROR REQUEST : ${request.url}")
                                alreadyShowErrorPopup = true

                                // 기본 팝업
                                var popupData = this@BaseWebViewClient.popupData
                                // Built anew on each error when no popup was supplied. Its
                                // callback clears the flag, dismisses the popup and dispatches a
                                // back press.
                                if(popupData == null){
                                    popupData = PopupBuilder()
                                    popupData.setButtonType(ToastManager.ToastType.BUTTON_YES)
                                    popupData.setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_title"))
                                    // The status code is appended on its own line; for example,
                                    // 503 gives "(Error Code : 503)".
                                    popupData.setMessage(GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(Error Code : ${errorResponse.statusCode})")
                                    popupData.setPositiveText(GartevexApplication.getInstance().getStringResourceByName("ok"))
                                    popupData.setCallback(object: TypedCallback{
                                        override fun onCallback(callbackType: Int) {
                                            alreadyShowErrorPopup = false
                                            ActivityStack.getInstance().getCurrentActivity()?.getCurrentLayerFragment()?.dismissPopup()
                                            ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()
                                        }
                                    })
                                }
                                var currentActivity: BaseActivity? = ActivityStack.getInstance().getCurrentActivity()
                                currentActivity?.getCurrentLayerFragment()?.showDialogPopup(YesPopupFragment::class.java, popupData, false)
                            }
                        }
                    }

                }
            }
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * Only logs, then defers to the default handling.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        DebugLog.logInfo("!!!!!!!!! WEBVIEW SSL ERROR")
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * Handled here only on API 26 and later with a non-null detail. A crashed renderer runs the
     * onPageFinished path for the current URL and shows the error popup; a renderer lost for other
     * reasons reloads the page. Returning true tells WebView the app handled the loss, so the app
     * process is not killed.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if(detail != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            DebugLog.logInfo("!!!!!!!!!!!!!!! onRenderProcessGone crash")
            if (detail.didCrash()) {
                if(view != null)
                    onPageFinished(view, view.url)
                ErrorPopup.getInstance().showErrorMsg(-9999, "")
            }else{
                view?.reload()
            }
            return true
        }else{
            return super.onRenderProcessGone(view, detail)
        }
    }

    /**
     * Every branch returns true, so WebView never navigates on its own. External schemes start
     * activities, the custom scheme is dispatched to handlers, and all other URLs are either
     * consumed by the scheme interface or loaded by calling loadUrl directly. After destroy()
     * every navigation is dropped.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if(destroyed) return true
        if(request != null){
            val scheme = request.url.scheme
            // If no activity can handle a market, mailto or tel URL, the exception is swallowed
            // and control falls through to the generic handling at the end, which loads the URL in
            // the WebView.
            if(scheme == "market"){
                try{
                    // With no current activity nothing starts, but true is still returned.
                    ActivityStack.getInstance().getCurrentActivity()?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            request.url
                        )
                    )
                    return true
                }catch (e: ActivityNotFoundException){
                }
            }else if(scheme == "intent"){
                try{
                    // Clearing component and selector and adding the browsable category means the
                    // parsed intent resolves only through browsable intent filters, not through an
                    // explicit target named in the URL. Parse or launch failures fall through like
                    // the schemes above.
                    val intent = Intent.parseUri(
                        request.url.toString(),
                        Intent.URI_INTENT_SCHEME
                    )
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    ActivityStack.getInstance().getCurrentActivity()?.startActivity(intent)
                    return true
                }catch (e: Exception){
                }
            }else if(scheme == "mailto"){
                try{
                    ActivityStack.getInstance().getCurrentActivity()?.startActivity(
                        Intent(
                            Intent.ACTION_SENDTO,
                            request.url
                        )
                    )
                    return true
                }catch (e: ActivityNotFoundException){
                }
            }else if(scheme == "tel"){
                try{
                    ActivityStack.getInstance().getCurrentActivity()?.startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            request.url
                        )
                    )
                    return true
                }catch (e: ActivityNotFoundException){
                }
            }else if(scheme == "gartevex"){
                // Custom-scheme calls are acted on only when the page currently shown is on the
                // app domain; all others are consumed and ignored.
                if(!isAppOrigin(view?.url))
                    return true
                // The method query parameter selects the handler. Most handlers take a params
                // query value and do nothing when it is missing.
                val method = request.url.getQueryParameter("method")
                if(method != null){
                    when (method) {
                        "onPopupStatusChanged" -> {
                            val params = request!!.url.getQueryParameter("params")
                            if(params != null){
                                OblaZa.onPopupStatusChanged(params, this.schemeInterface)
                            }
                            return true
                        }
                        "onGAEvent" -> {
                            // GA events need layoutData. params are URL-decoded first, then the
                            // GAEventName field picks the tracker; malformed JSON or a missing
                            // name is swallowed.
                            if(this.layoutData != null){
                                val params = request.url.getQueryParameter("params")
                                if(params != null){
                                    try{
                                        var decodeParam = ImageUtil.decodeUrl(params)
                                        val json = JSONObject(decodeParam)
                                        var gaEventName = json.getString("GAEventName")
                                        when (gaEventName) {
                                            "GAonShareClick" -> {
                                                OblaZa.trackEventWithJson(decodeParam, this.layoutData!!)
                                            }
                                            "GAonContentsClick" -> {
                                                OblaZa.trackEventWithData(decodeParam, this.layoutData!!)
                                            }
                                            "GAonLikeClick" -> {
                                                OblaZa.trackDetailEvent(decodeParam, this.layoutData!!)
                                            }
                                            "GAonTeamSubscribed" -> {
                                                OblaZa.subscribeTeam(decodeParam, this.layoutData!!)
                                            }
                                            "GAonMatchAlarmClick" -> {
                                                OblaZa.subscribeMatchAlarm(decodeParam, this.layoutData!!)
                                            }
                                            "GAonEventSubmit" -> {
                                                OblaZa.trackEventFromParams(decodeParam)
                                            }
                                            "GAonCommentComplete" -> {
                                                OblaZa.trackContentEvent(decodeParam, this.layoutData!!)
                                            }
                                            else -> {
                                            }
                                        }
                                    }catch (e: Exception){
                                    }
                                }
                            }
                            return true
                        }
                        "onPopupRequest" -> {
                            // Unlike GA events, params here are parsed as JSON without URL
                            // decoding, and popupName picks the popup. Unknown names or missing
                            // popupName show nothing.
                            val params = request.url.getQueryParameter("params")
                            if(params != null){
                                try{
                                    val json = JSONObject(params)
                                    if(json.has("popupName")){
                                        val popupName = json.getString("popupName")
                                        when (popupName) {
                                            "popupRequestLogin" -> {
                                                OblaZa.requestLoginPopup()
                                            }
                                            "popupRequestLogout" -> {
                                                OblaZa.requestLogoutPopup()
                                            }
                                            "popupRequestRestriction" -> {
                                                // The restriction field is itself a JSON string that
                                                // Gson decodes into RestrictionInfo; a null result
                                                // shows nothing.
                                                val data = Gson().fromJson(
                                                    json.getString("restriction"),
                                                    RestrictionInfo::class.java
                                                )
                                                if (data != null)
                                                    OblaZa.popupRequestRestriction(
                                                        data,
                                                        this.schemeInterface
                                                    )
                                            }
                                            "popupRequestMatchAlarmPermission" -> {
                                                OblaZa.popupRequestMatchAlarmPermission()
                                            }
                                            "popupRequestAlmeLioAlarmPermission" -> {
                                                OblaZa.popupRequestAlmeLioAlarmPermission()
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                }catch (e: Exception){
                                }
                            }
                            return true
                        }
                        "onWebViewHeaderChanged" -> {
                            val params = request.url.getQueryParameter("params")
                            if(params != null){
                                OblaZa.onWebViewHeaderChanged(params, this.schemeInterface)
                            }
                            return true
                        }
                        "onVideoStatusChanged" -> {
                            val params = request.url.getQueryParameter("params")
                            if(params != null){
                                OblaZa.onVideoStatusChanged(params, this.schemeInterface)
                            }
                            return true
                        }
                        "replaceScreen" ->{
                            val params = request.url.getQueryParameter("params")
                            if(params != null){
                                OblaZa.replaceScreen(params)
                            }
                            return true
                        }
                        "requestStoreReView" ->{
                            OblaZa.requestStoreReview()
                            return true
                        }
                        "goPrev" ->{
                            OblaZa.goPrev()
                            return true
                        }
                        "refreshLoginToken" ->{
                            val params = request.url.getQueryParameter("params")
                            if(params != null)
                                OblaZa.refreshLoginToken(params)
                            return true
                        }
                        "close" ->{
                            OblaZa.closeWebView()
                            return true
                        }
                        "vodPlayongoing" ->{
                            val params = request.url.getQueryParameter("params")
                            if(params != null)
                                OblaZa.vodPlayOngoing(params, this.schemeInterface)
                            return true
                        }
                        "requestloginpopup" ->{
                            // These lowercase methods open the same login and logout popups as
                            // onPopupRequest.
                            OblaZa.requestLoginPopup()
                            return true
                        }
                        "requestlogoutpopup" ->{
                            OblaZa.requestLogoutPopup()
                            return true
                        }
                        "shareContents" ->{
                            val params = request.url.getQueryParameter("params")
                            if(params != null)
                                OblaZa.shareContents(params)
                            return true
                        }
                        "requestKeyboard" ->{
                            val params = request.url.getQueryParameter("params")
                            if(params != null){
                                try{
                                    OblaZa.requestTalkKeyboard(this.schemeInterface)
                                }catch (e: Exception){
                                }
                            }
                            return true
                        }
                        "onNotifyError" ->{
                            val params = request.url.getQueryParameter("params")
                            if(params != null)
                                OblaZa.onNotifyError(params)
                            return true
                        }
                        "onBannerClick" ->{
                            if(this.layoutData != null){
                                val params = request.url.getQueryParameter("params")
                                if(params != null)
                                    OblaZa.onBannerClick(params, this.layoutData!!)
                            }
                            return true
                        }
                        "onChangeRestrictionStatus" ->{
                            val params = request.url.getQueryParameter("params")
                            if(params != null)
                                OblaZa.onChangeRestrictionStatus(params, this.schemeInterface)
                            return true
                        }
                        "showWebBrowser" ->{
                            val params = request.url.getQueryParameter("params")
                            if(params != null)
                                OblaZa.showWebBrowser(params, this.schemeInterface)
                            return true
                        }
                        else -> {
                            // Unknown methods are only logged; the final return still consumes the
                            // URL.
                            DebugLog.logInfo("!!!!!!! NOT EXIST WEB SCHEME : $method")
                        }
                    }
                }
                return true
            }
            // For URLs with any other scheme, the scheme interface may claim the URL for its own
            // layout; otherwise the URL is loaded explicitly in this WebView.
            val url = request.url.toString()
            val isExistUrl = this.schemeInterface?.urlConsumeOwnLayout(url) ?: false
            if(isExistUrl){
                return true
            }else{
                view?.loadUrl(request.url.toString())
                return true
            }
        }
        return true
    }
}
