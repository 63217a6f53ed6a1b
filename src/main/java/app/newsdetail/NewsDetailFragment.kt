/*
 * Shows a news article in a WebView beneath a header. When the view is created, it requests news
 * metadata using the "seq" value from the layer fragment's recyclerStates. onRequestSuccess then
 * derives the article URL, builds or reloads the WebView and attaches it to bottomLayout. The view
 * model's loading LiveData drives the refresh spinner and the footer, and page finish or load
 * errors clear it. Pull-to-refresh and resetState repeat the metadata request, which reuses the
 * existing WebView. activate and deactivate resume and pause the WebView, and onDestroy destroys
 * it.
 */
package app.newsdetail

import android.graphics.Color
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
import app.databinding.NewsDetailLayoutBinding
import app.nas.common.ViewUtils
import app.res.ViewIds
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import app.errorpopup.ErrorPopup
import app.web.bridge.WebJsBridge
import app.webchrome.FullscreenChromeClient
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import io.BaseWebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import layer.BaseFragment
import newsdetail.NewsDetailViewModel
import app.userdata.LeagueRepository
import ui.overlay.OverlayStyle
import java.util.HashMap

/**
 * 뉴스 상세 레이어 Fragment.
 *
 * 뉴스 상세 화면은 상단 뉴스 네비게이션 영역과 하단 WebView 영역으로 구성된다.
 * Fragment 는 View Binding, ViewModel, 공통 WebView wrapper, pull-to-refresh 및 클릭 처리를 연결한다.
 */
