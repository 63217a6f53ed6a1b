/*
 * Backs a search screen by keeping search history, hot keywords, a first-page result list and a
 * paged "more" list, and it reports each request through LiveData plus a caller's callback.
 * searchFirstPage builds suggestItemsList from one response that holds two sections.
 * requestWithType clears items and, through dispatchRequest, hands off to loadMoreSuggest or
 * loadMoreSearch, which add one section page by page. The paging object and the rows in items are
 * shared state: a totalCount of -1 means no page has loaded yet, and the next-page cursor is read
 * back from the last data row. visibleType tells the view which layout to show.
 */
package app.search3

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import response.SearchMoreContentResponse
import response.SearchMoreNewsResponse
import response.SuggestResponse
import app.api2.RequestFacade
import app.apiutil.ApiUtil
import app.model.search.SearchResponse
import app.paging.PageParams
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import model2.MainState
import app.userdata.LeagueRepository

class SearchViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    
    /**
     * Set to true when any request starts and to false after the caller's callback has run. Every
     * LiveData here is written with setValue, so the request callbacks must arrive on the main
     * thread.
     */
    val loading = MutableLiveData<Boolean>()
    val keyword = MutableLiveData<String>()
    /**
     * Set by searchFirstPage and emptied by clearKeyword. Both loadMore methods read it again for
     * each page, so later pages use the query from the last first-page search.
     */
    var lastKeyword = ""
        private set
    /**
     * Holds the number of stored history keywords, not the number of search results;
     * updateResultCount keeps it in step.
     */
    val resultCount = MutableLiveData<Int>()
    /**
     * Holds the repository's keyword list in reverse order, rebuilt by reloadHistory.
     */
    val history = ArrayList<String>()
    /**
     * Holds the rows for the two-section first-page result, rebuilt only when a searchFirstPage
     * response returns code 200.
     */
    private val suggestItemsList = ArrayList<MainState>()
    /**
     * Holds the mode last passed to requestWithType (3000 or 4001), or -1 after resetItems or
     * searchFirstPage.
     */
    private var viewType = -1
    /**
     * Holds one of the companion's SEARCH_UI_VISIBLE_TYPE_* strings and starts at the latest-word
     * layout.
     */
    val visibleType = MutableLiveData<String>()
    val suggestHasMore = MutableLiveData<Boolean>()
    val searchHasMore = MutableLiveData<Boolean>()
    /**
     * Holds the article and content totals from searchFirstPage as formatted strings; a negative
     * total is shown as "0".
     */
    val suggestTotal = MutableLiveData<String>()
    val searchTotal = MutableLiveData<String>()
    /**
     * Holds the totals reported by the latest loadMoreSuggest and loadMoreSearch pages, formatted
     * the same way.
     */
    val suggestMoreCount = MutableLiveData<String>()
    val searchMoreCount = MutableLiveData<String>()
    /**
     * Holds the rows of the paged list: a header row (5000 or 5001) followed by the data rows
     * (3000 or 4001) the loadMore methods append.
     */
    val items = ArrayList<MainState>()
    /**
     * Holds offset, the number of rows received so far, and totalCount, the server total, where -1
     * means the next response is a first page.
     */
    val paging = PageParams()
    /**
     * Starts as true and is sent along with every loadMoreSuggest request.
     */
    val hasNextPage = MutableLiveData<Boolean>()
    val searching = MutableLiveData<Boolean>()
    
    /**
     * Sets the starting values so that observers see non-null data before any request runs.
     */
    init {
        loading.setValue(false)
        keyword.setValue("")
        resultCount.setValue(0)
        visibleType.setValue(SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_LATEST_WORD)
        suggestTotal.setValue("0")
        searchTotal.setValue("0")
        suggestMoreCount.setValue("0")
        searchMoreCount.setValue("0")
        
        history.clear()
        suggestItemsList.clear()
        
        suggestHasMore.setValue(false)
        searchHasMore.setValue(false)
        hasNextPage.setValue(true)
        searching.setValue(false)
    }
    
    /**
     * Returns the live list itself, so later searches change what the caller holds.
     */
    fun getSuggestItems(): ArrayList<MainState> {
        return suggestItemsList
    }
    
    fun getViewType(): Int {
        return viewType
    }
    
    private fun setViewType(type: Int) {
        viewType = type
    }
    
    /**
     * Runs when searchFirstPage gets error 1999200. It empties the first-page result and switches
     * to the empty layout without telling the caller.
     */
    private fun clearSuggestions() {
        suggestItemsList.clear()
        suggestTotal.setValue("0")
        searchTotal.setValue("0")
        visibleType.setValue(SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_EMPTY)
    }
    
    /**
     * Starts a fresh paged list: it empties items, adds the section header, records the mode and
     * sends the first-page request.
     */
    fun requestWithType(type: Int, callback: RequestResultCallback, viewMode: Int) {
        resetItems()
        
        // For example, viewMode 3000 leaves items as [5000 header] before loadMoreSuggest runs.
        // Any other mode adds no header, and dispatchRequest then sends nothing.
        if (viewMode == 3000) {
            val state = MainState()
            state.viewType = 5000
            items.add(state)
        } else if (viewMode == 4001) {
            val state = MainState()
            state.viewType = 5001
            items.add(state)
        }
        
        setViewType(viewMode)
        dispatchRequest(type, callback, getViewType())
    }
    
    /**
     * Counts the keywords the repository holds right now.
     */
    fun updateResultCount() {
        val searchInstance = LeagueRepository.getInstance()
        val searchHistory = searchInstance.searchKeywordList
        val size = searchHistory.size
        resultCount.setValue(size)
    }
    
    /**
     * Routes a page request by mode. Because it sets totalCount to -1 each time, every call
     * through here loads page one again, not the next page.
     */
    fun dispatchRequest(type: Int, callback: RequestResultCallback, viewMode: Int) {
        paging.totalCount = -1
        
        if (viewMode == 3000) {
            loadMoreSuggest(type, callback)
        } else if (viewMode == 4001) {
            loadMoreSearch(type, callback)
        } else {
            return
        }
    }
    
    /**
     * Saves the keyword in the repository, then rebuilds history and resultCount from the stored
     * list.
     */
    fun addHistory(word: String) {
        val searchInstance = LeagueRepository.getInstance()
        searchInstance.saveKeyword(word)
        reloadHistory()
    }
    
    /**
     * Fetches hot keywords. SuggestCallback writes them into the repository and clears loading.
     */
    fun loadSuggestions(type: Int, callback: RequestResultCallback) {
        loading.setValue(true)
        
        val suggestCallback = SuggestCallback(callback, this)
        RequestFacade.getInstance().loadNoticeList(type, suggestCallback)
    }
    
    /**
     * Searches both sections at once. It stores query as lastKeyword before cleaning it, so the
     * loadMore methods clean it again on their own.
     */
    fun searchFirstPage(type: Int, callback: RequestResultCallback, query: String) {
        loading.setValue(true)
        lastKeyword = query
        
        val responseCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                // This code is handled here and never reaches the caller. Other errors are passed
                // on unchanged.
                if (errorCode == 1999200) {
                    clearSuggestions()
                } else {
                    callback.onRequestError(requestId, errorCode, errorMsg)
                }
                loading.setValue(false)
            }
            
            // Parses the body into suggestItemsList and the totals, records the result code in the
            // bundle, and then always calls the caller's onRequestSuccess, even if parsing failed.
            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val gson = Gson()
                    val jsonData = data.getString("data")
                    val suggestResponse = gson.fromJson(jsonData, SuggestResponse::class.java)
                    
                    // The caller reads network_result to see the server code. If parsing throws,
                    // the catch block writes 2000000 there instead.
                    data.putInt("network_result", suggestResponse.code)
                    
                    if (suggestResponse.code == 200) {
                        suggestItemsList.clear()
                        
                        val videoTotal = suggestResponse.result.articles
                        val videoCount = videoTotal.total
                        suggestTotal.setValue(if (videoCount < 0) "0" else ApiUtil.getInstance().formatTenThousand(videoCount.toLong()))
                        
                        val newsTotal = suggestResponse.result.contents
                        val newsCount = newsTotal.total
                        searchTotal.setValue(if (newsCount < 0) "0" else ApiUtil.getInstance().formatTenThousand(newsCount.toLong()))
                        
                        val videoList = suggestResponse.result.articles.list
                        val videoIsEmpty = videoList.isEmpty()
                        val newsList = suggestResponse.result.contents.list
                        val newsIsEmpty = newsList.isEmpty()
                        
                        // If both sections are empty, the empty layout is shown and both hasMore
                        // flags keep their earlier values.
                        if (videoIsEmpty && newsIsEmpty) {
                            visibleType.setValue(SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_EMPTY)
                        } else {
                            // Example: 2 articles and 3 contents give [5000, 3000, 3000, 1008,
                            // 5001, 4001, 4001, 4001]. With 0 articles the same contents give
                            // [5001, 4001, 4001, 4001].
                            val videoSize = videoList.size
                            if (videoSize > 0) {
                                val videoHeader = MainState()
                                videoHeader.viewType = 5000
                                suggestItemsList.add(videoHeader)
                                
                                for (video in videoList) {
                                    val videoItem = MainState()
                                    videoItem.id = video.id
                                    videoItem.viewType = 3000
                                    videoItem.primaryStore = video
                                    suggestItemsList.add(videoItem)
                                }
                            }
                            
                            // Tells the view whether to offer the article section's "more" entry,
                            // which leads to requestWithType with mode 3000.
                            suggestHasMore.setValue(videoTotal.hasMore)
                            
                            if (newsList.size > 0) {
                                // The 1008 divider goes in only when an article section comes
                                // before the content section.
                                if (videoList.size > 0) {
                                    val newsHeader = MainState()
                                    newsHeader.viewType = 1008
                                    suggestItemsList.add(newsHeader)
                                }
                                
                                val newsTrendingHeader = MainState()
                                newsTrendingHeader.viewType = 5001
                                suggestItemsList.add(newsTrendingHeader)
                                
                                for (news in newsList) {
                                    val newsItem = MainState()
                                    newsItem.id = news.id
                                    newsItem.viewType = 4001
                                    newsItem.secondaryStore = news
                                    suggestItemsList.add(newsItem)
                                }
                            }
                            
                            searchHasMore.setValue(newsTotal.hasMore)
                            visibleType.setValue(SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_SEARCH_LIST)
                        }
                    } else if (suggestResponse.code == 800001) {
                        visibleType.setValue(SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_BAN)
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                
                callback.onRequestSuccess(requestId, data)
                loading.setValue(false)
            }
        }
        
        // A new first-page search clears the recorded paging mode, but items is left as it is.
        setViewType(-1)
        
        // The query is cleaned first, so input made only of special characters counts as empty.
        val cleanQuery = ApiUtil.getInstance().removeSpecialChars(lastKeyword)
        val isEmpty = cleanQuery.length == 0
        // An empty query makes no network call. A code-200 response is built in place and passed
        // through the same success handler at once, with type as the requestId.
        if (isEmpty) {
            // 关键词为空时直接返回一个空的成功结果
            val bundle = Bundle()
            val gson = Gson()
            val emptyResponse = SuggestResponse()
            emptyResponse.code = 200
            val jsonStr = gson.toJson(emptyResponse)
            bundle.putString("data", jsonStr)
            responseCallback.onRequestSuccess(type, bundle)
        } else {
            RequestFacade.getInstance().searchVideos(type, responseCallback, cleanQuery)
        }
    }
    
    /**
     * Loads one page of the 3000-row section. When totalCount is -1 it asks from offset 0 with an
     * empty cursor; otherwise it resumes after the last 3000 row in items.
     */
    fun loadMoreSuggest(type: Int, callback: RequestResultCallback) {
        loading.setValue(true)
        
        val responseCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
                loading.setValue(false)
            }
            
            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val gson = Gson()
                    val jsonData = data.getString("data")
                    val moreNewsResponse = gson.fromJson(jsonData, SearchMoreNewsResponse::class.java)
                    
                    data.putInt("network_result", moreNewsResponse.code)
                    
                    if (moreNewsResponse.code == 200) {
                        val videoTotal = moreNewsResponse.result.pageInfo
                        val videoTotalCount = videoTotal.total
                        suggestMoreCount.setValue(if (videoTotalCount < 0) "0" else ApiUtil.getInstance().formatTenThousand(videoTotalCount.toLong()))
                        
                        // On a first page, old rows are removed but the 5000 header and any 3001
                        // rows stay, and the offset restarts at 0.
                        if (paging.totalCount == -1) {
                            paging.offset = 0
                            items.removeIf {
                                it.viewType != 5000 && it.viewType != 3001
                            }
                        }
                        
                        // Finds the position just after the last 3000 row by scanning from the
                        // end. indexOf gives the first equal element, which is this same row when
                        // no earlier row is equal to it.
                        var trendingInsertIndex = 0
                        var foundTrending = false
                        for (reversedItem in items.reversed()) {
                            if (reversedItem.viewType == 3000) {
                                trendingInsertIndex = items.indexOf(reversedItem) + 1
                                foundTrending = true
                                break
                            }
                        }
                        
                        // Runs only on later pages while offset is below the earlier total. The
                        // last existing data row is swapped in place for the result of
                        // convertObject, and a null result leaves it unchanged.
                        if (foundTrending && paging.offset < paging.totalCount) {
                            val lastItem = items[trendingInsertIndex - 1]
                            val lastVideoState = ApiUtil.getInstance().convertObject(lastItem, MainState::class.java)
                            if (lastVideoState != null) {
                                items[trendingInsertIndex - 1] = lastVideoState
                            }
                        }
                        
                        // Example: a first page of 20 rows with total 57 gives offset 20 and
                        // totalCount 57. The next call sends offset 20, and its reply brings
                        // offset to 40.
                        val newOffset = paging.offset + moreNewsResponse.result.list.size
                        paging.offset = newOffset
                        
                        // The total is overwritten on every page, so a changing server total moves
                        // the condition checked above.
                        paging.totalCount = videoTotal.total
                        
                        val videoList = moreNewsResponse.result.list
                        for (video in videoList) {
                            val videoItem = MainState()
                            videoItem.viewType = 3000
                            videoItem.id = video.id
                            videoItem.primaryStore = video
                            items.add(videoItem)
                        }
                        
                        // Switches the view to the "more" layout, but only when visibleType
                        // already holds a value.
                        val currentType = visibleType.getValue()
                        if (currentType != null && currentType != SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_SEARCH_MORE) {
                            visibleType.setValue(SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_SEARCH_MORE)
                        }
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                
                callback.onRequestSuccess(requestId, data)
                loading.setValue(false)
            }
        }
        
        // These start values are the ones a first page sends.
        var offset = 0
        var lastVideoId = 0
        var lastUpdateDate = ""
        
        // On later pages the id and createDate of the last 3000 row form the cursor. A row with no
        // primaryStore sends id 0 and an empty date.
        if (paging.totalCount != -1) {
            offset = paging.offset
            
            var lastDataItem: MainState? = null
            for (i in items.indices.reversed()) {
                val state = items[i]
                if (state.viewType == 3000) {
                    lastDataItem = state
                    break
                }
            }
            
            val video = lastDataItem?.primaryStore
            lastVideoId = if (video != null) video.id else 0
            
            if (video != null) {
                val createDate = video.createDate
                if (createDate != null) {
                    lastUpdateDate = createDate
                }
            }
        }
        
        // The request is sent only when hasNextPage holds a value.
        val hasNext = hasNextPage.getValue()
        if (hasNext != null) {
            RequestFacade.getInstance().searchPhotos(
                type,
                responseCallback,
                ApiUtil.getInstance().removeSpecialChars(lastKeyword),
                hasNext,
                offset,
                lastVideoId,
                lastUpdateDate
            )
        }
    }
    
    /**
     * Works like loadMoreSuggest but for the 4001 content rows, using secondaryStore, regDate and
     * searchByKeyword.
     */
    fun loadMoreSearch(type: Int, callback: RequestResultCallback) {
        loading.setValue(true)
        
        val responseCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
                loading.setValue(false)
            }
            
            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val gson = Gson()
                    val jsonData = data.getString("data")
                    val moreContentResponse = gson.fromJson(jsonData, SearchMoreContentResponse::class.java)
                    
                    data.putInt("network_result", moreContentResponse.code)
                    
                    if (moreContentResponse.code == 200) {
                        // Unlike loadMoreSuggest, only the 5001 header survives a first-page
                        // reset.
                        if (paging.totalCount == -1) {
                            paging.offset = 0
                            items.removeIf {
                                it.viewType != 5001
                            }
                        }
                        
                        val videoTotal = moreContentResponse.result.pageInfo
                        val videoTotalCount = videoTotal.total
                        searchMoreCount.setValue(if (videoTotalCount < 0) "0" else ApiUtil.getInstance().formatTenThousand(videoTotalCount.toLong()))
                        
                        // Finds the last 4001 row so that it can be swapped while more rows
                        // remain, as in loadMoreSuggest.
                        var trendingInsertIndex = 0
                        var foundTrending = false
                        for (reversedItem in items.reversed()) {
                            if (reversedItem.viewType == 4001) {
                                trendingInsertIndex = items.indexOf(reversedItem) + 1
                                foundTrending = true
                                break
                            }
                        }
                        
                        if (foundTrending && paging.offset < paging.totalCount) {
                            val lastItem = items[trendingInsertIndex - 1]
                            val lastVideoState = ApiUtil.getInstance().convertObject(lastItem, MainState::class.java)
                            if (lastVideoState != null) {
                                items[trendingInsertIndex - 1] = lastVideoState
                            }
                        }
                        
                        // Example: an offset of 40 and a page of 10 rows give 40 + 10 = 50.
                        val newOffset = paging.offset + moreContentResponse.result.list.size
                        paging.offset = newOffset
                        
                        paging.totalCount = videoTotal.total
                        
                        val videoList = moreContentResponse.result.list
                        for (content in videoList) {
                            val contentItem = MainState()
                            contentItem.viewType = 4001
                            contentItem.id = content.id
                            contentItem.secondaryStore = content
                            items.add(contentItem)
                        }
                        
                        val currentType = visibleType.getValue()
                        if (currentType != null && currentType != SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_SEARCH_MORE) {
                            visibleType.setValue(SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_SEARCH_MORE)
                        }
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                
                callback.onRequestSuccess(requestId, data)
                loading.setValue(false)
            }
        }
        
        // Cursor for the next page, taken from the last 4001 row once a page has loaded.
        var offset = 0
        var lastVideoId = 0
        var lastRegDate = ""
        
        // On later pages the id and regDate of the last 4001 row form the cursor. A row with no
        // secondaryStore sends id 0 and an empty date.
        if (paging.totalCount != -1) {
            offset = paging.offset
            
            var lastDataItem: MainState? = null
            for (i in items.indices.reversed()) {
                val state = items[i]
                if (state.viewType == 4001) {
                    lastDataItem = state
                    break
                }
            }
            
            val content = lastDataItem?.secondaryStore
            lastVideoId = if (content != null) content.id else 0
            
            if (content != null) {
                val regDate = content.regDate
                if (regDate != null) {
                    lastRegDate = regDate
                }
            }
        }
        
        // Unlike searchPhotos, this call does not depend on hasNextPage.
        RequestFacade.getInstance().searchByKeyword(
            type,
            responseCallback,
            ApiUtil.getInstance().removeSpecialChars(lastKeyword),
            offset,
            lastVideoId,
            lastRegDate
        )
    }
    
    /**
     * Leaves paging unchanged. dispatchRequest resets totalCount afterward when it goes through
     * requestWithType.
     */
    fun resetItems() {
        setViewType(-1)
        items.clear()
    }
    
    /**
     * Leaves suggestItemsList and items as they are; only the layout returns to the latest-word
     * view.
     */
    fun clearKeyword() {
        lastKeyword = ""
        visibleType.setValue(SearchViewModel.Companion.SEARCH_UI_VISIBLE_TYPE_LATEST_WORD)
    }
    
    override fun releaseResources() {
    }
    
    /**
     * Clears the stored keywords, then rebuilds history, which leaves it empty and resultCount at
     * 0.
     */
    fun clearHistory() {
        val searchInstance = LeagueRepository.getInstance()
        searchInstance.clearSearchHistory()
        reloadHistory()
    }
    
    /**
     * Rebuilds history in reverse stored order, so the last keyword saved comes first when
     * saveKeyword appends, and then refreshes resultCount.
     */
    fun reloadHistory() {
        history.clear()
        
        val searchInstance = LeagueRepository.getInstance()
        val searchHistory = searchInstance.searchKeywordList
        
        for (item in searchHistory.reversed()) {
            history.add(item)
        }
        
        updateResultCount()
    }
    
    /**
     * Holds the values that visibleType takes, one for each layout the view can show.
     */
    companion object {
        const val SEARCH_UI_VISIBLE_TYPE_SEARCH_LIST = "search_ui_visible_type_search_list"
        const val SEARCH_UI_VISIBLE_TYPE_BAN = "search_ui_visible_type_ban"
        const val SEARCH_UI_VISIBLE_TYPE_LATEST_WORD = "search_ui_visible_type_latest_word"
        const val SEARCH_UI_VISIBLE_TYPE_EMPTY = "search_ui_visible_type_empty"
        const val SEARCH_UI_VISIBLE_TYPE_SEARCH_MORE = "search_ui_visible_type_search_more"
    }
    
    /**
     * Handles the hot-keyword reply for loadSuggestions. It keeps the ViewModel so that it can
     * clear loading after the caller's callback runs.
     */
    class SuggestCallback(
        private val callback: RequestResultCallback,
        private val viewModel: SearchViewModel
    ) : RequestResultCallback {
        
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
            viewModel.loading.setValue(false)
        }
        
        /**
         * Records the result code, or 2000000 on any failure, and always forwards the reply to the
         * caller as a success.
         */
        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val gson = Gson()
                val jsonData = data.getString("data")
                val searchResponse = gson.fromJson(jsonData, SearchResponse::class.java)
                
                data.putInt("network_result", searchResponse.code)
                
                if (searchResponse.code == 200) {
                    val searchInstance = LeagueRepository.getInstance()
                    // The shared hot keyword list is replaced only on code 200; on any other code
                    // or a failure, the old keywords stay.
                    searchInstance.hotKeywords.clear()
                    searchInstance.hotKeywords.addAll(searchResponse.result.search)
                }
            } catch (e: Exception) {
                data.putInt("network_result", 2000000)
            }
            
            callback.onRequestSuccess(requestId, data)
            viewModel.loading.setValue(false)
        }
    }
}
