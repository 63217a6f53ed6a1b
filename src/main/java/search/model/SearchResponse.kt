/*
 * Holds one page of search results: the Content list from "search" and the paging values from
 * "page", both empty when absent.
 */
package search.model

import app.paging.PageParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import content.Content
import java.util.ArrayList

class SearchResponse {

    @SerializedName("search")
    @Expose
    var search: ArrayList<Content> = ArrayList()
        private set

    @SerializedName("page")
    @Expose
    var page: PageParams = PageParams()
        private set
}
