/*
 * Shows a schedule web page inside a pull-to-refresh layer and keeps its URL parts and freshness
 * flags in a ScreenState. buildLayout turns the layer fragment's stored states into a base URL and
 * a query summary, then the lazy web view loads subtitle plus summary. ScheduleWebViewClient and
 * ScheduleJsBridge call back into this layout to clear loading, record the load time and track the
 * current path. On pause a coroutine waits until ten minutes after the last load and then sets
 * dismissed; resume and refresh cancel it.
 */
package app.homeschedule

import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.HomeScheduleLayoutBinding
import app.home.schedule2.ScreenState
import app.res.LayoutRes
import app.res.ViewIds
import app.shared.WebEvent
import app.datetime.DateTimeUtils
import app.web.bridge.WebJsBridge
import app.webview.GartevexWebView
import com.fensatra.gartevex.application.GartevexApplication
import network.NetworkState
import io.BaseWebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import layer.BaseLayerFragment2
import layer.BaseLayerView
import toast.ToastManager
import java.net.URLDecoder

/**
 * One instance serves as both the swipe-refresh listener and the toolbar click listener,
 * registered in init.
 */
class HomeScheduleLayout(layerFragment: BaseLayerFragment2) : BaseLayerView(layerFragment), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    private val binding: HomeScheduleLayoutBinding by lazy { inflateBinding(layerFragment) }
    private val viewModel: ScreenState by lazy { createViewModel() }

    /**
     * Shared with ScheduleJsBridge through getGartevexWebView; the first call builds it.
     */
    private val webView: GartevexWebView by lazy { createWebView(layerFragment) }

    /**
     * Holds at most one pending expiry timer, because cancelRefreshJob runs before a new one is
     * stored.
     */
    private var refreshJob: Job? = null
    /**
     * Set as a side effect of createWebView, so it stays null until the web view exists.
     */
    private var webViewClient: BaseWebViewClient? = null

    private fun createViewModel(): ScreenState = ScreenState()

    private fun onRefreshStateChanged(isRefreshing: Boolean) {
        if (isRefreshing) {
            showRefreshing()
        } else {
            hideRefreshing()
        }
    }

    /**
     * Waits until ten minutes after the recorded load, then sets dismissed. For example, a load
     * 240,000 ms ago leaves a delay of 360,000 ms, and a load over ten minutes ago skips the
     * delay. A timestamp of 0, as onRefresh sets, schedules nothing.
     */
    internal fun makeRefreshJob() {
        cancelRefreshJob()
        // The main dispatcher is needed because setValue on LiveData must run on the main thread;
        // the job is stopped only through cancelRefreshJob.
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            // 1. 초기 타임스탬프 체크
            val timestampCheck = viewModel.getTimestamp()
            if (timestampCheck == 0L) return@launch

            // 2. 남은 시간 계산 및 대기
            val expiry = 10 * 60 * 1000L
            // ScheduleWebViewClient records the timestamp with elapsedRealtime, so the difference
            // is not affected by wall-clock changes.
            val elapsed = SystemClock.elapsedRealtime() - viewModel.getTimestamp()
            val remaining = expiry - elapsed

            if (remaining > 0) {
                delay(remaining)
            }

            // 3. 코루틴이 아직 살아있는지 확인
            if (!isActive) return@launch

            // 4. 갱신 필요 상태로 변경
            try {
                viewModel.getDismissed().setValue(true)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Passing 0 makes the next makeRefreshJob return without waiting.
     */
    internal fun markRefreshed(time: Long) {
        viewModel.setTimestamp(time)
        viewModel.getDismissed().setValue(false)
    }

    /**
     * Consumes the one-shot navigation states and writes them as the query summary. A raw query
     * state overrides all others; otherwise date and league come from their schedule_ or plain
     * keys, falling back to today's yyyyMMdd date and all only when defaultSetting is true.
     * Returns true only when a non-empty summary was written.
     */
    private fun applyQueryParams(defaultSetting: Boolean): Boolean {
        return try {
            val builder = Uri.Builder()

            var hasQuery = false
            val queryValue = layerFragment.getRecyclerStates()["query"]

            if (queryValue != null) {
                // A query like a=1&b gives a to 1 and b to empty; text after a second = is
                // dropped, and a repeated key keeps its last value.
                val query = queryValue.toString().split("&").map {
                    val item = it.split("=")
                    val key = URLDecoder.decode(item[0], "UTF-8")
                    val value = URLDecoder.decode(item.getOrElse(1) { "" }, "UTF-8")
                    key to value
                }.toMap()
                for (item in query) {
                    builder.appendQueryParameter(item.key, item.value)
                }
            } else {
                var schedule_date = layerFragment.getRecyclerStates()["schedule_date"]
                if (schedule_date == null) {
                    schedule_date = layerFragment.getRecyclerStates()["date"]
                }
                if (schedule_date == null) {
                    if (defaultSetting) {
                        builder.appendQueryParameter("date", DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyyMMdd"))
                    }
                } else {
                    if (builder.appendQueryParameter("date", schedule_date.toString()) == null) {
                        if (defaultSetting) {
                            builder.appendQueryParameter("date", DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyyMMdd"))
                        }
                    }
                }

                var schedule_league = layerFragment.getRecyclerStates()["schedule_league"]
                if (schedule_league == null) {
                    schedule_league = layerFragment.getRecyclerStates()["league"]
                }
                if (schedule_league == null) {
                    if (defaultSetting) {
                        builder.appendQueryParameter("league", "all")
                    }
                } else {
                    if (builder.appendQueryParameter("league", schedule_league.toString()) == null) {
                        if (defaultSetting) {
                            builder.appendQueryParameter("league", "all")
                        }
                    }
                }
                val popupFlag = layerFragment.getRecyclerStates()["popup"]
                if (popupFlag != null) {
                    builder.appendQueryParameter("popup", popupFlag.toString())
                }
            }

            // Clearing after reading keeps a later resetState from applying the same navigation
            // again.
            layerFragment.getRecyclerStates()["schedule_league"] = null
            layerFragment.getRecyclerStates()["schedule_date"] = null
            layerFragment.getRecyclerStates()["date"] = null
            layerFragment.getRecyclerStates()["league"] = null
            layerFragment.getRecyclerStates()["query"] = null
            layerFragment.getRecyclerStates()["popup"] = null
            // With no scheme or path, Uri.Builder yields only the ?key=value part, or an empty
            // string when nothing was appended, which keeps the previous summary.
            if (builder.toString().isNotEmpty()) {
                viewModel.setSummary(builder.toString())
                hasQuery = true
            }
            hasQuery
        } catch (e: Exception) {
            viewModel.setSummary("")
            layerFragment.getRecyclerStates()["schedule_league"] = null
            layerFragment.getRecyclerStates()["schedule_date"] = null
            layerFragment.getRecyclerStates()["date"] = null
            layerFragment.getRecyclerStates()["league"] = null
            layerFragment.getRecyclerStates()["query"] = null
            false
        }
    }

    /**
     * The first URL is subtitle + summary, read when the lazy webView is first used. buildLayout
     * must set both before calling getGartevexWebView.
     */
    private fun createWebView(layerFragment: BaseLayerFragment2): GartevexWebView {
        val context = layerFragment.requireContext()
        // The client is given the bridge under scheme_interface in its map, and the same client is
        // kept in webViewClient.
        return GartevexWebView(
            context, viewModel.getSubtitle() + viewModel.getSummary(), WebJsBridge(), ScheduleWebViewClient(this, viewModel.getSubtitle(), hashMapOf<String, Any>("scheme_interface" to ScheduleJsBridge(this))).also {
                webViewClient = it
            }
        ).apply {
            setOnScrollChange { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onWebViewScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    /**
     * Pull-to-refresh is allowed only at the top of the page, and a running spinner stops once the
     * page scrolls down. Skipped while the web view reports its nested status off, leaving the
     * refresh layout as ScheduleJsBridge set it.
     */
    private fun onWebViewScrolled(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (!getGartevexWebView().getNestedWebViewStatusEnableStatus()) {
            return
        }

        binding.refreshLayout.isEnabled = scrollY <= 0
        if (!binding.refreshLayout.isEnabled) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    internal fun getHomeScheduleLayoutBinding(): HomeScheduleLayoutBinding = binding

    internal fun getHomeScheduleViewModel(): ScreenState = viewModel

    internal fun getGartevexWebView(): GartevexWebView = webView

    init {
        removeObservers()
        binding.setViewModel(viewModel)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.setLifecycleOwner(layerFragment.viewLifecycleOwner)
        binding.toolbar.setClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)

        addView(binding.root)
    }

    private fun cancelRefreshJob() {
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * Offline, loading stops, a toast shows and rootLayout replaces the web view container;
     * online, the container is shown again.
     */
    private fun updateNetworkState() {
        if (!NetworkState.getInstance().isConnected) {
            viewModel.getLoading().value = false
            ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
            binding.emptyLayout.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
        }
    }

    private fun inflateBinding(layerFragment: BaseLayerFragment2): HomeScheduleLayoutBinding {
        val inflater = LayoutInflater.from(layerFragment.requireContext())
        return DataBindingUtil.inflate(inflater, LayoutRes.home_schedule_layout, null, false)
    }

    fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
        val currentActivity = ActivityStack.getInstance().getCurrentActivity()
        currentActivity?.showAudioOverlay()
    }

    /**
     * Runs once per instance. Subtitle is built from title and applyQueryParams sets the summary
     * before the first getGartevexWebView call.
     */
    override fun buildLayout() {
        if (initUiComplete) {
            return
        }
        // The loading LiveData drives the refresh spinner. Setting it to true below shows the
        // spinner until the page finishes loading or fails.
        viewModel.getLoading().observe(layerFragment.viewLifecycleOwner) {
            onRefreshStateChanged(it)
        }

        viewModel.setTitle((layerFragment.getRecyclerStates()["parent_welriTiaValue"] as String?) ?: "")
        viewModel.setSubtitle(ApiUtil.getInstance().buildSportsUrl(viewModel.getTitle(), "/schedule"))

        applyQueryParams(true)
        binding.emptyLayout.addView(getGartevexWebView())

        viewModel.getLoading().value = true
        updateNetworkState()
        initUiComplete = true
    }

    /**
     * Reloads the current subtitle plus summary, so a path recorded by ScheduleJsBridge is what
     * reloads. The zero timestamp and cancelled timer keep dismissed from being raised until the
     * next finished load.
     */
    override fun onRefresh() {
        viewModel.getLoading().value = true
        markRefreshed(0L)
        cancelRefreshJob()
        updateNetworkState()
        getGartevexWebView().loadUrl(viewModel.getSubtitle() + viewModel.getSummary())
    }

    /**
     * Cancels the expiry timer so it cannot raise dismissed while the layer is resumed.
     */
    override fun onResumeLayer() {
        cancelRefreshJob()
        getGartevexWebView().pauseWebView()
        super.onResumeLayer()
    }

    /**
     * The keyboard is hidden after 150 ms in a separate main-thread coroutine.
     */
    override fun onPauseLayer() {

        makeRefreshJob()
        webViewClient?.applyPendingPath()


        CoroutineScope(Dispatchers.Main).launch {
            delay(150)
            ApiUtil.getInstance().hideKeyboard()
        }

        getGartevexWebView().resumeWebView()
        super.onPauseLayer()
    }

    /**
     * Reloads on ALL, LOGOUT or LOGIN, or when new navigation states were stored; because ||
     * short-circuits, applyQueryParams is not called for those three events.
     */
    override fun resetState() {
        if (refreshType == WebEvent.ALL || refreshType == WebEvent.LOGOUT || refreshType == WebEvent.LOGIN || applyQueryParams(false)) {
            onRefresh()
        }
        super.resetState()
    }

    /**
     * Clicks are ignored while the activity reports touch disabled; otherwise its touch delay
     * starts to throttle repeat taps.
     */
    override fun onClick(v: View?) {
        val currentActivity = ActivityStack.getInstance().getCurrentActivity()
        if (currentActivity != null && !currentActivity.isTouchEnabled()) {
            return
        }
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        v?.run {
            when (id) {
                ViewIds.home_newupdate_layout -> {
                    ActivityStack.getInstance().getCurrentActivity()?.refreshLayout("all", WebEvent.ALL, null)
                    resetState()
                }
            }
        }
    }

    fun removeObservers() {
        getHomeScheduleViewModel().getLoading().removeObservers(layerFragment)
    }

    fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
        val currentActivity = ActivityStack.getInstance().getCurrentActivity()
        currentActivity?.removePipOverlay()
    }
}
