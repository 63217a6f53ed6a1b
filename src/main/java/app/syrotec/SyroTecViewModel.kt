/*
 * Loads a content group page by page and keeps the pages loaded so far. loadGroup asks for the
 * first page and loadMoreItems for the next one. Both go through request, which sets loading,
 * parses the reply and fills the LiveData. It then hands the bundle, carrying a "network_result"
 * code, to the caller's callback. The loaded list is the source of truth, and items gets a fresh
 * copy of it after each page. For example, with 45 items and pages of 20, the list holds 20, then
 * 40, then 45 items, and hasMore turns false.
 */
package app.syrotec

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.contents.ListItem
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import response.GroupBody
import response.GroupResponse

/**
 * One content group (GET /contents/v1/groups/{groupSeq}) as a paged list: the group, its items so
 * far, and whether more are left.
 */
class SyroTecViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val loading = MutableLiveData<Boolean>(false)

    val title = MutableLiveData<String>("")

    val group = MutableLiveData<GroupBody>()

    val items = MutableLiveData<List<ListItem>>(emptyList())

    /** The group's item count as the server reports it (-1 until known). */
    val totalCount = MutableLiveData<Int>(-1)

    /**
     * Read by every request, including later pages, so it must be set by loadGroup first.
     */
    var groupSeq: Int = -1

    private val loaded = ArrayList<ListItem>()

    fun hasMore(): Boolean {
        val total = totalCount.value ?: -1
        // An unknown total (-1) counts as more left; with 40 loaded of 45 this is true, with 45 of
        // 45 false.
        return total < 0 || loaded.size < total
    }

    override fun releaseResources() {
    }

    /** Loads the first page again; the list starts over when it arrives. */
    fun loadGroup(requestId: Int, callback: RequestResultCallback, groupSeq: Int) {
        this.groupSeq = groupSeq
        request(requestId, callback, null)
    }

    /** Loads the page after the last item held; nothing is sent while a load runs or none is left. */
    fun loadMoreItems(requestId: Int, callback: RequestResultCallback) {
        // Needs a first page already loaded, since the next page is keyed on its last item.
        if (loading.value == true || !hasMore() || loaded.isEmpty()) return
        request(requestId, callback, loaded.last())
    }

    private fun request(requestId: Int, callback: RequestResultCallback, after: ListItem?) {
        loading.value = true
        // Page size comes from the last reply, 20 before any reply.
        val limit = group.value?.page?.limit ?: 20
        RequestFacade.getInstance().loadGroupItemsPaged(
            requestId,
            object : RequestResultCallback {
                override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                    loading.value = false
                    callback.onRequestError(requestId, errorCode, errorMsg)
                }

                override fun onRequestSuccess(requestId: Int, data: Bundle) {
                    try {
                        val response = Gson().fromJson(data.getString("data"), GroupResponse::class.java)
                        data.putInt("network_result", response.code)
                        if (response.code == 200) {
                            val body = response.result
                            // The old list is cleared only when a first page arrives, so it stays
                            // visible while the request runs.
                            if (after == null) loaded.clear()
                            loaded.addAll(body.itemList)
                            group.value = body
                            title.value = body.group.title
                            totalCount.value = body.page.totalCount
                            // A new list object, so observers see a change even though loaded is
                            // the same list.
                            items.value = ArrayList(loaded)
                        }
                    } catch (e: Exception) {
                        // A reply that cannot be parsed still reaches the callback as a success,
                        // with this code instead of the server's.
                        data.putInt("network_result", 2000000)
                    }
                    // Cleared before the callback, so the callback may start the next load at
                    // once.
                    loading.value = false
                    callback.onRequestSuccess(requestId, data)
                }
            },
            groupSeq,
            after?.itemDisplayOrder ?: -1,
            after?.detail?.seq ?: -1,
            after?.detail?.registerDate ?: "",
            if (after == null) 0 else loaded.size,
            limit
        )
    }
}
