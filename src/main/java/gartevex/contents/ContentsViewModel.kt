/*
 * Holds the state of a contents screen. That state is a flat list of Content rows, a list of
 * VodItem header themes, and LiveData for loading, filters, page and a formatted total count. The
 * list starts with fixed rows built in init, and rows loaded from the network are inserted among
 * them. Each request method calls RequestFacade or BannerManager with an anonymous
 * RequestResultCallback. That callback parses the JSON in the result Bundle with Gson, writes the
 * response code under "network_result", edits items or headerItems, and then hands the same Bundle
 * to the caller's callback. The league-list and more-items loads share paging, where a totalCount
 * of -1 means the next successful page starts over.
 */
package gartevex.contents

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.adplacement.AdPlacementResult
import app.api2.RequestFacade
import app.apiutil.ApiUtil
import app.datetime.DateTimeUtils
import app.paging.PageParams
import app.paging2.PagedResponseEnvelope
import app.ui2.RequestResultCallback
import app.vod.VodThemeResponse
import ad.request.AdConfig
import banner.BannerManager
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import content.Content
import page.model.PageResult
import provider.AdProvider
import vod.VodItem
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ContentsViewModel {

    /**
     * Set true when a request starts and false when its callback finishes; init starts it at
     * false.
     */
    val loading = MutableLiveData<Boolean>()

    val leagueValue = MutableLiveData<String>()

    val leagueId = MutableLiveData<Int>()

    var selectedIndex: Int = -1

    val selectedCard = MutableLiveData<VodItem>()

    /**
     * Page number sent with list requests; resetState sets it to 1.
     */
    val page = MutableLiveData<Int>()

    /**
     * Its source LiveData holds the chosen date as a yyyy-MM-dd string; an empty string makes
     * requestLeagueList fall back to today.
     */
    val videoTab = AdProvider("video")

    /**
     * offset counts items received since the last reset and becomes the next request's offset;
     * totalCount is the server total, or -1 before the first page after a reset.
     */
    val paging = PageParams()

    /**
     * Total count as text from formatTenThousand, set back to "0" on every list reset.
     */
    val listKey = MutableLiveData<String>()

    /**
     * Rows in display order. Rows with isFixed set survive removeNonFixedItems; loaded rows and
     * empty placeholders created here do not set it and are removed.
     */
    val items = ArrayList<Content>()

    /**
     * Filled only by requestFirstPage and kept apart from items.
     */
    val pageItems = ArrayList<Content>()

    /**
     * Filled by requestVideos, possibly followed by one extra viewType 1000 entry.
     */
    val headerItems = ArrayList<VodItem>()

    /**
     * Banner requests still outstanding, keyed by the request id given to BannerManager;
     * loadBanners reports to its caller only once this is empty.
     */
    private val pendingBanners = HashMap<Int, AdConfig>()

    /**
     * Passed unchanged to every RequestFacade and list request.
     */
    var adKey: String = ""

    var menuFilter: String = ""

    /**
     * Index where loaded rows go when no viewType 4001 row exists; init sets it to 6, the number
     * of rows added before it.
     */
    val listStartIndex: Int

    init {
        loading.setValue(false)
        // The source must exist before resetFilters runs, because its resetVideoDate writes
        // today's date into it.
        videoTab.setSource(MutableLiveData<String>(""))
        listKey.setValue("0")
        resetFilters()

        // The top banner and five fixed views fill indexes 0 to 5, which is why listStartIndex
        // ends up as 6.
        items.add(createBannerItem(35, "gartevexContentsGnb"))

        val cardsLabel = Content().apply {
            viewType = 4004
            isFixed = true
        }
        items.add(cardsLabel)

        val cardsList = Content().apply {
            viewType = 4003
            isFixed = true
        }
        items.add(cardsList)

        val periodButton = Content().apply {
            viewType = 1003
            isFixed = true
        }
        items.add(periodButton)

        val dateButton = Content().apply {
            viewType = 4005
            isFixed = true
        }
        items.add(dateButton)

        val vodTabs = Content().apply {
            viewType = 1001
            isFixed = true
        }
        items.add(vodTabs)

        // Loaded list items are inserted from here on.
        listStartIndex = items.size

        // The list banner and switcher come after the loaded rows, because loaded rows are
        // inserted ahead of them at listStartIndex.
        items.add(createBannerItem(36, "gartevexContentsList"))

        val listSwitcher = Content().apply {
            isFixed = true
            viewType = 1007
        }
        items.add(listSwitcher)
    }

    /**
     * Loads the theme list for id into headerItems. The caller's callback gets the Bundle with
     * network_result set, after which loading is cleared.
     */
    private fun requestVideos(id: Int, callback: RequestResultCallback) {
        loading.setValue(true)
        RequestFacade.getInstance().loadSportsTeamList(id, object : RequestResultCallback {

            override fun onRequestSuccess(id: Int, data: Bundle) {
                try {
                    // A missing data string or JSON that does not parse throws inside the try, and
                    // the catch then records 2000000 as the result.
                    val response = Gson().fromJson(data.getString("data"), VodThemeResponse::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        // A new theme list clears any previously selected card.
                        selectedCard.setValue(null)
                        headerItems.clear()
                        headerItems.addAll(response.getResult().getVodThemeList())
                        // With no themes, the loaded rows are dropped and one viewType 1002
                        // placeholder takes their place.
                        if (headerItems.size == 0) {
                            removeNonFixedItems()
                            val empty = Content().apply {
                                viewType = 1002
                            }
                            items.add(listStartIndex, empty)
                        } else if (headerItems.size >= 3) {
                            headerItems.add(
                                    VodItem().apply {
                                        viewType = 1000
                                        title = GartevexApplication.instance.getStringResourceByName("viewall")
                                    }
                            )
                        }
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                    loading.setValue(false)
                }
                // The caller always receives the same Bundle, whether parsing succeeded or not.
                callback.onRequestSuccess(id, data)
                loading.setValue(false)
            }

            override fun onRequestError(id: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(id, errorCode, errorMsg)
                loading.setValue(false)
            }
        }, adKey)
    }

    /**
     * Keeps only rows whose isFixed is true: the rows built in init and the banner rows that
     * replace them.
     */
    fun removeNonFixedItems() {
        items.removeIf { !it.isFixed }
    }

    /**
     * Swaps each fixed banner row, in place, for a new row from createBannerItem. This drops any
     * adConfig that an earlier loadBanners put there.
     */
    private fun replaceBanners() {
        fillPendingBanners()
        for ((_, value) in pendingBanners.entries) {
            // A match needs viewType, isFixed and the ad type, so a loaded adConfig must carry the
            // same ad type to be found again.
            val item = items.firstOrNull { it.viewType == value.viewType && it.isFixed && it.adConfig.adType.value == value.adType.value }
            if (item != null) {
                items[items.indexOf(item)] =
                        createBannerItem(value.viewType, value.adType.value)
            }
        }
    }

    /**
     * Always two entries: id 0 for the viewType 35 banner and id 1 for the viewType 36 banner.
     */
    private fun fillPendingBanners() {
        pendingBanners.clear()
        pendingBanners[0] = AdConfig().apply {
            this.viewType = 35
            adType.value = "gartevexContentsGnb"
        }
        pendingBanners[1] = AdConfig().apply {
            this.viewType = 36
            adType.value = "gartevexContentsList"
        }
    }

    /**
     * Banner rows are fixed, so list reloads and removeNonFixedItems keep them.
     */
    private fun createBannerItem(adViewType: Int, bannerDisPlayAdType: String): Content {
        return Content().apply {
            this.viewType = adViewType
            isFixed = true
            adConfig.adType.value = bannerDisPlayAdType
        }
    }

    /**
     * Resets both banner rows and requests one ad for each pending entry. Each response fills its
     * row's adConfig, and the caller's callback runs once after both requests have finished.
     */
    fun loadBanners(id: Int, callback: RequestResultCallback) {
        replaceBanners()

        val adCallback = object : RequestResultCallback {

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val result = Gson().fromJson(data.getString("bannerData"), AdPlacementResult::class.java)
                    if (result != null) {
                        // The request id is the pendingBanners key, which links the response to
                        // its banner row.
                        val pending = pendingBanners[requestId]
                        if (pending != null) {
                            val target = items.firstOrNull {
                                it.viewType == pending.viewType && it.isFixed && it.adConfig.adType.value == pending.adType.value
                            }
                            if (target != null) {
                                // Only the first placement is used. Its ad type is overwritten
                                // with the pending one so the row still matches on the next
                                // replaceBanners.
                                result.adPlacementList.firstOrNull()?.let {
                                    it.adType.value = pending.adType.value
                                    target.adConfig = it
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // no-op
                }

                // Each response removes its id whether or not it parsed. The caller is told once,
                // using the Bundle of whichever response finished last.
                pendingBanners.remove(requestId)
                if (pendingBanners.isEmpty()) {
                    callback.onRequestSuccess(id, data)
                }
            }

            // A failed banner also counts as finished. If it is the last to finish, the caller
            // sees an error even though the other banner loaded.
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                pendingBanners.remove(requestId)
                if (pendingBanners.isEmpty()) {
                    callback.onRequestError(id, errorCode, errorMsg)
                }
            }
        }

        // Loops over a copy because adCallback removes keys from pendingBanners, which would break
        // the loop if a response arrived during it.
        val copy = HashMap<Int, AdConfig>()
        copy.putAll(pendingBanners)
        for ((key, value) in copy.entries) {
            BannerManager.getInstance().requestAd(key, adCallback, value.adType.value)
        }
    }

    /**
     * Wraps a caller callback for list pages. A code-200 response updates paging and inserts its
     * content into items before the caller is told and loading is cleared.
     */
    private fun wrapPageCallback(callback: RequestResultCallback): RequestResultCallback {
        return object : RequestResultCallback {

            override fun onRequestSuccess(id: Int, data: Bundle) {
                try {
                    var startIndex = listStartIndex
                    val response = Gson().fromJson(data.getString("data"), PagedResponseEnvelope::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        // First page after a reset: the loaded rows are removed and offset
                        // restarts at 0.
                        if (paging.totalCount == -1) {
                            paging.offset = 0
                            removeNonFixedItems()
                        }

                        // New items go after the last "more" marker item, if there is one.
                        var markerIndex = -1
                        // Searching from the end finds the last 4001 row, and indexOf then gives
                        // its position in items.
                        val reversed = items.reversed()
                        for (item in reversed) {
                            if (item.viewType == 4001) {
                                markerIndex = items.indexOf(item)
                                break
                            }
                        }
                        if (markerIndex >= 0) {
                            startIndex = markerIndex + 1
                        }

                        // Runs only while fewer items have been received than the total. On the
                        // first page totalCount is still -1, so the check fails.
                        if (markerIndex >= 0 && paging.offset < paging.totalCount) {
                            val convertObject = ApiUtil.getInstance().convertObject(items.get(startIndex - 1), Content::class.java)
                            if (convertObject != null) {
                                items.set(startIndex - 1, convertObject as Content)
                            }
                        }

                        // Example: a page of 20 items with a total of 55 moves offset from 0 to 20
                        // and totalCount from -1 to 55, so the next request sends offset 20.
                        paging.offset += response.result.content.size
                        paging.totalCount = response.result.page.totalCount
                        listKey.setValue(ApiUtil.getInstance().formatTenThousand(response.result.page.totalCount.toLong()))

                        // A total of zero shows a single viewType 1002 placeholder instead of any
                        // rows.
                        if (paging.totalCount == 0) {
                            val empty = Content().apply {
                                viewType = 1002
                            }
                            items.add(startIndex, empty)
                        } else {
                            items.addAll(startIndex, response.result.content)
                        }
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(id, data)
                loading.setValue(false)
            }

            override fun onRequestError(id: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(id, errorCode, errorMsg)
                loading.setValue(false)
            }
        }
    }

    /**
     * Requests a list page for the current league filter, page and date through wrapPageCallback.
     * If the league value, league id, page or date source is null, it returns without sending a
     * request.
     */
    fun requestLeagueList(id: Int, callback: RequestResultCallback) {
        loading.setValue(true)
        val currentLeagueValue = leagueValue.value ?: return
        val currentLeagueId = leagueId.value ?: return
        val currentPage = page.value ?: return
        val dateMillis = videoTab.getSource()?.value ?: return
        // An empty stored date falls back to today's date from DateTimeUtils, or to an empty
        // string if that throws.
        val date = if (dateMillis.isEmpty()) {
            try {
                DateTimeUtils.formatTimestamp(
                        DateTimeUtils.getNowMillis(),
                        "yyyy-MM-dd"
                )
            } catch (e: Exception) {
                ""
            }
        } else {
            dateMillis
        }

        // A totalCount of -1 means no page has loaded since the reset, so the request starts at
        // offset 0.
        val offset = if (paging.totalCount == -1) 0 else paging.offset
        val callback = wrapPageCallback(callback)
        // "all" goes to loadVodList without the league value; any other value goes to
        // loadLeagueList along with it.
        if ("all" == currentLeagueValue) {
            RequestFacade.getInstance().loadVodList(
                    id,
                    callback, adKey, currentLeagueId, currentPage, date, offset
            )
        } else {
            RequestFacade.getInstance().loadLeagueList(
                    id,
                    callback,
                    adKey,
                    currentLeagueValue,
                    currentLeagueId,
                    currentPage,
                    date,
                    offset
            )
        }
    }

    /**
     * Resets all filters and then loads recommended items into pageItems rather than items.
     */
    fun requestFirstPage(id: Int, callback: RequestResultCallback) {
        loading.setValue(true)
        resetFilters()
        RequestFacade.getInstance().loadRecommendedVod(id, object : RequestResultCallback {

            override fun onRequestSuccess(id: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), PagedResponseEnvelope::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        // On code 200, pageItems is replaced with the response content.
                        clearPageItems()
                        pageItems.addAll(response.result.content)
                    } else {
                        loading.setValue(false)
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                    loading.setValue(false)
                }
                callback.onRequestSuccess(id, data)
            }

            override fun onRequestError(id: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(id, errorCode, errorMsg)
                loading.setValue(false)
            }
        }, 0, 1, adKey)
    }

    /**
     * Setting totalCount to -1 makes the next successful page clear the loaded rows and request
     * from offset 0.
     */
    fun reloadLeagueList(id: Int, callback: RequestResultCallback) {
        resetPagingState()
        requestLeagueList(id, callback)
    }

    fun fetchVideos(id: Int, callback: RequestResultCallback) {
        requestVideos(id, callback)
    }

    /**
     * Resets paging in the same way before calling requestMoreItems, so the list is rebuilt from
     * offset 0.
     */
    fun fetchMoreItems(id: Int, callback: RequestResultCallback) {
        resetPagingState()
        requestMoreItems(id, callback)
    }

    private fun resetPagingState() {
        paging.totalCount = -1
    }

    /**
     * Loads games for the selected card and page. It uses the same insert-after-marker and paging
     * logic as wrapPageCallback, but reads vodThemeContents from a PageResult.
     */
    fun requestMoreItems(id: Int, callback: RequestResultCallback) {
        loading.setValue(true)
        // Inside this object, callback still refers to the parameter, because a local val is not
        // in scope within its own initializer; so the wrapper forwards to the caller.
        val callback = object : RequestResultCallback {

            override fun onRequestSuccess(id: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), PageResult::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        if (paging.totalCount == -1) {
                            paging.offset = 0
                            removeNonFixedItems()
                        }
                        var startIndex = listStartIndex

                        // New items go after the last "more" marker item, if there is one.
                        var markerIndex = -1
                        val reversed = items.reversed()
                        for (item in reversed) {
                            if (item.viewType == 4001) {
                                markerIndex = items.indexOf(item)
                                break
                            }
                        }
                        if (markerIndex >= 0) {
                            startIndex = markerIndex + 1
                        }

                        if (markerIndex >= 0 && paging.offset < paging.totalCount) {
                            val convertObject = ApiUtil.getInstance().convertObject(items.get(startIndex - 1), Content::class.java)
                            if (convertObject != null) {
                                items.set(startIndex - 1, convertObject as Content)
                            }
                        }

                        // offset grows by the number of theme contents in this page.
                        paging.offset += response.result.vodThemeContents.content.size
                        paging.totalCount = response.result.page.totalCount
                        listKey.setValue(ApiUtil.getInstance().formatTenThousand(response.result.page.totalCount.toLong()))

                        if (paging.totalCount == 0) {
                            val empty = Content().apply {
                                viewType = 1002
                            }
                            items.add(startIndex, empty)
                        } else {
                            items.addAll(startIndex, response.result.vodThemeContents.content)
                        }
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(id, data)
                loading.setValue(false)
            }

            override fun onRequestError(id: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(id, errorCode, errorMsg)
                loading.setValue(false)
            }
        }

        val offset = if (paging.totalCount == -1) 0 else paging.offset
        // A request needs both a selected card, whose id is sent, and a page number.
        val selectedItem = selectedCard.value
        if (selectedItem != null) {
            val currentPage = page.value
            if (currentPage != null) {
                RequestFacade.getInstance().loadGameSchedule(
                        id,
                        callback,
                        adKey,
                        selectedItem.id,
                        currentPage,
                        offset
                )
                return
            }
        }

        // Without both, no request is sent, loading is cleared at once and the caller's callback
        // never runs.
        loading.setValue(false)
    }

    /**
     * Sets page to 1, resets the date, clears the themes and selection, and resets list paging; it
     * leaves items untouched.
     */
    fun resetState() {
        page.setValue(1)
        resetVideoDate()
        headerItems.clear()
        selectedCard.setValue(null)
        resetListState()
    }

    fun clearLeagueId() {
        leagueId.setValue(-1)
    }

    /**
     * A totalCount of -1 works the same as resetPagingState, and the count text goes back to "0".
     */
    fun resetListState() {
        listKey.setValue("0")
        paging.offset = 0
        paging.totalCount = -1
    }

    fun clearPageItems() {
        pageItems.clear()
    }

    /**
     * Writes today's date in the Asia/Seoul zone, as yyyy-MM-dd, into the videoTab source and then
     * calls refresh. If that throws, the source gets an empty string, which requestLeagueList
     * later replaces with today's date.
     */
    fun resetVideoDate() {
        try {
            val date = LocalDate.now(ZoneId.of("Asia/Seoul"))
            val sdf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val timeString = date.format(sdf)
            videoTab.getSource()?.setValue(timeString)
            videoTab.refresh()
        } catch (e: Exception) {
            videoTab.getSource()?.setValue("")
        }
    }

    /**
     * Acts only when no page has loaded since the last reset: it drops the loaded rows and puts
     * one viewType 1002 placeholder at listStartIndex. Otherwise it has no effect.
     */
    fun addEmptyItem() {
        if (paging.totalCount == -1) {
            paging.offset = 0
            removeNonFixedItems()
            val empty = Content().apply {
                viewType = 1002
            }
            items.add(listStartIndex, empty)
        }
    }

    fun setLeagueValue(leagueValue: String) {
        this.leagueValue.setValue(leagueValue)
    }

    /**
     * Clears the league value, pageItems and league id (set to -1), then runs resetState for page,
     * date, themes, selection and paging.
     */
    fun resetFilters() {
        setLeagueValue("")
        clearPageItems()
        clearLeagueId()
        resetState()
    }
}
