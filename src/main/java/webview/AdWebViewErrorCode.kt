package webview

/** Why an ad web view could not show its page. */
enum class AdWebViewErrorCode(private val text: String) {
    WEBVIEW_NOT_AVAILABLE("The WebView is not available."),
    FAILED_TO_LOAD("Failed to load the ad page."),
    RENDER_PROCESS_GONE_WITH_CRASH("The WebView render process crashed."),
    RENDER_PROCESS_GONE_UNSPECIFIED("The WebView render process is gone.");

    fun getMessage(): String = text
}
