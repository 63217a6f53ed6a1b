/*
 * Shows the schedule page in a web view that is added to bottomLayout and refreshed by
 * pull-to-refresh. Values left in layerFragment.dataMap under "date" and "welriTiaValue" are
 * turned into a query string and passed to viewModel.updatePendingPath, and then the page loads
 * from baseUrl() plus path(). The viewModel's loading LiveData drives the refresh spinner. It is
 * set true when a load starts and false on page finish, on a load or SSL error, or when the device
 * is offline. Navigation inside the page is reported back through an OblaZaInterface, which
 * updates the pending path and tracks the screen. The web view is paused on deactivate, resumed on
 * activate and destroyed in onDestroy.
 */
package schedule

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
import app.databinding.ScheduleAllLayoutBinding
import app.nas.common.ViewUtils
import app.shared.WebEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.web.bridge.WebJsBridge
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import com.fensatra.gartevex.application.GartevexApplication
import network.NetworkState
import io.BaseWebViewClient
import layer.BaseFragment
import toast.ToastManager
import app.schedule.ScheduleAllViewModel

class ScheduleAllFragment :
    BaseFragment(),
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val SCREEN_NAME_SCHEDULE_ALL = "allschedule/"
    }

    private val scheduleBinding: ScheduleAllLayoutBinding by viewBinding(ScheduleAllLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )
    private var webView: GartevexWebView? = null
    private var webViewClient: BaseWebViewClient? = null

    private val viewModel: ScheduleAllViewModel by lazy {
        createViewModel()
    }

    /**
     * The ViewModel is scoped to this fragment with a SavedStateViewModelFactory, so it outlives
     * view recreation. Because it uses requireActivity, the lazy property must first be read after
     * the fragment is attached.
     */
    private fun createViewModel(): ScheduleAllViewModel {
        val factory: ViewModelProvider.Factory =
            SavedStateViewModelFactory(requireActivity().application, this)
        val provider = ViewModelProvider(this, factory)
        return provider.get(ScheduleAllViewModel::class.java)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) showRefresh() else hideRefresh()
    }

    /**
     * When offline, the spinner is stopped, networkError is set to true and a toast is shown
     * instead of loading. When online, networkError is cleared before the load starts.
     */
    private fun refreshIfOnline(): Boolean {
        if (!NetworkState.getInstance().isConnected()) {
            viewModel.loading.value = false
            viewModel.networkError.value = true
            ToastManager.getInstance().show(
                ToastManager.ToastType.BUTTON_TOAST,
                GartevexApplication.getInstance().getStringResourceByName("network_not_connect")
            )
            return false
        }

        viewModel.networkError.value = false
        loadWebView()

        return true
    }

    private fun loadWebView() {
        viewModel.loading.value = true

        // Pending dataMap values are consumed before the URL is built, so a load started by
        // refresh includes any newly passed date or welriTia.
        applyPendingParams()

        // An existing web view is reused, and only the URL is reloaded.
        if (webView != null) {
            webView?.loadUrl(viewModel.baseUrl() + viewModel.path())
            // A view from an earlier layout is moved into this one.
            webView?.takeIf { it.parent != scheduleBinding.bottomLayout }?.let {
                ViewUtils.removeFromParent(it)
                scheduleBinding.bottomLayout.addView(it)
            }
        } else {
            // The first load builds the web view with a JS bridge and a client whose callbacks
            // clear loading, so the spinner stops on success as well as on failure.
            webView = GartevexWebView(
                requireContext(),
                viewModel.baseUrl() + viewModel.path(),
                WebJsBridge(),
                object : BaseWebViewClient(
                    baseUrl = viewModel.baseUrl(),
                    layoutData = HashMap<String, Any>().apply {
                        put("scheme_interface", object : OblaZaInterface {
                            override fun onUrlUpdated(
                                url: String,
                                isUpdateInBaseUrl: Boolean
                            ) {
                                // Only updates flagged as within the base URL are handled.
                                if (!isUpdateInBaseUrl) return
                                // The path is the URL with the base removed. For example, B +
                                // "?date=D" yields "?date=D". A URL equal to the base leaves an
                                // empty string and is ignored.
                                if (url.contains(viewModel.baseUrl()) && url.replace(
                                        viewModel.baseUrl(),
                                        ""
                                    ).isNotEmpty()
                                ) {
                                    viewModel.updatePendingPath(
                                        url.replace(
                                            viewModel.baseUrl(),
                                            ""
                                        )
                                    )
                                    trackScheduleScreen(url)
                                }
                            }
                        })
                    }
                ) {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        viewModel.loading.value = false
                        super.onPageFinished(view, url)
                    }

                    override fun onReceivedError(
                        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
                    ) {
                        viewModel.loading.value = false
                        super.onReceivedError(view, request, error)
                    }

                    override fun onReceivedSslError(
                        view: WebView?, handler: SslErrorHandler, error: SslError?
                    ) {
                        viewModel.loading.value = false
                        super.onReceivedSslError(view, handler, error)
                    }
                }.also {
                    webViewClient = it
                }
            )
            scheduleBinding.bottomLayout.addView(webView)
        }
    }

    /**
     * getQueryParameter returns null for an absent key and returns decoded values. A missing date
     * is dropped by listOfNotNull, so "?welriTia=W" tracks "allschedule/W".
     */
    private fun trackScheduleScreen(urlStr: String) {
        val uri = Uri.parse(urlStr)
        val date = uri.getQueryParameter("date")
        // A missing welriTia falls back to "all", so the list is never empty and the takeIf
        // check always passes. For example, "?date=X&welriTia=Y" tracks "allschedule/X/Y", and a
        // URL with no query tracks "allschedule/all".
        val codes = uri.getQueryParameter("welriTia") ?: "all"
        listOfNotNull(
            date,
            codes
        )
            .takeIf {
                it.isNotEmpty()
            }
            ?.joinToString(separator = "/")?.also {
                trackScreen(SCREEN_NAME_SCHEDULE_ALL + it)
            }
    }

    /**
     * @return 경기일정전체보기 url 변동여부
     */
    private fun applyPendingParams(): Boolean =
        try {
            // The builder holds only query parameters, so its string is empty when neither key is
            // set and is "?date=D&welriTia=W" when both are. Values are encoded by
            // appendQueryParameter.
            Uri.Builder().apply {
                layerFragment.dataMap["date"]?.let {
                    appendQueryParameter("date", it.toString())
                }
                layerFragment.dataMap["welriTiaValue"]?.let {
                    appendQueryParameter("welriTia", it.toString())
                }
            }.let {
                // Both entries are cleared after being read, so each passed value is applied once.
                // A later call finds nothing and returns false.
                layerFragment.dataMap["date"] = null
                layerFragment.dataMap["welriTiaValue"] = null
                if (it.toString().isNotEmpty()) {
                    viewModel.updatePendingPath(it.toString())
                    true
                } else false
            }
        } catch (e: Exception) {
            viewModel.updatePendingPath("")
            layerFragment.dataMap["date"] = null
            layerFragment.dataMap["welriTiaValue"] = null

            false
        }

    override fun resetState() {
        // A reload happens only when the refresh type is anything other than WebEvent.NONE, and it
        // happens before the base reset runs.
        if (getRefreshType() != WebEvent.NONE) {
            onRefresh()
        }
        super.resetState()
    }

    override fun onRefresh() {
        refreshIfOnline()
    }

    override fun canCancel(): Boolean {
        // Returns true when there is no web view, or when goBackIfPossible reports true.
        return webView == null || webView?.goBackIfPossible() == true
    }

    override fun onRelease() {
        viewModel.loading.removeObservers(this)
        viewModel.networkError.removeObservers(this)
    }

    /**
     * Called through onLoadingChanged when loading becomes false.
     */
    fun hideRefresh() {
        scheduleBinding.refreshLayout.isRefreshing = false
    }

    /**
     * No view-specific action follows; the click only runs the activity's touch gate and delay.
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
        onRelease()

        // The observer is tied to the view lifecycle, so spinner updates stop once the view is
        // destroyed.
        viewModel.loading.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        scheduleBinding.refreshLayout.setOnRefreshListener(this)

        scheduleBinding.setViewModel(viewModel)
        scheduleBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        scheduleBinding.setClickHandler(this)
        scheduleBinding.lifecycleOwner = viewLifecycleOwner

        // The first load is attempted as soon as the view is created; offline, only the toast and
        // the error flag result.
        refreshIfOnline()
        return scheduleBinding.root
    }

    override fun onDestroy() {
        webView?.apply {
            destroyWebView()
            webView = null
        }
        super.onDestroy()
    }

    override fun deactivate() {
        // Paired with resumeWebView in activate.
        webView?.pauseWebView()
        super.deactivate()
    }

    /**
     * Called through onLoadingChanged when loading becomes true.
     */
    fun showRefresh() {
        scheduleBinding.refreshLayout.isRefreshing = true
    }

    override fun activate() {
        // The screen is tracked from the viewModel's current URL before new params are applied.
        // For example, with path "?date=D" it tracks "allschedule/D/all".
        trackScheduleScreen(viewModel.baseUrl() + viewModel.path())

        super.activate()
        // The page is reloaded only if dataMap held new values since the last load.
        if (applyPendingParams()) {
            onRefresh()
        }
        webView?.resumeWebView()
    }
}
