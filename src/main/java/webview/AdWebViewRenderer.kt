/*
 * fillContent makes a new view with createAdWebView, sets its Listener and fills the container
 * with it, then passes the markup to fillContentInternal. Page load, failure and command callbacks
 * go to the subclass's handle methods, and clicks go to the listener from setControllerListener.
 * destroy tears the view down and drops that listener.
 */
package webview

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows an ad page: makes the web view ([createAdWebView]) in [adWebViewContainer] when content
 * is filled, and hands its page load, failure and commands to the subclass; clicks go to [listener].
 */
abstract class AdWebViewRenderer<T : WebViewBase>(
    context: Context,
    val renderingOptions: WebViewRenderingOptions,
) : AdWebView {
    /**
     * If the context has no application context, the context itself is used.
     */
    val applicationContext: Context = context.applicationContext ?: context
    val suggestedContext: Context = context

    /**
     * The container overrides onConfigurationChanged so the subclass hears of rotation and other
     * configuration changes through handleConfigurationChange, after the frame's own handling.
     */
    override val adWebViewContainer: FrameLayout = object : FrameLayout(context) {
        override fun onConfigurationChanged(newConfig: Configuration?) {
            super.onConfigurationChanged(newConfig)
            handleConfigurationChange()
        }
    }

    var adWebView: T? = null
        private set

    var listener: AdWebViewListener? = null
        private set

    override fun setControllerListener(listener: AdWebViewListener?) {
        this.listener = listener
    }

    /**
     * The listener is set before the view is attached and filled, so callbacks caused by
     * fillContentInternal already reach the subclass.
     */
    override fun fillContent(html: String) {
        val webView = createAdWebView()
        adWebView = webView
        webView.adWebViewListener = object : WebViewBase.Listener {
            override fun onPageLoaded() = handleSuccessToLoad()
            override fun onPageFailed(errorCode: AdWebViewErrorCode) = handleFailedToLoad(errorCode)
            override fun onCommand(uri: Uri) = handleAdCommanded(uri)
            override fun onAdClicked() {
                listener?.onAdClicked()
            }
        }
        // MATCH_PARENT both ways: the web view takes whatever size the host gives the container.
        adWebViewContainer.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        fillContentInternal(webView, html)
    }

    /**
     * destroyInternal clears the view's own listener, detaches the view and destroys it. adWebView
     * is then nulled, so a second destroy skips the view, and listener is cleared so clicks stop
     * reaching the host.
     */
    override fun destroy() {
        adWebView?.destroyInternal()
        adWebView = null
        adWebViewContainer.removeAllViews()
        listener = null
    }

    abstract fun createAdWebView(): T

    /**
     * Called last in fillContent, once the view is attached and wired, to put html into it.
     */
    abstract fun fillContentInternal(adWebView: WebViewBase, html: String)

    abstract fun handleConfigurationChange()

    abstract fun handleSuccessToLoad()

    abstract fun handleFailedToLoad(errorCode: AdWebViewErrorCode)

    abstract fun handleAdCommanded(uri: Uri)
}
