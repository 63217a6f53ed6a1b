/*
 * Wraps a web bridge whose script prefix the subclass names, and reports how much of the attached
 * web view is on screen. After attach, observe hooks a pre-draw listener that recomputes the
 * visible share before each frame. exposureChanged is called only when that share has moved.
 * unobserve and detach remove the listener.
 */
package bridge

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * A [WebBridge] named by [getPrefix] that can also watch how much of its web view shows on screen
 * and reports each change to [exposureChanged].
 */
abstract class AbstractJsInterface {
    private val bridge = object : WebBridge() {
        override val prefix: String get() = getPrefix()
    }
    /**
     * A computed share is never negative, so -1 never equals one, and the first check after
     * observe or unobserve always reports.
     */
    private var lastExposure = -1.0
    private val exposureListener = ViewTreeObserver.OnPreDrawListener {
        checkExposure()
        true
    }

    abstract fun getPrefix(): String

    abstract fun exposureChanged(exposedPercentage: Double, visibleRect: Rect?)

    fun attach(webView: WebView) = bridge.attach(webView)

    fun detach() {
        unobserve()
        bridge.detach()
    }

    fun observe() {
        bridge.webView?.viewTreeObserver?.addOnPreDrawListener(exposureListener)
        checkExposure()
    }

    fun unobserve() {
        bridge.webView?.viewTreeObserver?.removeOnPreDrawListener(exposureListener)
        lastExposure = -1.0
    }

    private fun checkExposure() {
        val view = bridge.webView ?: return
        val rect = Rect()
        val area = view.width.toDouble() * view.height
        // This is the percent of the view's area inside its visible rect. For example, a 400x200
        // view clipped to 400x50 gives 25.0. Hidden or zero-size views give 0.
        val shown = if (area > 0 && view.isShown && view.getGlobalVisibleRect(rect)) rect.width() * rect.height() * 100.0 / area else 0.0
        if (shown != lastExposure) {
            lastExposure = shown
            exposureChanged(shown, if (shown > 0) rect else null)
        }
    }

    fun injectJavascriptIfAttached(script: String, callback: ValueCallback<String>? = null) =
        bridge.injectJavascriptIfAttached(script, callback)

    fun injectJavascriptIfAttachedWithoutPrefix(script: String, callback: ValueCallback<String>? = null) =
        bridge.injectJavascriptIfAttachedWithoutPrefix(script, callback)
}
