package mypage

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.BaseRequest
import app.api2.SportsApiClient
import app.apiutil.ApiUtil
import app.event.banner.EventBanner
import app.eventtab.EventTab
import app.model.page.PageResponse
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.fensatra.gartevex.application.GartevexApplication
import com.google.gson.Gson
import sso.link.SsoLinkHelper

/**
 * The events screen of my page: three tabs (ongoing, winners, ended), each loaded a page at a time
 * from GET /board/v1/event. A tab's extraInfo.totalCount stays -1 until its first page arrives.
 * A page request answers with the tab's index as request id.
 */
class MypagePresenter(handle: SavedStateHandle) : BaseViewModel(handle) {

    /** True while a request runs; it also keeps the screen's callback for the answers. */
    class RequestStatus : MutableLiveData<Boolean>(false) {
        var callback: RequestResultCallback? = null
            private set

        fun setRequestCallback(callback: RequestResultCallback?) {
            this.callback = callback
        }
    }

    val requestStatus = RequestStatus()

    /** The server's searchType of each tab, in tab order. */
    private val searchTypes = intArrayOf(1, 3, 2)

    /** Each tab's view type is its index: EventPagerAdapter keeps the page of type 0, 1 and 2 and fills page N with tab N's events. */
    val tabs: List<EventTab> = listOf(
        EventTab(0, text("mypage_event_txt_progress")),
        EventTab(1, text("mypage_event_txt_lotto")),
        EventTab(2, text("mypage_event_txt_end"))
    )

    override fun releaseResources() {
    }

    /** Loads the tab's next page; nothing is sent once all its events are held. */
    fun requestPage(position: Int, callback: RequestResultCallback) {
        val tab = tabs.getOrNull(position) ?: return
        val page = tab.getExtraInfo()
        if (page.totalCount >= 0 && tab.getTabItems().size >= page.totalCount) return
        load(position, callback, tab.getTabItems().size)
    }

    /** Loads the tab's first page again; its list starts over when the page arrives. */
    fun refreshPage(position: Int, callback: RequestResultCallback) {
        if (position !in tabs.indices) return
        load(position, callback, 0)
    }

    /** Asks for an SSO token for the event's page, which needs a signed-in user. */
    fun requestSsoLink(requestId: Int, callback: RequestResultCallback, item: EventBanner) {
        SsoLinkHelper.requestMobileLink(
            requestId, callback, requestStatus, item.mobileLinkType.code, item.eventSubject,
            item.mobileLinkUrl, item.seq, ApiUtil.getInstance().getHost(item.mobileLinkUrl)
        )
    }

    private fun load(position: Int, callback: RequestResultCallback, offset: Int) {
        val tab = tabs[position]
        requestStatus.value = true
        object : BaseRequest(position, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                requestStatus.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), PageResponse::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        if (offset == 0) tab.getTabItems().clear()
                        tab.getTabItems().addAll(response.result.content)
                        tab.getExtraInfo().offset = tab.getTabItems().size
                        tab.getExtraInfo().totalCount = response.result.page.totalCount
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                requestStatus.value = false
                callback.onRequestSuccess(requestId, data)
            }
        }) {
            override fun onResponse(data: Bundle) {
                sendRequest(SportsApiClient.getInstance().getSearchResults(searchTypes[position], 0, offset))
            }
        }.run()
    }

    private fun text(name: String): String = GartevexApplication.getInstance().getStringResourceByName(name)
}
