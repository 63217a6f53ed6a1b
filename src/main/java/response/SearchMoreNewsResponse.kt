package response

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.NewsArticle

/**
 * A further page of one search result list (GET /search/v1/result/news): the list's size in
 * pageInfo and this page.
 */
class SearchMoreNewsResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: MoreResult = MoreResult()

    class MoreResult {
        @Expose
        @SerializedName("pageInfo")
        var pageInfo: SearchSection<NewsArticle> = SearchSection()

        @Expose
        @SerializedName("list")
        var list: ArrayList<NewsArticle> = ArrayList()
    }
}
