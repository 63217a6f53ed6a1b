/*
 * Shows one web page inside a fragment and asks for an SSO token first when the user is logged in.
 * onCreateView reads the mobileLinkUrl state, ties the loading flag in the ValrarexItem view model
 * to the swipe-refresh indicator, and calls startLoading. If the URL is missing it shows an error
 * popup that navigates back instead. A token request made through SsoLinkHelper answers through
 * onRequestSuccess or onRequestError, which create the web view on first use or reload the current
 * URL with the token added. The web client and the page's scheme_interface bridge write page
 * events into the same view model, so its loading flag, current URL and ready-to-load flag are
 * shared by all these paths.
 */
package app.webpage

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.ValrarexLayoutBinding
import app.errorpopup.ErrorPopup
import app.valrarex.ValrarexItem
import app.login.LoginManager
import dialog.PopupBuilder
import app.shared.WebEvent
import sso.link.SsoLinkHelper
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import app.web.bridge.WebJsBridge
import io.BaseWebViewClient
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import layer.BaseFragment
import org.json.JSONObject
import popup.YesPopupFragment
import ui.overlay.OverlayStyle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding

// ════════════════════════════════════════════════════════════
// WebPageFragment
//
// BaseFragment 를 상속하는 내부 웹 페이지 Fragment.
// mobileLinkUrl 로 전달된 URL 을 WebView 에 로드하며,
// 로그인 상태라면 SSO 토큰을 먼저 요청한 뒤 로드한다.
// ════════════════════════════════════════════════════════════
class WebPageFragment : BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    RequestResultCallback {

    companion object {
        /**
         * Request id passed to SsoLinkHelper.requestSsoToken; onRequestSuccess ignores any result
         * whose id differs.
         */
        const val REQUEST_SSO_TOKEN = 0
    }

    /**
     * Used by the missing-URL error popup: any callback type, including the OK button, makes the
     * current activity navigate back.
     */
    class DialogCallback : TypedCallback {
        override fun onCallback(callbackType: Int) {
            ActivityStack.getInstance().currentActivity?.handleBackNavigation()
        }
    }

    /**
     * Clears the shared loading flag when a page finishes, fails or hits an SSL error, so the
     * swipe indicator stops in every outcome before the base client runs its own handling.
     */
    private class LoadStateWebClient(
        url: String,
        private val fragment: WebPageFragment,
        jsInterfaces: HashMap<String, Any>
    ) : BaseWebViewClient(url, jsInterfaces) {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            fragment.viewModel.loadingState.value = false
        }

        override fun onReceivedError(
            view: WebView?,
            webResourceRequest: WebResourceRequest?,
            webResourceError: WebResourceError?
        ) {
            fragment.viewModel.loadingState.value = false
            super.onReceivedError(view, webResourceRequest, webResourceError)
        }

