package webview

/** Why an ad web view could not show its content. */
enum class AdWebViewErrorCode {
    WEBVIEW_NOT_AVAILABLE,
    FAILED_TO_LOAD,
    RENDER_PROCESS_GONE_WITH_CRASH,
    RENDER_PROCESS_GONE_UNSPECIFIED,
}
