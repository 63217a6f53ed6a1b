/*
 * Builds the default AdWebView. Each create call makes a new Controller, whose WebView, if one
 * could be made, sits in the container at the size asked for. fillContent loads either a URL or
 * inline markup. The WebViewClient reports to the listener set with setControllerListener, and
 * destroy drops that listener together with the views.
 */
package webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.naver.gfpsdk.internal.AdSize

/**
 * Makes plain web view controllers: the content is loaded in a WebView sized as asked, the end of
 * loading and load errors go to the listener, and a link the viewer follows opens in the browser.
 */
class DefaultAdWebViewControllerFactory : AdWebView.AdWebViewControllerFactory {
    override fun create(context: Context, adWebViewSize: AdSize): AdWebView = Controller(context, adWebViewSize)

    private class Controller(private val context: Context, size: AdSize) : AdWebView {
        override val adWebViewContainer: FrameLayout = FrameLayout(context)
        private var controllerListener: AdWebViewListener? = null
        // Set on a main-frame error and never cleared, so a later onPageFinished from this
        // controller no longer reports onAdLoaded.
        private var failed = false

        override fun setControllerListener(listener: AdWebViewListener?) {
            controllerListener = listener
        }

        @SuppressLint("SetJavaScriptEnabled")
        private val webView: WebView? = runCatching { WebView(context) }.getOrNull()?.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    if (!failed) controllerListener?.onAdLoaded()
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Errors of subresources are ignored; only a main-frame failure counts as the
                    // ad failing.
                    if (request.isForMainFrame) {
                        failed = true
                        controllerListener?.onAdError(AdWebViewErrorCode.FAILED_TO_LOAD)
                    }
                }

                // Every navigation the page starts counts as a click. The listener hears
                // onAdClicked, the URL opens in an outside activity (NEW_TASK, since the context
                // need not be an Activity), and returning true stops the WebView from navigating
                // itself.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    controllerListener?.onAdClicked()
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    return true
                }
            }
            // Properties initialize in declaration order, so adWebViewContainer already exists
            // when this block adds the view to it.
            adWebViewContainer.addView(this, FrameLayout.LayoutParams(px(size.width), px(size.height)))
        }

        // Converts dp to pixels by the screen density; a negative size means MATCH_PARENT. At
        // density 2.0, 320 dp gives 640 px, while -1 gives MATCH_PARENT.
        private fun px(dp: Int) = if (dp < 0) ViewGroup.LayoutParams.MATCH_PARENT else (dp * context.resources.displayMetrics.density).toInt()

        override fun fillContent(html: String) {
            // With no WebView, the listener hears WEBVIEW_NOT_AVAILABLE and nothing loads; the
            // trailing ?: Unit covers a missing listener.
            val view = webView ?: return controllerListener?.onAdError(AdWebViewErrorCode.WEBVIEW_NOT_AVAILABLE) ?: Unit
            // Content whose trimmed form has an http or https scheme is loaded as a URL. Anything
            // else, such as "<div>…</div>", is loaded untrimmed as an HTML document with no base
            // URL.
            val uri = Uri.parse(html.trim())
            if (uri.scheme == "http" || uri.scheme == "https") view.loadUrl(uri.toString())
            else view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }

        override fun destroy() {
            webView?.destroy()
            controllerListener = null
            adWebViewContainer.removeAllViews()
        }
    }
}
