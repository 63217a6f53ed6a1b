package webview

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout

/** Handles the commands an ad page sends (URLs of the bridge's schemes) and its page load. */
abstract class BaseWebViewBridge(
    val context: Context,
    val adWebViewContainer: FrameLayout,
    val adWebView: WebViewBase,
) {
    abstract fun handleCommand(uri: Uri)

    abstract fun handlePageLoad()

    abstract fun destroy()

    /** The command's query parameters, one value per name. */
    fun resolveQueryParams(uri: Uri): Map<String, String> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
}
