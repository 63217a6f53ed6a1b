/*
 * Keeps the row list for a news screen that mixes fixed rows, two banner rows and paged articles,
 * and loads both articles and banner ads into it. The init block builds the fixed rows and records
 * where articles start. fetchNewsList merges each page into that list, and refreshNewsList resets
 * paging first so that its fetch counts as a first page. loadBannerAds resets the banner rows,
 * requests both placements and fills each row from its response, then tells the caller once both
 * requests have answered. pagingState.totalCount also serves as a flag: -1 means no page has been
 * loaded since the last reset.
 */
package app.home2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.apiutil.ApiUtil
import app.api2.RequestFacade
import app.datetime.DateTimeUtils
import app.date.state.DateSelectionState
import app.paging.PageParams
import app.ui2.RequestResultCallback
import ad.request.AdConfig
import app.adplacement.AdPlacementResult
import banner.BannerManager
import com.google.gson.Gson
import content.ContentResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.NewsArticle

class HomeNewsViewModel {
    /**
     * Maps a request id (0 or 1 after initPendingBanners) to the banner config still waiting for a
     * response. Each entry is removed as its response arrives, so an empty map means every banner
     * request has answered.
     */
    private val pendingRequests = HashMap<Int, AdConfig>()

    var pagingKey: String = ""
    var screenName: String = ""

    val filterEnabled = MutableLiveData<Boolean>()
    val sortOrder = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()

    val dateSelector = DateSelectionState("news")
    val pagingState = PageParams()

    /**
     * Rows in display order: the fixed rows created in init plus the article rows that
     * fetchNewsList merges in.
     */
    val items = ArrayList<NewsArticle>()

    var headerCount: Int = 0
        private set

    /**
     * Defaults are loading false, sort order 1 (the only order that sends the filter flag), filter
     * off, and an empty date, so fetchNewsList falls back to today's date.
     */
    init {
        loading.value = false
        sortOrder.value = 1
        dateSelector.dateSource = MutableLiveData("")
        filterEnabled.value = false

        // List 구성
        items.add(createBannerItem(35, "gartevexContentsGnb"))
        items.add(NewsArticle().apply {
            viewType = 1001
            visible = true
        })

        // Articles are inserted after the header rows
        headerCount = items.size

        // headerCount is 2 at this point (the banner and the 1001 row), so before any article
        // exists a first page is inserted at index 2, just ahead of this 1004 row.
        items.add(NewsArticle().apply {
            viewType = 1004
            visible = true
        })

        items.add(NewsArticle().apply {
            viewType = 1003
            visible = true
        })

        items.add(createBannerItem(36, "gartevexContentsList"))

        items.add(NewsArticle().apply {
            viewType = 1007
            visible = true
        })
    }

    /**
     * Builds a visible row whose view type is the ad type code and whose ad placement carries the
     * placement name. View type plus placement name is how banner rows are found again in
     * applyBannerUpdates and in the ad callback.
     */
    private fun createBannerItem(adType: Int, adTypeStr: String): NewsArticle {
        return NewsArticle().apply {
            viewType = adType
            visible = true
            adPlacement.placement = adTypeStr
        }
    }

    private fun resetPagingState() {
        // -1 makes the next successful response restart the offset and drop invisible rows, and
        // makes the next request send offset 0 with no last-item cursor.
        pagingState.totalCount = -1
    }

    /**
     * Replaces each matching banner row with a fresh one whose ad placement is empty apart from
     * its name, so new ads are requested into empty slots. A row matches only if it is visible and
     * has the same view type and placement name.
     */
    private fun applyBannerUpdates() {
        initPendingBanners()
        for (config in pendingRequests.values) {
            val exist = items.firstOrNull {
                it.viewType == config.adType.code && it.visible && it.adPlacement.placement == config.placement
            }
            exist?.let {
                val index = items.indexOf(it)
                items[index] = createBannerItem(config.adType.code, config.placement)
            }
        }
    }

    private fun initPendingBanners() {
        // Keys 0 and 1 become the request ids passed to requestAd, and the callback looks configs
        // up by the id it receives.
        pendingRequests.clear()
        pendingRequests[0] =
            AdConfig().apply { adType.code = 35; placement = "gartevexContentsGnb" }
        pendingRequests[1] =
            AdConfig().apply { adType.code = 36; placement = "gartevexContentsList" }
    }

    /**
     * Resets paging at once, then on a main-thread coroutine shows loading and waits 300 ms before
     * fetching, so the fetch runs as a first-page load.
     */
    fun refreshNewsList(id: Int, callback: RequestResultCallback) {
        resetPagingState()

        CoroutineScope(Dispatchers.Main).launch {
            loading.value = true
            delay(300)
            fetchNewsList(id, callback)
        }
    }

