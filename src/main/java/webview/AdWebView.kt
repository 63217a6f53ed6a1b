package webview

import android.content.Context
import android.widget.FrameLayout
import com.naver.gfpsdk.internal.AdSize

/** A controller that shows one ad page in a web view inside [adWebViewContainer]. */
interface AdWebView {
    val adWebViewContainer: FrameLayout

    fun setControllerListener(listener: AdWebViewListener?)

    fun fillContent(html: String)

    fun destroy()

    interface AdWebViewControllerFactory {
        fun create(context: Context, adWebViewSize: AdSize): AdWebView
    }
}
