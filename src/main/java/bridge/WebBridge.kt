package bridge

import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * Talks to the script object that an ad page exposes under [prefix]: scripts run only while a
 * web view is attached.
 */
abstract class WebBridge {
    abstract val prefix: String

    var webView: WebView? = null
        private set

    fun attach(webView: WebView) {
        this.webView = webView
    }

    fun detach() {
        webView = null
    }

    /** Runs `window.<prefix>.<script>` in the attached page. */
    fun injectJavascriptIfAttached(script: String, callback: ValueCallback<String>? = null) {
        injectJavascriptIfAttachedWithoutPrefix("javascript:window.$prefix.$script", callback)
    }

    fun injectJavascriptIfAttachedWithoutPrefix(script: String, callback: ValueCallback<String>? = null) {
        webView?.evaluateJavascript(script, callback)
    }
}