    /**
     * The outcome reaches callback once, after both pending requests have answered, and follows
     * whichever answer came last. For example, if request 0 fails and request 1 then succeeds, the
     * caller gets onRequestSuccess with request 1's data; in the reverse order it gets
     * onRequestError.
     */
    fun loadBannerAds(id: Int, callback: RequestResultCallback) {
        applyBannerUpdates()

        val adCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                pendingRequests.remove(requestId)
                if (pendingRequests.isEmpty()) callback.onRequestError(id, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val bannerResult = Gson().fromJson(
                        data.getString("bannerData"),
                        AdPlacementResult::class.java
                    )
                    if (bannerResult != null) {
                        val config = pendingRequests[requestId]
                        if (config != null) {
                            val exist = items.firstOrNull {
                                it.viewType == config.adType.code && it.visible && it.adPlacement.placement == config.placement
                            }
                            exist?.let { v ->
                                val slot = bannerResult.adPlacementList.firstOrNull()
                                if (slot != null) {
                                    // The slot's placement is overwritten with the configured name
                                    // because rows are matched by that name; keeping the server's
                                    // value could make the row impossible to find in the next
                                    // applyBannerUpdates.
                                    slot.placement = config.placement
                                    v.adPlacement = slot
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }

                // Runs even when parsing threw, so a malformed response still counts as answered
                // and, if it is the last one, is reported as success.
                pendingRequests.remove(requestId)
                if (pendingRequests.isEmpty()) callback.onRequestSuccess(id, data)
            }
        }

        // Iterates over a copy because the callback removes entries from pendingRequests; if
        // requestAd answered before returning, removing from the map being iterated would throw.
        val iterator = HashMap(pendingRequests).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            BannerManager.getInstance().requestAd(entry.key, adCallback, entry.value.placement)
        }
    }

    /**
     * Request parameters depend on paging state: after a reset (totalCount -1) it sends offset 0
     * and no cursor, otherwise the stored offset plus the last article row's cursor values.
     */
    fun fetchNewsList(id: Int, callback: RequestResultCallback) {
        loading.value = true

        val newsCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
                loading.value = false
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(
                        data.getString("data"),
                        ContentResponse::class.java
                    )
                    // The code is written into data before it is checked, so the caller can read
                    // network_result even for non-200 responses; a non-200 code leaves items
                    // unchanged.
                    data.putInt("network_result", response.code)

                    if (response.code == 200) {
                        // A first page restarts the offset and drops every row whose visible flag
                        // is false; the rows built in init set visible to true and survive.
                        val isInitial = (pagingState.totalCount == -1)
                        var insertStartIndex = headerCount

                        if (isInitial) {
                            pagingState.offset = 0
                            items.removeIf { !it.visible }
                        }

                        // New articles go after the last article item (view type 3000)
                        var bookmarkIndex = -1
                        // Scans from the end so the last article row is found; with none present
                        // the insert point stays at headerCount.
                        for (item in items.asReversed()) {
                            if (item.viewType == 3000) {
                                bookmarkIndex = items.indexOf(item)
                                insertStartIndex = bookmarkIndex + 1
                                break
                            }
                        }

                        // Uses the previous page's offset and total, so the check is false on a
                        // first page, where totalCount is still -1. The row is replaced only when
                        // convertObject returns non-null.
                        if (bookmarkIndex != -1 && pagingState.offset < pagingState.totalCount) {
                            val oldItem = items[bookmarkIndex]
                            val newItem =
                                ApiUtil.getInstance().convertObject(oldItem, NewsArticle::class.java)
                            if (newItem != null) items[bookmarkIndex] = newItem
                        }

                        val body = response.result
                        // Example: offset 20 and a page of 10 give offset 30, which the next
                        // fetchNewsList sends as its offset.
                        pagingState.offset += body.content.size
                        val pageInfo = body.page
                        pagingState.totalCount = pageInfo.totalCount

                        // Any earlier 1002 row is removed first, so at most one exists; a new one
                        // is inserted at the insert point only when the total is 0.
                        items.removeIf { it.viewType == 1002 }

                        if (pagingState.totalCount == 0) {
                            items.add(insertStartIndex, NewsArticle().apply {
                                viewType = 1002
                            })
                        } else {
                            items.addAll(insertStartIndex, body.content)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while parsing or merging is reported through network_result
                    // 2000000, and onRequestSuccess is still called below.
                    data.putInt("network_result", 2000000)
                }

                callback.onRequestSuccess(requestId, data)
                loading.value = false
            }
        }

        var offset = 0
        var lastBookUid = 0
        var lastCreateDate = ""

        if (pagingState.totalCount != -1) {
            offset = pagingState.offset
            val lastItem = items.lastOrNull { it.viewType == 3000 }
            // The cursor sent with the next page comes from the last article row: lastBookUid from
            // its commentCount and lastCreateDate from its createDate, or 0 and empty when no such
            // row exists.
            lastBookUid = lastItem?.commentCount?.toInt() ?: 0
            lastCreateDate = lastItem?.createDate ?: ""
        }

        // The request is sent only when the date source, its value, the filter flag and the sort
        // order are all non-null; otherwise nothing is requested.
        val dateSource = dateSelector.dateSource
        if (dateSource != null) {
            val sourceValue = dateSource.value
            if (sourceValue != null) {
                val readFilter = filterEnabled.value
                if (readFilter != null) {
                    val order = sortOrder.value
                    if (order != null) {
                        var date = ""

                        // An empty date means today, formatted as yyyy-MM-dd; if that throws, the
                        // empty string is sent.
                        if (!sourceValue.isEmpty()) {
                            date = sourceValue
                        } else {
                            try {
                                val now = DateTimeUtils.getNowMillis()
                                date = DateTimeUtils.formatTimestamp(now, "yyyy-MM-dd")
                            } catch (e: Exception) {
                            }
                        }

                        // The filter flag is only sent for sort order 1
                        if (order == 1) {
                            RequestFacade.getInstance().loadScheduleList(
                                id, newsCallback, pagingKey, order, date, readFilter,
                                offset, lastBookUid, lastCreateDate
                            )
                        } else {
                            // Any order other than 1 sends false for the filter flag, whatever
                            // filterEnabled holds.
                            RequestFacade.getInstance().loadScheduleList(
                                id, newsCallback, pagingKey, order, date, false,
                                offset, lastBookUid, lastCreateDate
                            )
                        }
                    }
                }
            }
        }
    }

    fun updateDate(dateValue: String) {
        // Only stores the date; nothing is fetched until refreshNewsList or fetchNewsList is
        // called.
        dateSelector.dateSource?.value = dateValue
    }

    companion object {
        const val VIEW_POOL_KEY_NEWS_LIST = "view_pool_key_news_list"
    }
}
