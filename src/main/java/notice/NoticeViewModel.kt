/*
 * Keeps the notices of a paged list and fetches them through RequestFacade by offset:
 * requestNoticeList asks from offset 0, requestMoreNoticeList from the number of notices already
 * held. Each reply is parsed with Gson in request, which fills the list, replaces paging and
 * passes the server code on as network_result before the Bundle goes to the caller's callback.
 */
package notice

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.notice.NoticeItem
import app.paging.PageParams
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson

/**
 * The notice list of my page, loaded a page at a time. paging's totalCount stays -1 until a page
 * has arrived.
 */
class NoticeViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    private val loading = MutableLiveData<Boolean>(false)
    private val noticeList = ArrayList<NoticeItem>()
    private var paging = PageParams()

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun getNoticeList(): List<NoticeItem> = noticeList

    fun getPaging(): PageParams = paging

    override fun releaseResources() {
    }

    /** Loads the first page; the list starts over when it arrives. */
    fun requestNoticeList(requestId: Int, callback: RequestResultCallback) {
        request(requestId, callback, 0)
    }

    /** Loads the page after the notices held, while the server reports more. */
    fun requestMoreNoticeList(requestId: Int, callback: RequestResultCallback) {
        // A load still in flight drops the call, so the same offset is not asked for twice.
        if (loading.value == true) return
        // Skipped while totalCount is negative; with totalCount 25 and 25 notices held, nothing
        // more is requested.
        if (paging.totalCount >= 0 && noticeList.size >= paging.totalCount) return
        request(requestId, callback, noticeList.size)
    }

    private fun request(requestId: Int, callback: RequestResultCallback, offset: Int) {
        loading.value = true
        RequestFacade.getInstance().loadFeedPage(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loading.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), NoticeListResponse::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        // Offset 0 replaces the held notices instead of appending to them.
                        if (offset == 0) noticeList.clear()
                        noticeList.addAll(response.result.content)
                        // The reply's paging replaces the old one, so the next offset check uses
                        // the server's latest total.
                        paging = response.result.page
                    }
                } catch (e: Exception) {
                    // An unreadable reply leaves the list and paging as they were, yet the
                    // callback still hears success.
                    data.putInt("network_result", 2000000)
                }
                // Cleared before the callback runs, so the caller already sees loading as false.
                loading.value = false
                callback.onRequestSuccess(requestId, data)
            }
        }, offset)
    }
}
