/*
 * Hosts a web view for one in-app page and decides, when the view is created, whether to load the
 * page directly, fetch event details first, or first obtain an SSO token. Callbacks in the bridges
 * map come from the page and update the view model's header, its overlay flag and its SSO fields,
 * and they report screen names as the URL changes. SSO state (ssoUrl, isInAppBrowser,
 * isSsoRequested) lives in the view model. It is filled by onSsoTokenRequest or onCreateView, used
 * by requestSsoToken and reloadPage through onRequestSuccess or resetState, and cleared at the end
 * of reloadPage. The web view is often created only after a request finishes, so many paths check
 * it for null.
 */
package ui.web.layout

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.WebLayoutBinding
import app.errorpopup.ErrorPopup
import app.login.LoginManager
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import app.web.bridge.WebJsBridge
import app.web.content.ShareHeader
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import app.webview2.FileChooserChromeClient
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import config.ServerConfig
import io.BaseWebViewClient
import io.OblaZa
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import layer.BaseFragment
import org.json.JSONObject
import app.userdata.LeagueRepository
import sso.link.SsoLinkHelper
import ui.overlay.OverlayStyle
import web.WebPageModel

class WebLayout : BaseFragment(), View.OnClickListener, RequestResultCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays null until addWebView runs and again after onDestroy. loadDefaultPage and the non-SSO
     * reload skip loading while it is null. Only the in-app SSO branch of reloadPage creates it on
     * demand.
     */
    private var webView: GartevexWebView? = null
    /**
     * Keyed "scheme_interface" and handed both to WebLayoutClient and to
     * OblaZa.trackEventWithJson. The anonymous interface reads viewModel and binding only when a
     * callback fires, so nothing is touched while the fragment is being constructed.
     */
    private val bridges = hashMapOf<String, Any>(
        "scheme_interface" to object : OblaZaInterface {
            override fun onUrlUpdated(url: String, isUpdateInBaseUrl: Boolean) {
                // Only URLs under the base URL that contain "events/" are tracked. trackScreen
                // fires only when the parsed path is non-empty and differs from the last one, so
                // repeated updates for one page are sent once. Example: base + "events/apply?id=7"
                // gives "events/apply/7".
                if (url.contains(ServerConfig.getBaseUrl()) &&
                    url.contains("events/")
                ) {
                    val eventPath = parseEventPath(url)
                    if (eventPath.isNotEmpty() && currentScreenName != eventPath) {
                        currentScreenName = eventPath
                        trackScreen(currentScreenName)
                    }
                }
                super.onUrlUpdated(url, isUpdateInBaseUrl)
            }

            override fun onWebViewHeaderChanged(jsonStr: String) {
                try {
                    // A parse failure or a null result leaves the header unchanged. The exception
                    // is swallowed and super is still called.
                    val shareHeader = Gson().fromJson(jsonStr, ShareHeader::class.java)

                    if (shareHeader != null) {
                        viewModel.header.setValue(shareHeader)
                    }
                } catch (e: Exception) {
                }
                super.onWebViewHeaderChanged(jsonStr)
            }

            override fun onSsoTokenRequest(params: String) {
                try {
                    // If params is not valid JSON, this throws before isSsoRequested is set, so
                    // only ssoUrl is cleared by the catch block.
                    val obj = JSONObject(params)
                    viewModel.isSsoRequested = true

                    if (obj.has("requestInAppBrowser")) {
                        // String.toBoolean() is true only for "true" in any letter case, so any
                        // other value selects the external browser. A missing key defaults to the
                        // in-app web view.
                        val inApp = obj.getString("requestInAppBrowser").toBoolean()
                        viewModel.isInAppBrowser = inApp
                    } else {
                        viewModel.isInAppBrowser = true
                    }

                    if (obj.has("url")) {
                        val url = obj.getString("url")
                        viewModel.ssoUrl = url
                    } else {
                        // An empty ssoUrl is later replaced with pageUrl by requestSsoToken.
                        viewModel.ssoUrl = ""
                    }

                } catch (e: Exception) {
                    viewModel.ssoUrl = ""
                }

                val lm = LoginManager.getInstance()

                // When the user is not logged in, the stored SSO fields wait for resetState to run
                // with the LOGIN refresh type, which resumes or re-requests the token.
                if (lm.isLoggedIn()) {
                    requestSsoToken(viewModel.ssoUrl)
                } else {
                    lm.showLoginPopup(LoginCallback(this@WebLayout))
                }
            }

            override fun onPopupStatusChanged(jsonStr: String) {
                try {
                    // isShowing is copied to isOverlayVisible before the colour is parsed. An
                    // invalid dimColor therefore throws inside the try after the flag is already
                    // set, and the divider colour stays as it was.
                    val headerOption = Gson().fromJson(jsonStr, OverlayStyle::class.java)
                    if (headerOption != null) {
                        viewModel.isOverlayVisible = headerOption.isShowing
                        binding.divider.setBackgroundColor(Color.parseColor(headerOption.dimColor))
                    } else {
                        viewModel.isOverlayVisible = false
                    }
                } catch (e: Exception) {

                }
            }
        }
    )
    private val bindingDelegate = viewBinding<WebLayoutBinding>(CreateMethod.INFLATE)
    private val binding by bindingDelegate
    /**
     * Scoped to this fragment and created on first access. Access needs the fragment attached,
     * because requireActivity throws otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))
            .get(WebPageModel::class.java)
    }
    /**
     * The last name passed to trackScreen. It is set in onCreateView, updated from onUrlUpdated
     * and re-sent by activate. It is empty when the URL matches no known pattern.
     */
    private var currentScreenName = ""

    /**
     * With an id query parameter, only agree or apply pages give a name, "events/apply/<id>", so
     * base + "events/detail?id=5" gives "". Without an id, the URL minus the base URL is returned,
     * so base + "events/list" gives "events/list". Any exception yields "".
     */
    private fun parseEventPath(url: String): String {
        var eventPath = ""

        try {
            val baseUrl = ServerConfig.getBaseUrl()

            if (url.contains(baseUrl) && url.contains("events/")) {
                val uri = Uri.parse(url)
                val id = uri.getQueryParameter("id")

                if (id != null) {
                    eventPath = when {
                        url.contains("events/agree") ||
                                url.contains("events/apply") -> "events/apply/$id"
                        else -> ""
                    }
                } else {
                    // replace removes every occurrence of the base URL, and any query string is
                    // kept in the result.
                    val path = url.replace(baseUrl, "")
                    eventPath = path
                }
            }

        } catch (e: Exception) {
        }

        return eventPath
    }

    /**
     * The client receives bridges so that page callbacks reach the interface above. The view is
     * added to headerLayout with url as its first page.
     */
    private fun addWebView(url: String) {
        val container = binding.headerLayout
        webView = GartevexWebView(
            requireContext(),
            url,
            WebJsBridge(),
            WebLayoutClient(url, bridges),
            FileChooserChromeClient(),
            false
        )

        container.addView(webView)
    }

    private class WebLayoutClient constructor(url: String?, bridges: HashMap<String, Any>?) : BaseWebViewClient(url, bridges) {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    /**
     * The URL is chosen in this order. An empty ssoUrl loads the default page. A URL that is not
     * an SSO request is loaded as is. An SSO request without a session loads the default page.
     * With a session, the tokenised URL opens either in the web view or through ApiUtil.openUrl,
     * depending on isInAppBrowser.
     */
    private fun reloadPage() {
        if (viewModel.ssoUrl.isNotEmpty()) {
            if (viewModel.isSsoRequested) {
                if (LoginManager.getInstance().hasSsoSession()) {
                    // webview reloading
                    if (viewModel.isInAppBrowser) {
                        viewModel.isOverlayVisible = false
                        if (webView != null) {
                            // The scheme-normalised URL is concatenated with whatever
                            // appendSsoToken returns for that same URL.
                            webView!!.loadUrl(
                                ApiUtil.getInstance().ensureUrlScheme(viewModel.ssoUrl) +
                                        SsoLinkHelper.appendSsoToken(
                                            ApiUtil.getInstance()
                                                .ensureUrlScheme(viewModel.ssoUrl)
                                        )
                            )
                        } else {
                            // Reached when the token request came from onCreateView before any web
                            // view existed, so the view is created with the tokenised URL.
                            addWebView(
                                ApiUtil.getInstance()
                                    .ensureUrlScheme(viewModel.ssoUrl) + SsoLinkHelper.appendSsoToken(
                                    ApiUtil.getInstance().ensureUrlScheme(viewModel.ssoUrl)
                                )
                            )
                        }
                    } else {
                        ApiUtil.getInstance().openUrl(
                            ApiUtil.getInstance()
                                .ensureUrlScheme(viewModel.ssoUrl) + SsoLinkHelper.appendSsoToken(
                                ApiUtil.getInstance().ensureUrlScheme(viewModel.ssoUrl)
                            )
                        )
                    }
                } else {
                    loadDefaultPage()
                }
            } else {
                viewModel.isOverlayVisible = false
                if (webView != null) {
                    webView!!.loadUrl(viewModel.ssoUrl)
                }
            }
        } else {
            loadDefaultPage()
        }

        // All SSO fields are reset on every path so a later resetState or page callback does not
        // replay this request.
        viewModel.ssoUrl = ""
        viewModel.isInAppBrowser = true
        viewModel.isSsoRequested = false
    }

    private fun requestSsoToken(url: String) {
        // The chosen URL is stored so that reloadPage can use it once onRequestSuccess or
        // onRequestError receives REQUEST_SSO_TOKEN. Only its host is sent with the request.
        viewModel.ssoUrl = if (url.isEmpty()) viewModel.pageUrl else url
        viewModel.requestSsoToken(REQUEST_SSO_TOKEN, this, ApiUtil.getInstance().getHost(ApiUtil.getInstance().ensureUrlScheme(viewModel.ssoUrl)))
    }

    override fun resetState() {
        // Only the LOGIN refresh type does anything. A pending SSO request either reloads with the
        // new session or asks for a token again, and otherwise the default page is reloaded.
        when (getRefreshType()) {
            WebEvent.LOGIN -> {
                if (viewModel.ssoUrl.isNotEmpty() && viewModel.isSsoRequested) {
                    val lm = LoginManager.getInstance()
                    if (lm.hasSsoSession()) {
                        reloadPage()
                    } else {
                        requestSsoToken(viewModel.ssoUrl)
                    }
                } else {
                    loadDefaultPage()
                }
            }
            else -> {}
        }

        super.resetState()
    }

    /**
     * For either request id, a failed request falls back to showing pageUrl if no web view exists
     * yet. Other ids only show the error popup.
     */
    override fun onRequestError(reqId: Int, code: Int, msg: String) {
        when (reqId) {
            REQUEST_SSO_TOKEN,
            REQUEST_EVENT_DETAIL -> if (webView == null) addWebView(viewModel.pageUrl)
            else -> ErrorPopup.getInstance().showErrorMsg(code, msg)
        }
    }

    fun loadDefaultPage() {
        // The overlay flag is cleared even when there is no web view to load into.
        viewModel.isOverlayVisible = false
        if (webView != null) {
            webView!!.loadUrl(viewModel.pageUrl)
        }
    }

    override fun showShare(url: String) {
        ApiUtil.getInstance().showSharePopup(
            url,
            GartevexApplication.getInstance().getStringResourceByName("share")
        )
    }

    override fun onRequestSuccess(reqId: Int, bundle: Bundle) {
        when (reqId) {
            REQUEST_SSO_TOKEN -> {
                val networkResult = bundle.getInt("network_result")

                // isSsoRequested is set before reloadPage so that it takes the SSO branch for a
                // non-empty ssoUrl. Any other status shows the popup with that status code.
                if (networkResult == 200) {
                    viewModel.isSsoRequested = true
                    reloadPage()
                } else {
                    viewModel.isSsoRequested = false
                    ErrorPopup.getInstance().showErrorMsg(bundle.getInt("network_result"), "")
                    if (webView == null) {
                        addWebView(viewModel.pageUrl)
                    }
                }
            }
            REQUEST_EVENT_DETAIL -> {
                // On success, the web view is added with pageUrl. viewModel.eventDetail is
                // presumably filled by the request and is later read by the share button.
                addWebView(viewModel.pageUrl)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true when there is no web view, and otherwise returns the result of
        // goBackIfPossible.
        if (webView == null) {
            return true
        }

        return webView!!.goBackIfPossible()
    }

    /**
     * Called at the start of onCreateView before new observers are attached.
     */
    fun clearObservers() {
        viewModel.isLoading.removeObservers(this)
        viewModel.status.removeObservers(this)
        viewModel.header.removeObservers(this)
    }

    override fun onClick(v: View?) {
        val currentActivity = ActivityStack.getInstance().currentActivity
        // Clicks are dropped while the current activity has touch disabled. startTouchDelay is
        // then called before the click is handled.
        if (currentActivity != null && !currentActivity.isTouchEnabled) {
            return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        v?.let {
            when (it.id) {
                R.id.web_layout_btn_share -> {
                    val uri = Uri.parse(viewModel.pageUrl)
                    val shareUri = uri.buildUpon()
                        .appendQueryParameter("utm_source", "contents_share")
                        .appendQueryParameter("utm_medium", "share_event")
                        .build()
                        .toString()
                    showShare(shareUri)

                    val eventItem = viewModel.eventDetail
                    // The share is tracked only after event details have been loaded.
                    if (eventItem != null) {
                        val jsonObj = JSONObject()
                        jsonObj.put("content_type", "event")
                        jsonObj.put("content_name", eventItem.eventSubject)

                        OblaZa.trackEventWithJson(jsonObj.toString(), bridges)
                    }
                }
                R.id.web_layout_btn_close,
                R.id.web_layout_btn_back -> {
                    if (webView != null) {
                        // When goBackIfPossible returns false, the click ends here. When it
                        // returns true, or when there is no web view, the activity's back press is
                        // dispatched.
                        if (!webView!!.goBackIfPossible()) {
                            return
                        }
                    }
                    ActivityStack.getInstance().currentActivity?.dispatchBackPress()
                }
            }
        }
    }


    /**
     * Holds the fragment so it can read ssoUrl when the callback fires. The current layer popup is
     * dismissed for every type, and only type 0 starts the login screen action.
     */
    class LoginCallback(private val webLayout: WebLayout) : TypedCallback {
        override fun onCallback(type: Int) {
            ActivityStack.getInstance().currentActivity?.apply { getCurrentLayerFragment()?.dismissPopup() }

            when (type) {
                0 -> {
                    // 로그인 버튼
                    ActivityStack.getInstance().currentActivity?.apply {
                        val jsonObject = JSONObject()
                        // The host is taken from ssoUrl as stored, without ensureUrlScheme.
                        jsonObject.put("accessType", ApiUtil.getInstance().getHost(webLayout.viewModel.ssoUrl))
                        val param = jsonObject.toString()

                        doitScreenAction("login", "login_login", false, false, param)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads the keys subject, mobileLinkUrl, requestSso and requestInAppBrowser from the
        // layer's recyclerStates. If mobileLinkUrl is not a String, no web view is added and
        // pageUrl is left unchanged.
        clearObservers()

        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.setClickListener(this)

        val subject = layerFragment.recyclerStates.get("subject")
        // The title is applied only when a header value already exists.
        if (subject != null) {
            val title = subject.toString()
            val shareHeader = viewModel.header.value
            if (shareHeader != null) {
                shareHeader.title = title
                viewModel.header.setValue(shareHeader)
            }
        }

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val mobileLinkUrl = layerFragment.recyclerStates.get("mobileLinkUrl")
        if (mobileLinkUrl is String) {
            // This normalised URL is the fallback for every later error or default load.
            viewModel.pageUrl = ApiUtil.getInstance().ensureUrlScheme(mobileLinkUrl)

            viewModel.header.value.let {
                if (it != null && it.title.isEmpty()) {
                    it.title = GartevexApplication.getInstance().getStringResourceByName("app_name")
                    viewModel.header.setValue(it)
                }
            }

            // url 이 목록에 있으면 헤더 숨김
            val headerOptionList = LeagueRepository.getInstance().getNoHeaderUrls()

            // The first no-header pattern found as a substring hides the header, and the loop
            // stops there.
            for (headerOption in headerOptionList) {
                if (mobileLinkUrl.contains(headerOption)) {
                    viewModel.header.value.let {
                        if (it != null) {
                            it.headerVisible = false
                            viewModel.header.setValue(it)
                        }
                    }
                    break
                }
            }

            // Order matters. "policy/privacy_collect" is tested before "policy/privacy", which is
            // a substring of it, and "policy/operation/news" is tracked as "policy/news".
            currentScreenName = when {
                mobileLinkUrl.contains("policy/terms") -> SCREEN_NAME_TERMS
                mobileLinkUrl.contains("policy/privacy_collect") -> SCREEN_NAME_PRIVACY_COLLECT
                mobileLinkUrl.contains("policy/privacy") -> SCREEN_NAME_PRIVACY
                mobileLinkUrl.contains("policy/operation/news") -> SCREEN_NAME_NEWS
                mobileLinkUrl.contains("policy/mkt_agreement") -> SCREEN_NAME_MKT_AGREEMENT
                mobileLinkUrl.contains("policy/mkt_receiving") -> SCREEN_NAME_MKT_RECEIVING
                mobileLinkUrl.contains("policy/abroad") -> SCREEN_OVERSEA_AGREEMENT
                mobileLinkUrl.contains("${ServerConfig.getBaseUrl()}events/") -> {
                    parseEventPath(mobileLinkUrl)
                }
                mobileLinkUrl.contains("https://voice.example/cs/A0046/false/false") -> SCREEN_NAME_CS_VOICE
                else -> ""
            }

            // 이벤트 화면이면 event detail 불러오기
            if (mobileLinkUrl.contains("${ServerConfig.getBaseUrl()}events/")) {
                try {
                    val uri = Uri.parse(mobileLinkUrl)
                    val url = uri.path
                    // The id query parameter wins. Otherwise the text after "events/" in the path
                    // is used, so "/events/123" gives 123. A non-numeric value such as "list"
                    // makes toInt throw, and the catch block loads pageUrl directly.
                    val eventId = if (url != null) {
                        uri.getQueryParameter("id") ?: url.substring(
                            url.indexOf("events/") + "events/".length, url.length
                        )
                    } else {
                        null
                    }

                    if (url != null) {
                        // On this path the web view is added only when the request completes, in
                        // onRequestSuccess or onRequestError.
                        viewModel.requestEventDetail(REQUEST_EVENT_DETAIL, this@WebLayout, eventId!!.toInt())
                    } else {
                        addWebView(viewModel.pageUrl)
                    }
                } catch (e: Exception) {
                    addWebView(viewModel.pageUrl)
                }
            } else {
                val requestSso = layerFragment.recyclerStates.get("requestSso")
                if (requestSso != null) {
                    // SSO runs only when the value reads "true" and the user is logged in.
                    val isRequestSso = requestSso.toString().toBoolean()
                    // SSO openUrl
                    if (isRequestSso && LoginManager.getInstance().isLoggedIn()) {
                        val requestInAppBrowser = layerFragment.recyclerStates.get("requestInAppBrowser")
                        // toBooleanStrictOrNull accepts only exactly "true" or "false". Anything
                        // else, or a missing key, means in-app.
                        val isInAppBrowser = requestInAppBrowser?.toString()?.toBooleanStrictOrNull() ?: true

                        viewModel.isInAppBrowser = isInAppBrowser
                        // isSsoRequested is not set here. onRequestSuccess sets it on status 200.
                        requestSsoToken(viewModel.pageUrl)
                    } else {
                        addWebView(viewModel.pageUrl)
                    }
                } else {
                    addWebView(viewModel.pageUrl)
                }
            }
        }
        // Sent even when the name is empty.
        trackScreen(currentScreenName)

        return binding.root
    }

    /**
     * Driven by the isLoading observer in onCreateView, as is showLoading.
     */
    fun hideLoading() {
        ActivityStack.getInstance().currentActivity?.removePipOverlay()
    }

    override fun onDestroy() {
        webView?.destroyWebView()
        // Nulled so that request callbacks arriving later see that no web view exists.
        webView = null
        super.onDestroy()
    }

    override fun deactivate() {
        webView?.pauseWebView()
        super.deactivate()
    }

    fun showLoading() {
        ActivityStack.getInstance().currentActivity?.showPipOverlay()
    }

    override fun activate() {
        trackScreen(currentScreenName)
        webView?.resumeWebView()

        // The keyboard is hidden 150 ms after activation, on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            delay(150)
            ApiUtil.getInstance().hideKeyboard()
        }
        super.activate()
    }

    companion object {
        /**
         * Request ids passed to the view model and matched in onRequestSuccess and onRequestError.
         */
        const val REQUEST_SSO_TOKEN = 0
        const val REQUEST_EVENT_DETAIL = 1

        /**
         * Screen names passed to trackScreen for the policy pages matched in onCreateView.
         */
        const val SCREEN_NAME_TERMS = "policy/terms"
        const val SCREEN_NAME_PRIVACY = "policy/privacy"
        const val SCREEN_NAME_NEWS = "policy/news"
        const val SCREEN_NAME_PRIVACY_COLLECT = "policy/privacy_collect"
        const val SCREEN_NAME_MKT_AGREEMENT = "policy/mkt_agreement"
        const val SCREEN_NAME_MKT_RECEIVING = "policy/mkt_receiving"
        const val SCREEN_OVERSEA_AGREEMENT = "policy/abroad"

        const val SCREEN_NAME_EVENT_APPLY = "events/apply/"
        const val SCREEN_NAME_CS_VOICE = "my/cs/voice"
    }
}