class NewsDetailFragment : BaseFragment(), View.OnClickListener, RequestResultCallback, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Passed to fetchNewsMeta as the request id; the result callbacks here receive it back as
         * requestId but never check it.
         */
        const val REQUEST_NEWS_META = 0
        const val SCREEN_NAME_NEWS_DETAIL = "/news/"
    }

    /**
     * The delegate inflates the layout itself, so onCreateView returns binding.root instead of
     * using its inflater parameter.
     */
    private val binding by viewBinding<NewsDetailLayoutBinding>(CreateMethod.INFLATE)

    /**
     * Lazy, so the view model is created on first use, which must happen while the fragment is
     * attached because requireActivity throws otherwise. Using this fragment as the saved-state
     * owner scopes the SavedStateHandle to it.
     */
    private val viewModel: NewsDetailViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(
                requireActivity().application,
                this
            )
        )[NewsDetailViewModel::class.java]
    }

    /**
     * Built once by setupWebView and kept across refreshes; it is null until the first successful
     * metadata response and again after onDestroy.
     */
    private var webView : GartevexWebView? = null

    /**
     * Kept so canCancel can leave fullscreen through onHideCustomView.
     */
    private var fullscreenChromeClient: FullscreenChromeClient? = null

    /**
     * Later calls only load viewModel.url into the existing view, so the hitMap and client built
     * below keep the article and recycler state of the first call.
     */
    private fun setupWebView() {
        if (webView != null) {
            webView?.loadUrl(viewModel.url)
            return
        }

        // Passed to BaseWebViewClient together with the URL; it always holds scheme_interface, and
        // the article-derived keys below are optional.
        val hitMap = HashMap<String, Any>()
        hitMap["scheme_interface"] = object : OblaZaInterface {
            override fun onWebViewHeaderChanged(jsonStr: String) {
                try {
                    // Gson returns null for JSON "null", which sets overlayShowing to false.
                    // Malformed JSON or an unparseable dimColor throws into the catch; if
                    // parseColor throws, overlayShowing has already been updated but the divider
                    // keeps its old colour.
                    val configInfo = Gson().fromJson(jsonStr, OverlayStyle::class.java)
                    configInfo?.let {
                        viewModel.overlayShowing.value = it.isShowing
                        binding.divider.setBackgroundColor(Color.parseColor(it.dimColor))
                    } ?: run {
                        viewModel.overlayShowing.value = false
                    }
                } catch (e: Exception) {
                    // 잘못된 헤더 정보는 무시한다.
                }
            }
        }
        // These keys are added only when article already has a value. welriTiaName is set only if
        // a LeagueRepository item's code matches welriTiaValue, and click_location is copied only
        // when it is a String.
        viewModel.article.value?.let { news ->
            LeagueRepository.getInstance().items.find { it.code == news.welriTiaValue }?.let {
                hitMap["welriTiaName"] = it.name
            }
            layerFragment.recyclerStates["seq"]?.let {
                hitMap["content_group_level_4"] = it.toString()
            }
            layerFragment.recyclerStates["click_location"]?.let {
                if (it is String) {
                    hitMap["click_location"] = it
                }
            }
            hitMap["content_name"] = news.title
        }

        webView = GartevexWebView(
            context = requireContext(),
            baseUrl = viewModel.url,
            javaScriptClass = WebJsBridge(),
            webViewClient = object : BaseWebViewClient(
                viewModel.url,
                hitMap
            ) {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Each load outcome, finished, error or SSL error, clears loading, so the
                    // spinner cannot stay on after a failed load.
                    viewModel.loading.value = false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    viewModel.loading.value = false
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                    viewModel.loading.value = false
                    super.onReceivedSslError(view, handler, error)
                }
            }, webChromeClient = FullscreenChromeClient().also { fullscreenChromeClient = it })
            .apply {
                // Every scroll goes to onWebScrollChanged, which enables pull-to-refresh only at
                // scrollY 0 or less.
                setOnScrollChange { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onWebScrollChanged(
                        v,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                }
            }
    }

    private fun onWebScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Pull-to-refresh is enabled only at the top of the page. Leaving the top clears any
        // refreshing spinner.
        binding.refreshLayout.isEnabled = scrollY <= 0

        if (!binding.refreshLayout.isEnabled) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * WebView 로딩 표시기 제어.
     */
    private fun onLoadingStateChanged(isLoading: Boolean) {
        // Driven by the loading observer registered in onCreateView.
        if(isLoading) showLoading()
        else hideLoading()
    }


    /**
     * 레이어 파라미터의 seq 로 뉴스 메타 정보를 요청한다.
     */
    private fun requestNewsMeta() {
        // seq may be of any type because it is converted through toString().toInt(). For example,
        // 42 or "42" becomes 42, while "abc" throws NumberFormatException, which is caught below
        // with any exception from fetchNewsMeta.
        val seq = layerFragment.recyclerStates["seq"]

        if (seq != null) {
            try {
                viewModel.fetchNewsMeta(REQUEST_NEWS_META, this, seq.toString().toInt())
            } catch (e: Exception) {
                viewModel.loading.value = false
                // Both local failures use code -9999 with an empty message, and each callback
                // calls handleBackNavigation.
                ErrorPopup.getInstance().showErrorMsg(-9999, "", RetryOnExceptionCallback())
            }
        } else {
            viewModel.loading.value = false
            ErrorPopup.getInstance().showErrorMsg(-9999, "", RetryOnMissingSeqCallback())
        }
    }

    override fun resetState() {
        // Refreshes only when the refresh type is not NONE, and does so before super.resetState
        // runs.
        if (getRefreshType() != WebEvent.NONE) {
            onRefresh()
        }
        super.resetState()
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // Responses that arrive after the fragment is detached are dropped.
        if (!isAdded) return
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg, RetryOnErrorCallback())
    }

    override fun onRefresh() {
        requestNewsMeta()
    }

    override fun showShare(url: String) {
        // Does nothing until article is loaded; the popup shares the url argument, not article
        // data.
        viewModel.article.value?.let {
            ApiUtil.getInstance().showSharePopup(url, GartevexApplication.getInstance().getStringResourceByName("share"))
        }
    }

    /**
     * 뉴스 메타 응답으로 WebView 를 구성하고 종목 타이틀을 표시한다.
     */
    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        if (!isAdded) return

        // Only 200 continues; any other code opens a popup with that code and no callback, so the
        // user stays on this screen.
        if (data.getInt("network_result") == 200) {
            viewModel.article.value?.let { news ->
                if(viewModel.url.isEmpty()) {
                    viewModel.newsPath = "${news.welriTiaValue}/news/${news.pressCode}/${news.newsId}"
                    trackScreen(viewModel.screenName)
                }
                // The URL is recomputed on every success; setupWebView then either builds the view
                // or reloads this URL.
                viewModel.url = ApiUtil.getInstance().buildSportsUrl(news.welriTiaValue, "/news/${news.newsId}")
                setupWebView()
                // addView only runs when the WebView is not already in bottomLayout; a parent from
                // an earlier layout releases it first. On a refresh, setupWebView
                // reuses the attached view, and Android throws IllegalStateException when a child
                // that already has a parent is added again.
                webView?.takeIf { it.parent != binding.bottomLayout }?.let {
                    ViewUtils.removeFromParent(it)
                    binding.bottomLayout.addView(it)
                }

                // If no league code matches, the title text keeps its previous value.
                LeagueRepository.getInstance().items.find { it.code == news.welriTiaValue }?.let {
                    binding.titleText.text = it.title
                }
            }
        } else {
            ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
        }
    }

    /**
     * Returning false after leaving fullscreen consumes the back action; outside fullscreen it
     * returns true.
     */
    override fun canCancel(): Boolean {
        if (isFullScreen()) {
            // Fullscreen 이면 fullscreen 취소
            fullscreenChromeClient?.onHideCustomView()
        } else {
            return true
        }
        return false
    }

    /**
     * Removes only observers registered with the fragment itself as owner; onCreateView calls this
     * before adding its own loading observer.
     */
    override fun onRelease() {
        viewModel.overlayShowing.removeObservers(this)
        viewModel.article.removeObservers(this)
        viewModel.loading.removeObservers(this)
    }

    fun showLoading() {
        binding.refreshLayout.isRefreshing = true
        binding.footerLayout.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
        binding.footerLayout.visibility = View.GONE
    }

    /**
     * Clicks are ignored while the current activity reports touch disabled, and each accepted
     * click starts a new touch delay.
     */
    override fun onClick(v: View?) {
        // 버튼 연타 방어
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled() == false) return
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        when (v?.id) {
            ViewIds.news_detail_btn_back -> ActivityStack.getInstance().currentActivity?.dispatchBackPress()

            // The title and sort buttons open "home_home" and "home_news" for the article's
            // welriTiaValue, and do nothing before article is loaded.
            ViewIds.news_detail_title -> {
                viewModel.article.value?.let {
                    ActivityStack.getInstance().currentActivity?.doitScreenAction(it.welriTiaValue, "home_home", true, false, null)
                }
            }

            ViewIds.news_detail_txt_sort -> {
                viewModel.article.value?.let {
                    ActivityStack.getInstance().currentActivity?.doitScreenAction(it.welriTiaValue, "home_news", true, false, null)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onRelease()
        // Bound to viewLifecycleOwner, so this observer is removed when the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) { state -> onLoadingStateChanged(state) }

        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.refreshLayout.setOnRefreshListener(this)
        binding.clickHandler = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The WebView is attached later, in onRequestSuccess, once the metadata arrives.
        requestNewsMeta()

        return binding.root
    }

    override fun onDestroy() {
        // Destroyed in onDestroy rather than with the view, so the same WebView outlives view
        // recreation and is moved into the new bottomLayout by the parent check in
        // onRequestSuccess.
        webView?.destroyWebView()
        webView = null
        fullscreenChromeClient = null

        super.onDestroy()
    }

    override fun deactivate() {
        webView?.pauseWebView()

        super.deactivate()
    }

    override fun activate() {
        webView?.resumeWebView()

        trackScreen(viewModel.screenName)
        // Waits 150 ms on the main thread before hiding the keyboard.
        CoroutineScope(Dispatchers.Main).launch {
            delay(150L)
            ApiUtil.getInstance().hideKeyboard()
        }
        super.activate()
    }
}
