package webview

import android.content.Context
import android.widget.FrameLayout
import com.naver.gfpsdk.internal.AdSize

/**
 * Controls one web view that shows ad markup (or a page) inside [adWebViewContainer] and tells its
 * listener how loading went and when the viewer clicks.
 */
abstract class AdWebView(val context: Context) {
    val adWebViewContainer: FrameLayout = FrameLayout(context)

    protected var controllerListener: AdWebViewListener? = null
        private set

    fun setControllerListener(listener: AdWebViewListener?) {
        controllerListener = listener
    }

    /** Loads the content: HTML markup, or the address of a page. */
    abstract fun fillContent(content: String)

    open fun destroy() {
        controllerListener = null
        adWebViewContainer.removeAllViews()
    }

    /** Makes the controller of a web view of the given size (-1 fills its container). */
    interface AdWebViewControllerFactory {
        fun create(context: Context, adWebViewSize: AdSize): AdWebView
    }
}
