package app.valrarex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.viewmodel2.BaseViewModel

/**
 * State of the SSO web page: the page's own address (defaultUrl, the last one it reported), the
 * address the page asked to open with an SSO token (currentUrl), whether such a request is waiting
 * (isReadyToLoad) and whether it opens inside the web view or in the browser.
 */
class ValrarexItem(handle: SavedStateHandle) : BaseViewModel(handle) {

    @get:JvmName("loadingStateLiveData")
    val loadingState = MutableLiveData<Boolean>(false)

    var isReadyToLoad: Boolean = false

    private var defaultUrl: String = ""
    private var currentUrl: String = ""
    private var requestInAppBrowser: Boolean = true

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    fun getDefaultUrl(): String = defaultUrl

    fun setLastUrl(url: String) {
        defaultUrl = url
    }

    fun getCurrentUrl(): String = currentUrl

    fun setCurrentUrl(url: String) {
        currentUrl = url
    }

    fun setRequestInAppBrowser(inApp: Boolean) {
        requestInAppBrowser = inApp
    }

    /** A page asked for an SSO token and is waiting for it. */
    fun needsSsoToken(): Boolean = isReadyToLoad

    /** The page asked for the address to open inside the web view. */
    fun isPendingLoad(): Boolean = requestInAppBrowser

    override fun releaseResources() {
    }
}
