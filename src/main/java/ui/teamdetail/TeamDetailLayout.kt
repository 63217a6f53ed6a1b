/*
 * Shows a team's detail page in a web view under a pull-to-refresh layout, after loading the
 * user's profile and the team's info. A refresh goes refreshContent → (profile request if logged
 * in) → fetchTeamInfo → onRequestSuccess, which builds the base URL from the team info, creates or
 * reloads the web view and attaches it to the footer. The view model holds the shared state: base
 * URL, URL path, team info and a loading flag whose changes show or hide the refresh spinner. The
 * web view client reports page events and URL changes back into that state. The activate,
 * deactivate and destroy hooks resume, pause and free the web view.
 */
package ui.teamdetail

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.TeamdetailLayoutBinding
import app.nas.common.ViewUtils
import dialog.PopupBuilder
import app.errorpopup.ErrorPopup
import app.userdata.LeagueRepository
import app.login.LoginManager
import network.NetworkState
import app.shared.WebEvent
import toast.ToastManager
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import teamdetail.TeamDetailViewModel
import app.web.bridge.WebJsBridge
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensatra.gartevex.application.GartevexApplication
import io.BaseWebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import layer.BaseFragment
import popup.NightPushPopupFragment

class TeamDetailLayout : BaseFragment(), View.OnClickListener, RequestResultCallback,
    SwipeRefreshLayout.OnRefreshListener {
    private val teamDetailLayoutBinding: TeamdetailLayoutBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Created on the first successful team-info response and reused by later refreshes, which only
     * reload its URL.
     */
    private var webView: GartevexWebView? = null
    /**
     * Kept so activate can call applyPendingPath on the same client that was given to the web
     * view.
     */
    private var webViewClient: BaseWebViewClient? = null

    /**
     * Resolved lazily on first use, which must come after the fragment is attached, since it needs
     * the activity's application.
     */
    private val viewModel: TeamDetailViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)
        ).get(TeamDetailViewModel::class.java)
    }

    /**
     * Returns false when offline, so callers skip their request. In that case the spinner stops, a
     * toast is shown, and the footer holding the web view is swapped for the header.
     */
    private fun checkNetworkConnection(): Boolean {
        if (!NetworkState.getInstance().isNetworkConnected()) {
            viewModel.loadingState().value = false
            ToastManager.getInstance()
                .show(
                    ToastManager.ToastType.BUTTON_TOAST,
                    GartevexApplication.getInstance().getStringResourceByName("network_not_connect")
                )
            teamDetailLayoutBinding.footerLayout.visibility = View.GONE
            teamDetailLayoutBinding.headerLayout.visibility = View.VISIBLE
            return false
        }
        teamDetailLayoutBinding.footerLayout.visibility = View.VISIBLE
        teamDetailLayoutBinding.headerLayout.visibility = View.GONE
        return true
    }

    /**
     * A logged-in user's profile is loaded first, and its success handler then calls
     * fetchTeamInfo. Logged-out users go straight to the team request.
     */
    private fun refreshContent() {
        if (LoginManager.getInstance().isLoggedIn()) {
            requestProfile()
        } else {
            fetchTeamInfo()
        }
    }

    /**
     * The URL is base plus path by plain concatenation: base "B" with path "?tab=1" loads
     * "B?tab=1". An existing web view is only reloaded, so the client and its parameter map are
     * built once.
     */
    private fun setupWebView() {
        if (webView != null) {
            webView?.loadUrl(viewModel.baseUrl() + viewModel.urlPath())
        } else {
            webView = GartevexWebView(
                requireContext(),
                viewModel.baseUrl() + viewModel.urlPath(),
                WebJsBridge(),
                object : BaseWebViewClient(
                    viewModel.baseUrl(),
                    hashMapOf<String, Any>("scheme_interface" to object : OblaZaInterface {
                        // The popup appears only when profile data is present and its night alarm
                        // is off.
                        override fun onRequestCheckNightPush() {
                            LoginManager.getInstance().getUserProfileData()?.let {
                                if (!it.alarm.night) {
                                    showNightPushPopup()
                                }
                            }
                        }

                        // Only URLs inside the base URL are stored. The path becomes the part
                        // after the base, so a URL equal to the base gives an empty remainder and
                        // leaves the old path in place.
                        override fun onUrlUpdated(
                            url: String,
                            isUpdateInBaseUrl: Boolean
                        ) {
                            if (isUpdateInBaseUrl) {
                                if (url.contains(viewModel.baseUrl())
                                    && url.replace(viewModel.baseUrl(), "").isNotEmpty()
                                ) {
                                    viewModel.setUrlPath(
                                        url.replace(viewModel.baseUrl(), "")
                                    )
                                }
                            }
                        }
                    }).run {
                        // Sports code fields are added only when the team's welriTiaValue
                        // matches a known code. click_location is copied only if it is a String.
                        val mutableMap = this
                        // These parameters are added only if team info is already loaded when the
                        // web view is first built; they are not refreshed on later reloads.
                        viewModel.teamInfo()?.run {
                            LeagueRepository.getInstance().getSportsCodes()
                                .find { it.codeValue == this.welriTiaValue }
                                ?.let {
                                    mutableMap["welriTiaName"] = it.codeName
                                    mutableMap["welriTiaValue"] = it.codeValue
                                }
                            mutableMap["content_group_level_2"] = this.leagueCodeName
                            mutableMap["content_group_level_3"] = this.name
                            mutableMap["content_group_level_4"] = this.teamSeq.toString()
                            mutableMap["content_name"] = this.fullName
                            // "click_location" is read from the layer's shared state and copied
                            // only when it is a String.
                            val recyclerStates = getLayerFragment().getRecyclerStates()
                            recyclerStates["click_location"]?.let {
                                if (it is String) {
                                    mutableMap["click_location"] = it
                                }
                            }
                        }
                        // The filled map becomes the constructor's parameter map.
                        mutableMap
                    }
                ) {
                    // Marks the page as loaded and clears the loading flag, which hides the
                    // refresh spinner through the observer set in onCreateView.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        viewModel.setPageLoaded(true)
                        viewModel.loadingState().value = false
                        super.onPageFinished(view, url)
                    }

                    // Errors also clear the loading flag so the spinner does not stay on; further
                    // handling is left to the base client.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        viewModel.loadingState().value = false
                        super.onReceivedError(view, request, error)
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler,
                        error: SslError?
                    ) {
                        viewModel.loadingState().value = false
                        super.onReceivedSslError(view, handler, error)
                    }
                }.apply {
                    webViewClient = this
                })
        }
    }

    /**
     * Puts a query string with the tab into the view model's URL path and consumes the "tab"
     * state. Uri.Builder.appendQueryParameter returns the builder, so the second operand is never
     * null. As a result, a present tab is appended (tab 3 gives "?tab=3"), and the block below
     * runs only when the tab is absent.
     */
    private fun appendTabParameter(): Boolean {
        try {
            val builder = Uri.Builder()
            if (getLayerFragment().getRecyclerStates()["tab"] == null
                || builder.appendQueryParameter("tab", "${getLayerFragment().getRecyclerStates()["tab"].toString()}") == null
            ) {
                // With no tab given and no stored path, the first tab is the default.
                if (viewModel.urlPath().isEmpty()) {
                    builder.appendQueryParameter("tab", "1")
                }
            }
            // Cleared so a tab handed over once applies to one load only.
            getLayerFragment().getRecyclerStates()["tab"] = null
            if (builder.toString().isNotEmpty()) {
                viewModel.setUrlPath(builder.toString())
                return true
            }
            return false
        } catch (e: Exception) {
            viewModel.setUrlPath("")
            getLayerFragment().getRecyclerStates()["tab"] = null
            return false
        }
    }

    /**
     * The team sequence comes from cached team info if present, otherwise from the "seq" state,
     * whose text must parse as an Int. If neither exists, no request is made.
     */
    private fun fetchTeamInfo() {
        if (checkNetworkConnection()) {
            appendTabParameter()
            viewModel.teamInfo()?.run {
                viewModel.requestTeamInfo(
                    REQUEST_TEAM_INFO, this@TeamDetailLayout, this.teamSeq
                )
            } ?: getLayerFragment().getRecyclerStates()["seq"]?.run {
                viewModel.requestTeamInfo(
                    REQUEST_TEAM_INFO,
                    this@TeamDetailLayout,
                    this.toString().toInt()
                )
            }
        }
    }

    fun showRefreshIndicator() {
        teamDetailLayoutBinding.refreshLayout.isRefreshing = true
    }

    fun hideRefreshIndicator() {
        teamDetailLayoutBinding.refreshLayout.isRefreshing = false
    }

    /**
     * The loading-state LiveData is handed to the profile request; its result arrives in
     * onRequestSuccess under REQUEST_PROFILE.
     */
    private fun requestProfile() {
        LoginManager.getInstance()
            .request_UserProfileData(REQUEST_PROFILE, this, viewModel.loadingState())
    }

    private fun showNightPushPopup() {
        getLayerFragment().showDialogPopup(
            NightPushPopupFragment::class.java,
            PopupBuilder().also {
                // Any callback type just closes the popup.
                it.setCallback(object : TypedCallback {
                    override fun onCallback(type: Int) {
                        getLayerFragment().dismissPopup()
                    }
                })
            },
            false
        )
    }

    /**
     * A pending refresh type other than NONE triggers a full reload before the base state is
     * reset.
     */
    override fun resetState() {
        if (getRefreshType() != WebEvent.NONE) {
            onRefresh()
        }
        super.resetState()
    }

    /**
     * Results that arrive after the fragment has lost its view are dropped. Otherwise an error
     * popup is shown, and closing it navigates back.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (isAdded
            && !isDetached
            && view != null
        ) {
            ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg, object : TypedCallback {
                override fun onCallback(cbType: Int) {
                    ActivityStack.getInstance().currentActivity?.handleBackNavigation()
                }
            })
        }
    }

    override fun onRefresh() {
        refreshContent()
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        if (isAdded
            && !isDetached
            && view != null
        ) {
            when (requestId) {
                REQUEST_PROFILE -> {
                    // Only a 200 result moves on to the team request; any other code is shown as
                    // an error that navigates back when closed.
                    if (data.getInt("network_result") == 200) {
                        fetchTeamInfo()
                    } else {
                        ErrorPopup.getInstance().showErrorMsg(
                            data.getInt("network_result"),
                            "",
                            object : TypedCallback {
                                override fun onCallback(cbType: Int) {
                                    ActivityStack.getInstance().currentActivity?.handleBackNavigation()
                                }
                            }
                        )
                    }
                }

                REQUEST_TEAM_INFO -> {
                    if (data.getInt("network_result") == 200) {
                        viewModel.teamInfo()?.let {
                            // The base URL is built from the team's welriTiaValue and "/team/"
                            // plus its sequence, so sequence 42 gives the path "/team/42".
                            viewModel.setBaseUrl(
                                ApiUtil.getInstance()
                                    .buildSportsUrl(it.welriTiaValue, "/team/" + it.teamSeq)
                            )
                        }
                        setupWebView()
                        webView?.let {
                            // Guards against re-adding on refresh; addView throws if the view
                            // already has a parent, so a parent from an earlier layout releases it first.
                            if (it.parent != teamDetailLayoutBinding.footerLayout) {
                                ViewUtils.removeFromParent(it)
                                teamDetailLayoutBinding.footerLayout.addView(it)
                            }
                        }
                    } else {
                        ErrorPopup.getInstance().showErrorMsg(
                            data.getInt("network_result"),
                            "",
                            object : TypedCallback {
                                override fun onCallback(cbType: Int) {
                                    ActivityStack.getInstance().currentActivity?.handleBackNavigation()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * With no web view, the layer may always close; otherwise the decision is left to
     * goBackIfPossible.
     */
    override fun canCancel(): Boolean {
        return webView?.goBackIfPossible() ?: true
    }

    override fun onRelease() {
        viewModel.loadingState().removeObservers(this)
    }

    /**
     * No click performs any action. Clicks are ignored while touch is disabled, and otherwise a
     * touch delay is started.
     */
    override fun onClick(v: View?) {
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled == false) {
            return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called first so that observers from an earlier creation are removed before a new one is
        // registered.
        onRelease()

        viewModel.loadingState().observe(viewLifecycleOwner) {
            if (it) {
                showRefreshIndicator()
            } else {
                hideRefreshIndicator()
            }
        }

        teamDetailLayoutBinding.refreshLayout.setOnRefreshListener(this)
        teamDetailLayoutBinding.teamDetail = viewModel
        teamDetailLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        teamDetailLayoutBinding.clickHandler = this
        // Starts the network loads as soon as the view is built; responses arrive through the
        // request callbacks.
        refreshContent()
        teamDetailLayoutBinding.lifecycleOwner = viewLifecycleOwner
        return teamDetailLayoutBinding.root
    }

    override fun onDestroy() {
        // The web view is destroyed and the reference dropped, so a recreated view builds a fresh
        // one.
        webView?.destroyWebView()
        webView = null
        super.onDestroy()
    }

    override fun deactivate() {
        webView?.pauseWebView()
        super.deactivate()
    }

    override fun activate() {
        // The pending path is applied before resuming, so the page resumes at its updated
        // location.
        webViewClient?.applyPendingPath()
        webView?.resumeWebView()
        // Hiding the keyboard is delayed by 150 ms on the main thread; the job is not tied to any
        // lifecycle, so it runs even if the fragment goes away in that time.
        CoroutineScope(Dispatchers.Main).launch {
            delay(150)
            ApiUtil.getInstance().hideKeyboard()
        }
        super.activate()
    }

    /**
     * These ids tell the request callbacks apart in onRequestSuccess; the two values must stay
     * distinct.
     */
    companion object {
        const val REQUEST_PROFILE = 0
        const val REQUEST_TEAM_INFO = 1
    }
}
