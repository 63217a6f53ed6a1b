package web

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.event.banner.EventBanner
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import app.web.content.ShareHeader
import com.google.gson.Gson
import com.google.gson.JsonParser
import sso.link.SsoLinkHelper

/**
 * State of the "web" layer's page: the page address, the SSO address waiting for a token, the
 * header the page asked for, and the event the page shows.
 */
class WebPageModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val isLoading = MutableLiveData<Boolean>(false)

    /** Whether the header (title, share button) is shown. */
    val status = MutableLiveData<Boolean>(true)

    val header = MutableLiveData<ShareHeader>(ShareHeader())

    /** The binding's names for header and status. */
    val webContent: MutableLiveData<ShareHeader> get() = header
    val webContentEnabled: MutableLiveData<Boolean> get() = status

    var pageUrl: String = ""
    var ssoUrl: String = ""
    var isSsoRequested: Boolean = false
    var isInAppBrowser: Boolean = true
    var isOverlayVisible: Boolean = false

    var eventDetail: EventBanner? = null

    override fun releaseResources() {
    }

    fun requestSsoToken(requestId: Int, callback: RequestResultCallback, accessType: String) {
        SsoLinkHelper.requestSsoToken(requestId, callback, isLoading, accessType)
    }

    /**
     * Loads the event shown on the page; on code 200 eventDetail holds it before the callback
     * hears of the success. network_result carries the server code (2000000 when unreadable).
     */
    fun requestEventDetail(requestId: Int, callback: RequestResultCallback, eventSeq: Int) {
        isLoading.value = true
        RequestFacade.getInstance().loadEventList(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                isLoading.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val reply = JsonParser.parseString(data.getString("data")).asJsonObject
                    val code = reply.get("code").asInt
                    data.putInt("network_result", code)
                    if (code == 200) {
                        eventDetail = Gson().fromJson(
                            reply.getAsJsonObject("result").get("content"), EventBanner::class.java
                        )
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                isLoading.value = false
                callback.onRequestSuccess(requestId, data)
            }
        }, eventSeq)
    }
}
