package webview

/** Told how an ad web view's content loads and when the viewer clicks it. */
interface AdWebViewListener {
    fun onAdLoaded()

    fun onAdError(errorCode: AdWebViewErrorCode)

    fun onAdClicked()
}
