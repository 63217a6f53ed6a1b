/*
 * A WebView for ad pages that configures itself in its constructor: scripts and DOM storage on,
 * scrollbars hidden, and a client that turns page events into Listener calls. Both client
 * navigation callbacks go to the open shouldOverrideUrlLoading(String?), which returns false here,
 * so pages navigate. A failed flag, cleared at each page start, keeps a failed main-frame load
 * from also reporting onPageLoaded. AdWebViewRenderer.destroy tears the view down through
 * destroyInternal.
 */
package webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.nas.common.ClickHandler

/**
 * The web view of an ad page: loads the markup against the options' base URL with scripts on, and
 * reports the page's load, failure, commands (URLs it navigates to) and clicks to [adWebViewListener].
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
open class WebViewBase(context: Context, val renderingOptions: WebViewRenderingOptions) : WebView(context) {
    var adWebViewListener: Listener? = null

    val clickHandler: ClickHandler get() = renderingOptions.clickHandler

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        webViewClient = object : WebViewClient() {
            // Both overloads route to one open method, so a subclass overrides a single place
            // whichever overload the platform calls.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                this@WebViewBase.shouldOverrideUrlLoading(request.url?.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
                this@WebViewBase.shouldOverrideUrlLoading(url)

            // Clearing failed at each page start lets a new load report success even if an earlier
            // one failed.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                failed = false
            }

            // onPageFinished also fires after a failed main-frame load, so failed suppresses
            // onPageLoaded in that case.
            override fun onPageFinished(view: WebView, url: String?) {
                if (!failed) adWebViewListener?.onPageLoaded()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    failed = true
                    adWebViewListener?.onPageFailed(AdWebViewErrorCode.FAILED_TO_LOAD)
                }
            }

            // Returning true tells the platform the app handled the loss of the render process, so
            // the app is not killed. This WebView can no longer be used after that and has to be
            // destroyed.
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                adWebViewListener?.onPageFailed(
                    if (detail.didCrash()) AdWebViewErrorCode.RENDER_PROCESS_GONE_WITH_CRASH
                    else AdWebViewErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED
                )
                return true
            }
        }
    }

    /**
     * This initializer runs after init, in declaration order. That does no harm, since the client
     * only uses the flag from callbacks, which come after construction.
     */
    private var failed = false

    /**
     * Loads markup against the rendering options' base URL, so relative URLs in it resolve against
     * that base.
     */
    fun loadHtml(html: String) {
        loadDataWithBaseURL(renderingOptions.baseUrl, html, "text/html", "UTF-8", null)
    }

    /** True when the URL is handled here and the page must not navigate to it. */
    open fun shouldOverrideUrlLoading(url: String?): Boolean = false

    /**
     * Clears the listener first so teardown produces no callbacks. Then it detaches from the
     * parent, stops any load and destroys the WebView; subclasses may override it to add cleanup.
     */
    open fun destroyInternal() {
        adWebViewListener = null
        (parent as? ViewGroup)?.removeView(this)
        stopLoading()
        destroy()
    }

    /**
     * Of these, WebViewBase itself calls only onPageLoaded and onPageFailed.
     */
    interface Listener {
        fun onPageLoaded()
        fun onPageFailed(errorCode: AdWebViewErrorCode)
        fun onCommand(uri: Uri)
        fun onAdClicked()
    }
}
