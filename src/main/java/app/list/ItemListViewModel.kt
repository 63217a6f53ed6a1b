/*
 * Loads a list of match summaries through RequestFacade and parses the JSON string under the
 * "data" key into SearchResultList. It then refills items in place. loading is set before the
 * request and cleared on both outcomes, and the caller gets the same Bundle back with
 * network_result added.
 */
package app.list

import android.os.Bundle
import app.api2.RequestFacade
import app.ui2.RequestResultCallback
import com.google.gson.Gson
import home.HomeBaseViewModel
import livematch.MatchCardBinder
import match.MatchSummary
import search.model2.SearchResultList

class ItemListViewModel : HomeBaseViewModel() {
    private val items = ArrayList<MatchSummary>()

    init {
        items.clear()
    }

    /**
     * Returns the backing list itself rather than a copy, so callers see every later refill.
     */
    fun getItems(): ArrayList<MatchSummary> {
        return items
    }

    fun requestList(requestId: Int, result: RequestResultCallback) {
        loading.setValue(true)
        RequestFacade.getInstance().loadLoginState(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                result.onRequestError(requestId, errorCode, errorMsg)
                loading.setValue(false)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val searchResult = data.getString("data")
                    val gson = Gson()
                    val results = gson.fromJson(searchResult, SearchResultList::class.java)
                    data.putInt("network_result", results.code)
                    // Only code 200 replaces the items. Any other code keeps the previous list,
                    // while network_result still carries that code.
                    if (results.code == 200) {
                        items.clear()
                        results.results.forEach {
                            MatchCardBinder.copyFromCachedItem(it)
                            items.add(it)
                        }
                    }
                } catch (e: Exception) {
                    // response could not be parsed
                    data.putInt("network_result", 2000000)
                }
                // On success, loading is cleared before the callback; on error, after it. A
                // response that fails to parse still reaches onRequestSuccess, so callers must
                // check network_result.
                loading.setValue(false)
                result.onRequestSuccess(requestId, data)
            }
        })

    }
}
