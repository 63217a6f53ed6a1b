/*
 * Shows a poll page in a web view inside a pull-to-refresh layout, loading it through a chain of
 * requests before the page itself. onCreateView and onRefresh call checkLoginAndLoad: a logged-in
 * user first fetches profile data (request id 0), and its success reads the poll sequence from the
 * layer's recyclerStates and requests the poll detail (request id 1), whose success calls
 * loadWebView. The first loadWebView builds the web view from a base URL and a stored query, and
 * later calls only reload that URL. The view model's loading LiveData drives the refresh spinner:
 * loadWebView sets it true and the web client sets it false when the page finishes or fails. Every
 * failure shows an ErrorPopup whose callback dismisses popups and presses back.
 */
package poll.detail

import android.content.Context
import android.graphics.Color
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
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import layer.BaseFragment
import io.BaseWebViewClient
import poll.PollViewModel
import config.ServerConfig
import app.databinding.PolldetailLayoutBinding
import app.errorpopup.ErrorPopup
import app.login.LoginManager
import ui.overlay.OverlayStyle
import app.shared.WebEvent
import app.res.ViewIds
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import image.ImageUtil
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import app.web.bridge.WebJsBridge
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import app.userdata.LeagueRepository
import home.HomeItem
import poll.PollData
import com.google.gson.Gson
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own pull-to-refresh listener, request result callback and click listener, so the
 * swipe gesture, both network requests and the back button all come back to methods of this class.
 */
class PollDetailFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, RequestResultCallback, View.OnClickListener {
    private val binding: ViewBindingProperty<PollDetailFragment, PolldetailLayoutBinding> = viewBinding(PolldetailLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    private val _binding: PolldetailLayoutBinding by binding

    /**
     * Lazy so that createViewModel, which calls requireActivity, runs only on first use, in
     * onCreateView, when the fragment is attached.
     */
    private val viewModel: PollViewModel by lazy {
        createViewModel(this@PollDetailFragment)
    }

    /**
     * Stays null until the first successful poll load. While non-null, loadWebView only reloads
     * the page instead of building a new view. onDestroy clears it again.
     */
    private var webContainer: GartevexWebView? = null
    private var webViewClient: BaseWebViewClient? = null

    override fun canCancel(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root fills the container in both directions.
        _binding.getRoot().setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Observed with the view lifecycle owner, so spinner updates stop when the view is
        // destroyed even if the fragment lives on.
        viewModel.loading.observe(getViewLifecycleOwner()) { onLoadingChanged(this@PollDetailFragment, it) }
        _binding.setLifecycleOwner(getViewLifecycleOwner())
        _binding.setClickListener(this)
        _binding.setViewModel(viewModel)
        _binding.refreshLayout.setOnRefreshListener(this)
        // Each new view starts the full load chain, so the page is fetched again whenever the view
        // is recreated.
        checkLoginAndLoad()
        return _binding.getRoot()
    }

    /**
     * Logged-in users fetch profile data first, and its success (request id 0) continues to
     * loadSeqFromArgs. The loading LiveData is passed along so that request can drive the spinner
     * too.
     */
    private fun checkLoginAndLoad() {
        if (LoginManager.Companion.getInstance().isLoggedIn()) {
            LoginManager.Companion.getInstance()
                .request_UserProfileData(0, this, this.viewModel.loading)
        } else loadSeqFromArgs()
    }

    private fun onLoadingChanged(fragment: PollDetailFragment, isLoading: Boolean) {
        if (isLoading) {
            fragment.showRefresh()
        } else {
            fragment.hideRefresh()
        }
    }

    private fun loadSeqFromArgs() {
        // The sequence can be stored as any type and is parsed from its string form: "42" or the
        // Int 42 both give 42, while "abc" or a missing entry shows error 1003001 with
        // SeqErrorCallback.
        val seq: Any? = this.layerFragment.recyclerStates.get("seq")
        if (seq != null) {
            val asInt: Int? = seq.toString().toIntOrNull()
            if (asInt != null) {
                this.viewModel.requestPollDetail(1, this, asInt)
                return
            }
        }
        ErrorPopup.Companion.getInstance().showErrorMsg(1003001, "", SeqErrorCallback())
    }

    // Re-encodes the stored "key=value&..." string as a query and clears it from the states
    private fun readQueryParams(): String {
        try {
            val builder = Uri.Builder()
            val query: Any? = this.layerFragment.recyclerStates.get("query")
            if (query != null) {
                // Each pair is split on "=" and every part goes through ImageUtil.decodeUrl.
                // Example: "a=1&b" gives [["a","1"],["b"]], and "a=1=2" keeps only "1" for a.
                val pairs: List<List<String>> = query.toString().split("&").map { it.split("=").map { part -> ImageUtil.decodeUrl(part) } }
                // A key with no "=" maps to an empty value. associate keeps the last value for a
                // repeated key, so "a=1&a=2" yields a=2.
                val params: Map<String, String> = pairs.associate { it.first() to if (it.size > 1) it[1] else "" }
                for (entry in params.entries) {
                    builder.appendQueryParameter(entry.key, entry.value)
                }
            }
            // Clearing the entry makes a stored query apply only once. If parsing throws before
            // this point, the entry stays and the method returns "", which callers treat as no new
            // query.
            this.layerFragment.recyclerStates.put("query", null)
            return builder.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    private fun loadWebView(sequence: Int) {
        // The loading observer turns this into a visible refresh spinner. The web client's
        // callbacks turn it off again.
        viewModel.loading.value = true
        val webView = webContainer
        // Once the view exists, a reload reuses the stored base URL and query. resetState and
        // activate may have replaced the query just before.
        if (webView != null) {
            webView.loadUrl(viewModel.baseUrl + viewModel.query)
        } else {
            // Set only when the view is first built, so later reloads keep this sequence even if a
            // refresh returns a different poll.
            viewModel.baseUrl = ServerConfig.Companion.getWebBaseUrl() + "poll/" + sequence

            viewModel.query = readQueryParams()

            this.trackScreen("poll/" + sequence)

            val context: Context = this.requireContext()

            val formatString: String = viewModel.baseUrl + viewModel.query

            val jsBridge = WebJsBridge()

            // Receives header style JSON from the page through the client's "scheme_interface"
            // entry. It updates header visibility, header colour and whether pull-to-refresh is
            // allowed.
            val oblaZaInterface: OblaZaInterface =
                object : OblaZaInterface {
                    override fun onWebViewHeaderChanged(jsonStr: String) {
                        // The page can call back after the fragment is detached. In that case the
                        // binding must not be touched, so the call is ignored.
                        if (!this@PollDetailFragment.isAdded) return
                        val fromJson: OverlayStyle? = Gson().fromJson(jsonStr, OverlayStyle::class.java)
                        if (fromJson != null) {
                            this@PollDetailFragment.viewModel.headerVisible.value = fromJson.isShowing
                            try {
                                // Color.parseColor throws on a missing or malformed colour string,
                                // so the try block keeps a bad value from the page from crashing
                                // the fragment.
                                this@PollDetailFragment._binding.headerLayout.setBackgroundColor(
                                    Color.parseColor(
                                        fromJson.dimColor
                                    )
                                )
                            } catch (e: Exception) {
                                // The header keeps its current background.
                            }
                            // While the page shows its own header, swipe-to-refresh is turned off
                            // so that page gestures are not taken as a refresh.
                            if (fromJson.isShowing) {
                                this@PollDetailFragment._binding.refreshLayout.setEnabled(false)

                            } else {
                                this@PollDetailFragment._binding.refreshLayout.setEnabled(true)

                            }
                        } else {
                            // A JSON literal such as "null" parses to null. The header is then
                            // hidden, and the refresh setting is left as it was.
                            this@PollDetailFragment.viewModel.headerVisible.value = false

                        }
                    }
                }

            val baseUrl: String = viewModel.baseUrl

            // Extras handed to the web client: the header interface plus the analytics tags from
            // addContentTags. By the time this runs, a request id 1 success has already filled
            // pollData, so the content tags are present.
            val map = HashMap<String, Any>()
            map.put("scheme_interface", oblaZaInterface)
            addContentTags(map)
            // Each end state clears the loading flag before delegating, so the spinner stops after
            // success, a resource error or an SSL error alike.
            val webviewClient = object : BaseWebViewClient(baseUrl, map) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    viewModel.loading.setValue(false)
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    viewModel.loading.setValue(false)
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler,
                    error: SslError?,
                ) {
                    viewModel.loading.setValue(false)
                    super.onReceivedSslError(view, handler, error)
                }
            }

            this.webViewClient = webviewClient

            // The web view is created with the first URL, baseUrl plus query, so no separate
            // loadUrl call is made on this path.
            val appWebView = GartevexWebView(context, formatString, jsBridge, webviewClient)

            appWebView.setOnScrollChange(
                View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                    this@PollDetailFragment.onScrollChanged(
                        view,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                })

            webContainer = appWebView


            // Only this first-load path adds the view to the container, which keeps a single web
            // view in the layout across reloads.
            _binding.webContainer.addView(webContainer)
        }
    }

    // Pull-to-refresh is only possible while the page is scrolled to the top
    private fun onScrollChanged(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // scrollY is the new vertical scroll. Enabling refresh also clears any spinner left running.
        _binding.refreshLayout.setEnabled(scrollY <= 0)
        if (_binding.refreshLayout.isEnabled) {
            _binding.refreshLayout.setRefreshing(false)
        }
    }

    /**
     * Used when a request fails in transport. Like the other three callbacks, it dismisses every
     * popup on the current layer fragment and then presses back, leaving this screen.
     */
    class NetworkErrorCallback : TypedCallback {
        override fun onCallback(callbackType: Int) {
            val currentActivity = ActivityStack.Companion.getInstance().getCurrentActivity()
            if (currentActivity != null) {
                currentActivity.getCurrentLayerFragment()?.dismissAllPopups()
            }

            ActivityStack.Companion.getInstance().getCurrentActivity()?.dispatchBackPress()
        }
    }

    /**
     * Used when a request returns a network_result other than 200.
     */
    class ResultErrorCallback : TypedCallback {
        override fun onCallback(callbackType: Int) {
            val currentActivity = ActivityStack.Companion.getInstance().getCurrentActivity()
            if (currentActivity != null) {
                currentActivity.getCurrentLayerFragment()?.dismissAllPopups()
            }

            ActivityStack.Companion.getInstance().getCurrentActivity()?.dispatchBackPress()
        }
    }

    /**
     * Used when no valid poll sequence is found in the layer states.
     */
    class SeqErrorCallback : TypedCallback {
        override fun onCallback(callbackType: Int) {
            val currentActivity = ActivityStack.Companion.getInstance().getCurrentActivity()
            if (currentActivity != null) {
                currentActivity.getCurrentLayerFragment()?.dismissAllPopups()
            }

            ActivityStack.Companion.getInstance().getCurrentActivity()?.dispatchBackPress()
        }
    }

    /**
     * Used when the poll detail request succeeded but pollData is still null.
     */
    class PollLoadErrorCallback : TypedCallback {
        override fun onCallback(callbackType: Int) {
            val currentActivity = ActivityStack.Companion.getInstance().getCurrentActivity()
            if (currentActivity != null) {
                currentActivity.getCurrentLayerFragment()?.dismissAllPopups()
            }

            ActivityStack.Companion.getInstance().getCurrentActivity()?.dispatchBackPress()
        }
    }

    /**
     * Fills the web client extras with analytics tags. "click_location" is added only when it is
     * stored as a String.
     */
    private fun addContentTags(hashMap: HashMap<String, Any>) {
        val clickLocation: Any? = this.layerFragment.recyclerStates.get("click_location")
        if (clickLocation != null && clickLocation is String) {
            hashMap.put("click_location", clickLocation)
        }

        val data: PollData? = this.viewModel.pollData.value

        if (data != null) {
            hashMap.put("content_name", data.getTitle())

            val groupItem: HomeItem? =
                LeagueRepository.getInstance().getHomeItems().firstOrNull { it.getId().equals(data.getGroupId()) }
            if (groupItem != null) {
                hashMap.put("content_group_level_1", groupItem.getName())
            }

            hashMap.put("content_group_level_4", data.getPollSeq())
            // Joins level 1 and level 4 with "|". Example: group name "Cup" and seq 7 give
            // "Cup|7", and with no matching group the result is "|7".
            hashMap.put(
                "content_group",
                "${hashMap.get("content_group_level_1") ?: ""}|${hashMap.get("content_group_level_4")}"
            )
        }
    }

    /**
     * Runs the refresh only when the refresh type is not WebEvent.NONE. A new non-empty query
     * replaces the stored one before the reload, and an empty one keeps the old query.
     */
    override fun resetState() {
        if (getRefreshType() != WebEvent.NONE) {
            val queryParam = readQueryParams()

            if (queryParam.isNotEmpty()) {
                this.viewModel.query = queryParam
            }

            onRefresh()
        }
        super.resetState()
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // A transport success can still carry a failing result code. Any code other than 200 is
        // shown in the popup as is.
        if (data.getInt("network_result") == 200) {
            when (requestId) {
                // Request id 0 is the profile fetch and request id 1 is the poll detail fetch,
                // matching the ids passed in checkLoginAndLoad and loadSeqFromArgs.
                0 -> loadSeqFromArgs()
                1 -> {
                    val pollData = this.viewModel.pollData.value
                    if (pollData != null) {
                        loadWebView(pollData.getPollSeq())
                    } else {
                        ErrorPopup.Companion.getInstance().showErrorMsg(
                            1003001,
                            "",
                            PollLoadErrorCallback()
                        )
                    }
                }
            }
        } else {
            ErrorPopup.Companion.getInstance().showErrorMsg(
                data.getInt("network_result"),
                "",
                ResultErrorCallback()
            )
        }
    }

    /**
     * Fires for failures that never produce a result Bundle. The error code and message are passed
     * straight to the popup.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        ErrorPopup.Companion.getInstance().showErrorMsg(errorCode, errorMsg, NetworkErrorCallback())
    }

    /**
     * On reactivation, a new query stored by the caller triggers a full refresh with that query.
     * The screen is tracked again when poll data is already known.
     */
    override fun activate() {
        webContainer?.resumeWebView()

        val query: String? = readQueryParams().takeIf { it.isNotEmpty() }

        if (query != null) {
            viewModel.query = query
            onRefresh()
        }

        val data: PollData? = viewModel.pollData.value
        if (data != null) {
            val seq = data.getPollSeq()
            trackScreen("poll/$seq")
        }

        super.activate()
    }

    override fun deactivate() {
        webContainer?.resumeWebView()

        super.deactivate()
    }

    /**
     * The factory is built with the activity's Application and this fragment as the saved-state
     * owner, so the view model is scoped to this fragment.
     */
    private fun createViewModel(fragment: PollDetailFragment): PollViewModel {
        return ViewModelProvider(
            fragment,
            SavedStateViewModelFactory(fragment.requireActivity().getApplication(), fragment)
        ).get(
            PollViewModel::class.java
        )
    }

    /**
     * The work runs on the main dispatcher. It returns early while the current activity blocks
     * touches, and otherwise starts a touch delay before handling the click, so rapid repeated
     * taps are not acted on.
     */
    override fun onClick(v: View?) {
        lifecycleScope.launch(Dispatchers.Main) {
            val currentActivity = ActivityStack.Companion.getInstance().getCurrentActivity()
            if (currentActivity != null && !currentActivity.isTouchEnabled()) return@launch
            ActivityStack.Companion.getInstance().getCurrentActivity()?.startTouchDelay()

            if (v?.id == ViewIds.poll_detail_btn_back) {
                ActivityStack.Companion.getInstance().getCurrentActivity()?.dispatchBackPress()
            }

        }
    }

    fun hideRefresh() {
        _binding.refreshLayout.setRefreshing(false)
    }

    fun showRefresh() {
        _binding.refreshLayout.setRefreshing(true)
    }

    /**
     * Runs the whole chain again, login check included. Once the web view exists, the chain ends
     * in a reload of the stored base URL and query.
     */
    override fun onRefresh() {
        checkLoginAndLoad()
    }

    /**
     * Removes observers registered with this fragment as owner from the three LiveData fields.
     */
    override fun onRelease() {
        viewModel.headerVisible.removeObservers(this)

        viewModel.pollData.removeObservers(this)

        viewModel.loading.removeObservers(this)
    }

    /**
     * The web view is destroyed and the reference cleared before super, so a recreated view builds
     * a fresh one.
     */
    override fun onDestroy() {
        webContainer?.destroyWebView()

        webContainer = null

        super.onDestroy()
    }

    companion object
}
