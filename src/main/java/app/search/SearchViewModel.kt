/*
 * Keeps the search screen's state: a loading flag, a keyword and one FaqGroup per search type,
 * matched by viewType. loadSearchResults fills the group list, and loadSearchPage fetches the next
 * page for one group, merges it and keeps the trailing loader item in place. searchWithReset first
 * marks the group so that its page starts over. Each callback writes "network_result" into the
 * Bundle before passing it to the caller's callback. The groups must be loaded before any page
 * request, because the page path indexes into searchGroups.
 */
package app.search

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.apiutil.ApiUtil
import app.faq2.FaqGroup
import app.page.PageResponse
import app.typedata.TypeData
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import faq.FaqData
import response.list.ListResponse

class SearchViewModel constructor(handle: SavedStateHandle) : BaseViewModel(handle) {

    /**
     * True while a request started here is pending; the request callbacks set it back to false.
     */
    val loadingState = MutableLiveData<Boolean>();

    val searchKeyword = MutableLiveData<String>();

    /**
     * Each group holds its items, the last search value in note, and paging state (offset,
     * totalCount) in expansion.
     */
    val searchGroups = ArrayList<FaqGroup>();

    init {
        searchKeyword.setValue("");
        loadingState.setValue(false);
        searchGroups.clear();
    }

    /**
     * Empties the groups, so a page request must follow a new loadSearchResults.
     */
    override fun releaseResources() {
        searchGroups.clear();
    }

    // A total count of -1 makes the next page request start again from the first item.
    fun resetPagination(searchType: Int): Boolean {
        try {
            var currentPosition = 0;
            for(group in searchGroups) {
                if(group.viewType == searchType) {
                    currentPosition = searchGroups.indexOf(group);
                    break;
                }
            }
            searchGroups.get(currentPosition).expansion.totalCount = -1;
            return true;
        } catch(e: Exception) {}
        return false;
    }

    /**
     * No request is sent when the reset fails, which happens when searchGroups is empty.
     */
    fun searchWithReset(id: Int,
                        callback: RequestResultCallback,
                        searchValue: String,
                        useLoading: Boolean) {
        if(resetPagination(id)) {
            loadSearchPage(id, callback, searchValue, useLoading);
        }
    }

    fun loadSearchPage(id: Int,
                       callback: RequestResultCallback,
                       searchValue: String,
                       useLoading: Boolean) {
        // Without useLoading the flag is not raised, but both callbacks still set it to false.
        if(useLoading)  loadingState.setValue(true);

        // The index is found once, before the request, and the callback captures it; it falls back
        // to 0 when no viewType matches.
        var position = 0;
        for(group in searchGroups) {
            if(group.viewType == id) {
                position = searchGroups.indexOf(group);
                break;
            }
        }
        val searchCallback = object: RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg);
                loadingState.setValue(false);
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), PageResponse::class.java);
                    data.putInt("network_result", response.code);
                    // Tells the caller which group changed.
                    data.putInt("index", position);
                    if(response.code == 200) {
                        searchGroups[position].note = searchValue;
                        // A reset is pending, so the first page replaces the old items instead of
                        // being added to them.
                        if(searchGroups[position].expansion.totalCount == -1) {
                            searchGroups[position].expansion.offset = 0;
                            searchGroups[position].items.clear();
                        }
                        searchGroups[position].expansion.totalCount = response.result.page.totalCount;
                        // Offset counts the items received so far: with a total of 25 and pages of
                        // 10, it goes 10, then 20, then 25.
                        searchGroups[position].expansion.offset += response.result.content.size;

                        // An item of view type 1000 is the trailing "load more" placeholder.
                        val items = searchGroups[position].items;
                        // The old loader is removed so that new content follows the real items.
                        // The last remaining item is then replaced by ApiUtil's FaqData conversion
                        // when that conversion is non-null.
                        if(!items.isNullOrEmpty()) {
                            if(items.get(items.size - 1).viewType == 1000) {
                                items.removeAt(items.size - 1);
                                if(!items.isNullOrEmpty()) {
                                    val lastItem = ApiUtil.getInstance().convertObject(items.get(items.size - 1), FaqData::class.java);
                                    if(lastItem != null) {
                                        items[items.size - 1] = lastItem;
                                    }
                                }
                            }
                        }
                        items.addAll(response.result.content);
                        // The loader is appended only while items remain: 20 of 25 adds it, 25 of
                        // 25 does not.
                        if(items.isNotEmpty() && items.size < searchGroups[position].expansion.totalCount) {
                            val loaderData = FaqData();
                            loaderData.viewType = 1000;
                            items.add(loaderData);
                        }
                    }
                } catch(e: Exception) {
                    // 2000000 reports a response that could not be parsed.
                    data.putInt("network_result", 2000000);
                }
                // Runs on every success path, including a non-200 code and a parse failure, so the
                // caller must check "network_result".
                callback.onRequestSuccess(requestId, data);
                loadingState.setValue(false);
            }
        }
        val offset: Int = if(searchGroups[position].expansion.totalCount == -1) 0
                            else searchGroups[position].expansion.offset;
        RequestFacade.getInstance().searchByValue(id, searchCallback, searchValue, offset);
    }

    fun loadSearchResults(id: Int, callback: RequestResultCallback) {
        // Raised unconditionally, unlike loadSearchPage.
        loadingState.setValue(true);

        val homeCallback = object: RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg);
                loadingState.setValue(false);
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), ListResponse::class.java);
                    data.putInt("network_result", response.code);
                    if(response.code == 200) {
                        // The groups are appended and the existing ones are kept, so each call
                        // adds one FaqGroup per returned TypeData.
                        for(group: TypeData in response.result) {
                            searchGroups.add(FaqGroup(group.code, group.name));
                        }
                    } else {
                        // The flag is cleared here only on a non-200 code or a parse failure;
                        // after a 200 it stays true.
                        loadingState.setValue(false);
                    }
                } catch(e: Exception) {
                    data.putInt("network_result", 2000000);
                    loadingState.setValue(false);
                }
                callback.onRequestSuccess(requestId, data);
            }
        }
        RequestFacade.getInstance().loadHomeData(id, homeCallback);
    }

}
