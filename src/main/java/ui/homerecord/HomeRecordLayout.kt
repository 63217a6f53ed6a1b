/*
 * Shows a sports record page in a WebView inside a swipe-to-refresh layer. buildLayout runs once:
 * it builds the base URL from the parent's welriTia value, takes the query from the fragment's
 * recyclerStates and creates the WebView. Page callbacks clear the loading flag, and its observer
 * drives the refresh indicator and the activity overlays. After each finished page, a coroutine
 * waits out the rest of a ten-minute window and then sets the view model's refreshing flag.
 * onRefresh reloads the base URL plus the current query, which the URL callback keeps pointing at
 * the subpage last visited under the base URL.
 */
package ui.homerecord

import android.net.Uri
import android.net.http.SslError
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import com.fensatra.gartevex.R
import app.apiutil.ApiUtil
import app.databinding.HomeRecordLayoutBinding
import app.homerecord.HomeRecordViewModel
import image.ImageUtil
import network.NetworkState
import app.shared.WebEvent
import toast.ToastManager
import app.web.bridge.WebJsBridge
import io.BaseWebViewClient
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import com.fensatra.gartevex.application.GartevexApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import layer.BaseLayerFragment2
import layer.BaseLayerView

class HomeRecordLayout(layerFragment: BaseLayerFragment2) : BaseLayerView(layerFragment), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private val homeRecordLayoutBinding by lazy {
        DataBindingUtil.inflate<HomeRecordLayoutBinding>(
            LayoutInflater.from(layerFragment.requireContext()), R.layout.home_record_layout, null, false
        )
    }
    private val homeRecordViewModel by lazy { HomeRecordViewModel() }

    /**
     * createWebView replaces both of these together; the client is kept so that onPauseLayer can
     * call applyPendingPath on it.
     */
    private var webView:GartevexWebView?       = null
    private var webViewClient:BaseWebViewClient? = null

    // 定时刷新
    private var refreshJob: Job? = null


    init {
        refreshJob = null
        removeObservers()
        homeRecordLayoutBinding.setItem(homeRecordViewModel)
        homeRecordLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Lets the view model's LiveData update the bound views while the fragment's view
        // lifecycle is active.
        homeRecordLayoutBinding.lifecycleOwner = layerFragment.viewLifecycleOwner
        homeRecordLayoutBinding.headerInclude.setClickListener(this)
        homeRecordLayoutBinding.refreshLayout.setOnRefreshListener(this)
        addView(homeRecordLayoutBinding.root)
    }

    override fun buildLayout() {
        // initUiComplete limits this to one run, so the loading observer is registered only once.
        if(initUiComplete)
            return
        homeRecordViewModel.loading.observe(layerFragment.viewLifecycleOwner) {
            if(it) showRefreshing() else hideRefreshing()
        }
        val code = layerFragment.recyclerStates["parent_welriTiaValue"]
        // A missing parent value gives an empty welriTia rather than null.
        homeRecordViewModel.welriTia = if (code != null) code as String else ""
        homeRecordViewModel.baseUrl = ApiUtil.instance.buildSportsUrl(homeRecordViewModel.welriTia, "/record")
        homeRecordViewModel.query = getQueryUrl()
        createWebView()
        // Set after the WebView exists so the indicator shows during the first load;
        // updateNetworkState turns it off again when offline.
        homeRecordViewModel.loading.value = true
        updateNetworkState()
        initUiComplete = true
    }

    /**
     * webview 생성
     */
    private fun createWebView() {
        // Zeroing the last refresh time makes any auto-refresh job started before the first page
        // finishes return at once.
        setLastRefreshTime(0)
        webView?.destroyWebView()
        webView = null
        homeRecordLayoutBinding.contentLayout.removeAllViews()

        val activity  = layerFragment.requireContext()
        val webUrl    = "${homeRecordViewModel.baseUrl}${homeRecordViewModel.query}"
        val jsBridge  = WebJsBridge()
        val baseUrl   = homeRecordViewModel.baseUrl
        val schemeMap = HashMap<String, Any>()
        schemeMap["scheme_interface"] = object : OblaZaInterface {
            override fun onUrlUpdated(url: String, isUpdateInBaseUrl: Boolean) {
                if (!isUpdateInBaseUrl)
                    return
                // baseUrl 이후의 경로를 query로 저장
                if (url.contains(homeRecordViewModel.baseUrl)
                    && url.replace(homeRecordViewModel.baseUrl, "").length > 0) {
                    homeRecordViewModel.query = url.replace(homeRecordViewModel.baseUrl, "")
                }
            }
        }
        webViewClient = object : BaseWebViewClient(baseUrl, schemeMap) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                CookieManager.getInstance().flush()
                homeRecordViewModel.loading.value = false
                setLastRefreshTime(SystemClock.elapsedRealtime())
                startRefreshJob()
            }
            override fun onReceivedError(view: WebView?, request:WebResourceRequest?, error:WebResourceError?) {
                homeRecordViewModel.loading.value = false
                super.onReceivedError(view, request, error)
            }
            override fun onReceivedSslError(view: WebView?, handler:SslErrorHandler, error: SslError?) {
                homeRecordViewModel.loading.value = false
                super.onReceivedSslError(view, handler, error)
            }
        }
        // The non-null assertion holds because webViewClient was assigned just above.
        webView = GartevexWebView(activity, webUrl, jsBridge, webViewClient!!)
        webView?.setOnScrollChange { _, _, scrollY, _, _ ->
            homeRecordLayoutBinding.refreshLayout.isEnabled = scrollY <= 0
            if (!homeRecordLayoutBinding.refreshLayout.isEnabled)
                homeRecordLayoutBinding.refreshLayout.isRefreshing = false
        }
        homeRecordLayoutBinding.contentLayout.addView(webView)
    }

    /**
     * 자동갱신 시작
     */
    private fun startRefreshJob() {
        cancelRefreshJob() // 이미 동작 중인 Job이 있다면 중지
        // Only the Job is kept, so cancelRefreshJob is the one way to stop this coroutine.
        refreshJob = CoroutineScope(Dispatchers.Main).launch { // Coroutine start
            if (homeRecordViewModel.lastRefreshTime == 0L) // 최종 갱신 시간이 없으면 종료
                return@launch
            // 남은 시간만큼 지연처리 후 갱신활성화
            (600000L - (SystemClock.elapsedRealtime() - homeRecordViewModel.lastRefreshTime)).also { timeLeft ->
                if (timeLeft > 0)
                    delay(timeLeft)
            }
            // Sets the flag only if the job was not cancelled, and ignores any exception thrown
            // while setting it.
            if (isActive) {
                try { homeRecordViewModel.refreshing.value = true }catch (_: Exception) {}
            }
        }
    }

    /**
     * 자동갱신 최종 시간
     * @param time
     */
    private fun setLastRefreshTime(time: Long) {
        homeRecordViewModel.lastRefreshTime = time
        // Every call also clears the refreshing flag, so recording a new time resets a pending
        // auto-refresh signal.
        homeRecordViewModel.refreshing.value = false
    }

    /**
     * 갱신 상태값 반환
     * @return String 쿼리스트링 형태
     */
    private fun getQueryUrl(): String = try {
        val uriBuild: Uri.Builder = Uri.Builder()
        val query = layerFragment.recyclerStates["query"]
        // An explicit query string takes priority over the separate tab and league entries. For
        // example, "a=1&b" is decoded into a=1 and b with an empty value, giving "?a=1&b="; for a
        // repeated key, associate keeps the last value.
        if(query != null) {
            query.toString()
                .split("&")
                .map { it.split("=").map { part -> ImageUtil.decodeUrl(part) } }
                .associate { it.first() to if(it.size > 1) it[1] else "" }
                .forEach { item -> uriBuild.appendQueryParameter(item.key, item.value) }
        }else {
            // The record_ keys win over the plain ones; the values are cast to String, and a value
            // of another type ends in the catch with an empty result.
            val tab    = layerFragment.recyclerStates["record_tab"] ?: layerFragment.recyclerStates["tab"]
            if(tab != null)
                uriBuild.appendQueryParameter("tab", tab as String)
            val league = layerFragment.recyclerStates["record_league"] ?: layerFragment.recyclerStates["league"]
            if(league != null)
                uriBuild.appendQueryParameter("league", league as String)
        }
        // Clearing the entries after reading means each is used only once; a later call with
        // nothing new returns an empty string, which callers treat as "keep the current query".
        layerFragment.recyclerStates.put("tab", null)
        layerFragment.recyclerStates.put("record_tab", null)
        layerFragment.recyclerStates.put("record_league", null)
        layerFragment.recyclerStates.put("league", null)
        layerFragment.recyclerStates.put("query", null)
        // With no parameters appended, the builder yields an empty string.
        uriBuild.toString()
    }catch (e: Exception) {
        ""
    }

    /**
     * 자동갱신 중지
     */
    private fun cancelRefreshJob() {
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * 네트워크 연결상태 업데이트
     */
    private fun updateNetworkState() {
        // When offline, the error layout replaces the WebView content and the loading spinner is
        // stopped.
        if(!NetworkState.getInstance().isConnected()) {
            homeRecordViewModel.loading.value = false
            ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
            homeRecordLayoutBinding.contentLayout.visibility      = View.GONE
            homeRecordLayoutBinding.networkErrorLayout.visibility = View.VISIBLE
        }else {
            homeRecordLayoutBinding.contentLayout.visibility      = View.VISIBLE
            homeRecordLayoutBinding.networkErrorLayout.visibility = View.GONE
        }
    }

    /**
     * 로딩 상태 Observer 해제
     */
    fun removeObservers() {
        homeRecordViewModel.loading.removeObservers(layerFragment)
    }

    /**
     * 새로고침 표시
     */
    fun showRefreshing() {
        // Called by the loading observer; the current activity, if there is one, also shows its
        // audio overlay.
        homeRecordLayoutBinding.refreshLayout.isRefreshing = true
        (ActivityStack.getInstance().currentActivity)?.apply {
            showAudioOverlay()
        }
    }

    /**
     *  새로고침 숨김
     */
    fun hideRefreshing() {
        // The counterpart of showRefreshing, which removes the current activity's pip overlay.
        homeRecordLayoutBinding.refreshLayout.isRefreshing = false
        (ActivityStack.getInstance().currentActivity)?.apply {
            removePipOverlay()
        }
    }

    /**
     * 오버라이딩
     * 화면을 새로고침한다.
     */
    override fun onRefresh() {
        // Cancels any pending auto-refresh; onPageFinished schedules a new one when this load
        // completes.
        homeRecordViewModel.loading.value = true
        cancelRefreshJob()
        updateNetworkState()
        webView?.loadUrl(
            "${homeRecordViewModel.baseUrl}${homeRecordViewModel.query}"
        )
    }

    /**
     * 오버라이딩
     * Layer view process running before
     */
    override fun onResumeLayer() {
        // Stops auto-refresh and pauses the WebView; onPauseLayer restarts both.
        cancelRefreshJob()
        webView?.pauseWebView()
        super.onResumeLayer()
    }

    /**
     * 오버라이딩
     * Layer view process running after
     */
    override fun onPauseLayer() {
        // The restart reuses the stored last refresh time, so the wait covers only what remains of
        // the ten minutes.
        startRefreshJob()
        webViewClient?.applyPendingPath()
        (CoroutineScope(Dispatchers.Main))
            .launch { delay(150L)
                .also { ApiUtil.instance.hideKeyboard() }
            }
        // A non-empty query left in recyclerStates replaces the current query and triggers an
        // immediate reload.
        val nextQuery = getQueryUrl()
        if(nextQuery.isNotEmpty()) {
            homeRecordViewModel.query = nextQuery
            onRefresh()
        }
        webView?.resumeWebView()
        super.onPauseLayer()
    }

    /**
     * 오버라이딩
     * Layer reset event
     */
    override fun resetState() {
        // Only these event types reload. A stored query, if present, replaces the current one
        // first; otherwise the last visited subpage is reloaded.
        if(refreshType == WebEvent.ALL || refreshType == WebEvent.REQUEST_RELOAD_URL
            || refreshType == WebEvent.LOGIN || refreshType == WebEvent.LOGOUT
            || refreshType == WebEvent.TEAM_SUBSCRIPTION){
            val nextQuery = getQueryUrl()
            if (nextQuery.isNotEmpty()) {
                homeRecordViewModel.query = nextQuery
            }
            onRefresh()
        }
        super.resetState()
    }

    override fun onClick(v: View?) {
        // A null current activity also passes this check; startTouchDelay runs before the click is
        // handled.
        if((ActivityStack.getInstance().currentActivity)?.isTouchEnabled != false) {
            (ActivityStack.getInstance().currentActivity)?.startTouchDelay()
            when (v?.id) {
                R.id.home_newupdate_layout -> {
                    (ActivityStack.getInstance().currentActivity)?.refreshLayout("all", WebEvent.ALL, null)
                    resetState()
                }
                else -> {}
            }
        }
    }
}
