package webview

/** What an ad web view reports to the renderer that shows it. */
interface AdWebViewListener {
    fun onAdLoaded()
    fun onAdError(errorCode: AdWebViewErrorCode)
    fun onAdClicked()
    fun onAdMuted()
    fun onAdMetaChanged(params: Map<String, String>)
    fun onAdResize()
    fun onAdUnloaded()
}