        override fun onReceivedSslError(view: WebView?, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
            fragment.viewModel.loadingState.value = false
            super.onReceivedSslError(view, sslErrorHandler, sslError)
        }
    }

    /**
     * Null until addWebView runs and again after onDestroy; the token callbacks use this null
     * check to choose between creating the view and reloading it.
     */
    private var webView: GartevexWebView? = null

    private val valrarexLayoutBinding by viewBinding(ValrarexLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )
    /**
     * Lazy because requireActivity only works once the fragment is attached; the bridge callbacks
     * in init touch it only when the page calls them.
     */
    private val viewModel by lazy { createViewModel(this) }
    private val jsInterfaces = HashMap<String, Any>()

    init {
        // Methods the page can call through the JavaScript bridge, registered under the name
        // scheme_interface and handed to the web client.
        jsInterfaces["scheme_interface"] = object : OblaZaInterface {
            override fun onSsoTokenRequest(params: String) {
                try {
                    val jsonObject = JSONObject(params)
                    // Missing keys fall back to opening in the in-app browser with an empty URL.
                    // For example, {"url":"x"} gives requestInAppBrowser true and current URL "x".
                    viewModel.isReadyToLoad = true
                    if (jsonObject.has("requestInAppBrowser")) {
                        viewModel.setRequestInAppBrowser(
                            jsonObject.getString("requestInAppBrowser").toBoolean()
                        )
                    } else {
                        viewModel.setRequestInAppBrowser(true)
                    }
                    if (jsonObject.has("url")) {
                        viewModel.setCurrentUrl(jsonObject.getString("url"))
                    } else {
                        viewModel.setCurrentUrl("")
                    }
                } catch (e: Exception) {
                    // Malformed JSON only clears the URL; the in-app browser flag keeps whatever
                    // value it had before.
                    viewModel.setCurrentUrl("")
                }
                // 로그인 상태면 SSO 토큰을 요청하고, 아니면 로그인 레이어를 연다.
                if (LoginManager.getInstance().isLoggedIn) {
                    // The token request result later reaches onRequestSuccess, where reloadPage
                    // loads the stored current URL.
                    launchUrl(viewModel.getCurrentUrl())
                } else {
                    ActivityStack.getInstance().currentActivity?.let { baseActivity ->
                        val loginParams = JSONObject()
                        // The login screen gets the host of the requested URL as accessType.
                        loginParams.put("accessType", ApiUtil.getInstance().getHost(viewModel.getCurrentUrl()))
                        baseActivity.doitScreenAction("login", "login_login", false, false, loginParams.toString())
                    }
                }
            }

            override fun onPopupStatusChanged(jsonStr: String) {
                val overlayStyle = Gson().fromJson(jsonStr, OverlayStyle::class.java)
                // isAdded guards the binding access in case the popup event arrives after the
                // fragment is detached. Pull-to-refresh stays off while a page overlay is showing
                // so a swipe does not reload under it.
                if (overlayStyle != null && isAdded) {
                    if (overlayStyle.isShowing) {
                        valrarexLayoutBinding.swipeRefreshLayout.isEnabled = false
                    } else {
                        valrarexLayoutBinding.swipeRefreshLayout.isEnabled = true
                    }
                }
            }

            override fun onUrlUpdated(url: String, isUpdateInBaseUrl: Boolean) {
                viewModel.setLastUrl(url)
            }
        }
    }

    private fun createViewModel(fragment: Fragment) =
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, fragment))
            .get(ValrarexItem::class.java)

    private fun addWebView() {
        // The SSO suffix from SsoLinkHelper is concatenated directly after the default URL, and
        // the same string is given to both the web view and its client.
        val withSsoToken =
            viewModel.getDefaultUrl() + SsoLinkHelper.appendSsoToken(viewModel.getDefaultUrl())
        valrarexLayoutBinding.contentLayout.addView(
            GartevexWebView(
                requireContext(), withSsoToken,
                WebJsBridge(),
                LoadStateWebClient(withSsoToken, this, jsInterfaces),
            ).also { gartevexWebView -> webView = gartevexWebView }
        )
    }

    /**
     * Maps the observed loading flag onto the swipe indicator: true shows it, false hides it.
     */
    private fun handleRefreshState(fragment: WebPageFragment, isLoading: Boolean) {
        if (isLoading) {
            fragment.showRefreshIndicator()
        } else {
            fragment.hideRefreshIndicator()
        }
    }

    private fun reloadPage() {
        // An empty current URL, as left by a failed bridge parse or an earlier reload, falls back
        // to the default URL.
        var currentUrl = viewModel.getCurrentUrl()
        if (currentUrl.isEmpty()) {
            currentUrl = viewModel.getDefaultUrl()
        }
        // Nothing loads unless the view model needs a token and a session exists. A pending load
        // goes into this web view; otherwise the URL is handed to ApiUtil.openUrl.
        if (viewModel.needsSsoToken() && LoginManager.getInstance().hasSsoSession()) {
            if (viewModel.isPendingLoad()) {
                webView?.loadUrl(
                    ApiUtil.getInstance().ensureUrlScheme(currentUrl) +
                            SsoLinkHelper.appendSsoToken(ApiUtil.getInstance().ensureUrlScheme(currentUrl))
                )
            } else {
                ApiUtil.getInstance().openUrl(
                    ApiUtil.getInstance().ensureUrlScheme(currentUrl) +
                            SsoLinkHelper.appendSsoToken(ApiUtil.getInstance().ensureUrlScheme(currentUrl))
                )
            }
        }
        // Resets the bridge request state on every call, including when nothing loaded, so the
        // next request starts from the defaults.
        viewModel.setCurrentUrl("")
        viewModel.setRequestInAppBrowser(true)
        viewModel.isReadyToLoad = false
    }

    private fun launchUrl(targetUrl: String) {
        // The fragment is the result callback, and the loading state is passed along with the
        // target host.
        SsoLinkHelper.requestSsoToken(
            REQUEST_SSO_TOKEN, this, viewModel.getLoadingState(),
            ApiUtil.getInstance().getHost(targetUrl)
        )
    }

    private fun startLoading() {
        // Set before branching so the indicator shows while either the token request or the direct
        // load runs.
        viewModel.getLoadingState().value = true
        if (LoginManager.getInstance().isLoggedIn) {
            launchUrl(viewModel.getDefaultUrl())
        } else {
            // On the first call webView is still null, so loadUrl does nothing and addWebView
            // creates the view with the default URL.
            webView?.loadUrl(viewModel.getDefaultUrl())
            if (webView == null) addWebView()
        }
    }

    private fun showErrorPopup() {
        val popupBuilder = PopupBuilder().apply {
            setMessage(GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg"))
            setButtonText(GartevexApplication.getInstance().getStringResourceByName("ok"))
            setCallback(DialogCallback())
        }
        layerFragment.showDialogPopup(YesPopupFragment::class.java, popupBuilder)
    }

    override fun getScreenName(): String = viewModel.getDefaultUrl()

    override fun resetState() {
        // Only acts when a refresh event is pending. A logged-in user with a session reloads with
        // a token, a logged-in user without one requests a token for the current or default URL,
        // and a logged-out user just reloads the page.
        if (getRefreshType() != WebEvent.NONE) {
            if (LoginManager.getInstance().isLoggedIn) {
                if (LoginManager.getInstance().hasSsoSession()) {
                    reloadPage()
                } else {
                    viewModel.getCurrentUrl().let { currentUrl ->
                        launchUrl(if (currentUrl.isEmpty()) viewModel.getDefaultUrl() else currentUrl)
                    }
                }
            } else {
                onRefresh()
            }
        }
        super.resetState()
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (isAdded) {
            // With no web view yet, the page is still created, without a confirmed token, so the
            // screen is not left empty; the error message shows in both cases.
            if (webView != null) {
                viewModel.isReadyToLoad = false
            } else {
                addWebView()
            }
            ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
        }
    }

    override fun onRefresh() {
        viewModel.getLoadingState().value = true
        webView?.reload()
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        if (isAdded && requestId == REQUEST_SSO_TOKEN) {
            // A network_result of 200 reloads an existing view or creates the first one. Any other
            // code shows an error only when a view already exists; otherwise the view is created
            // anyway.
            if (data.getInt("network_result") == 200) {
                if (webView != null) {
                    viewModel.isReadyToLoad = true
                    reloadPage()
                } else {
                    addWebView()
                }
            } else {
                if (webView != null) {
                    viewModel.isReadyToLoad = false
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                } else {
                    addWebView()
                }
            }
        }
    }

    /**
     * Consumes the back press while the web view can go back; true with no web view.
     */
    override fun canCancel(): Boolean = webView?.goBackIfPossible() ?: true

    override fun onRelease() {
        // Removes observers registered with the fragment itself as owner. onCreateView calls this
        // before it observes again.
        viewModel.getLoadingState().removeObservers(this)
    }

    fun hideRefreshIndicator() {
        valrarexLayoutBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onClick(view: View?) {
        ActivityStack.getInstance().currentActivity?.let {
            if (it.isTouchEnabled()) {
                ActivityStack.getInstance().currentActivity?.startTouchDelay()
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        onRelease()
        // Observed with the view lifecycle so updates stop when the view is destroyed.
        viewModel.getLoadingState().observe(viewLifecycleOwner) { handleRefreshState(this, it) }
        valrarexLayoutBinding.item = viewModel
        valrarexLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        valrarexLayoutBinding.clickListener = this
        valrarexLayoutBinding.swipeRefreshLayout.setOnRefreshListener(this)
        valrarexLayoutBinding.lifecycleOwner = viewLifecycleOwner
        // A missing, non-string or empty mobileLinkUrl shows the error popup, and then nothing
        // loads.
        val url = layerFragment.recyclerStates.get("mobileLinkUrl") as? String
        if (url == null || url.isEmpty()) {
            showErrorPopup()
        } else {
            viewModel.setLastUrl(
                ApiUtil.getInstance().ensureUrlScheme(url)
            )
            startLoading()
        }
        return valrarexLayoutBinding.root
    }

    override fun onDestroy() {
        // Releases the web view and clears the field so later callbacks see null instead of a
        // destroyed view.
        webView?.destroyWebView()
        webView = null
        super.onDestroy()
    }

    override fun deactivate() {
        super.deactivate()
    }

    /**
     * Called from handleRefreshState whenever the loading flag turns true.
     */
    fun showRefreshIndicator() {
        valrarexLayoutBinding.swipeRefreshLayout.isRefreshing = true
    }

    override fun activate() {
        super.activate()
    }
}
