package response

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import content.Content
import model.NewsArticle

/**
 * GET /search/v1/result: the first page of both result lists for a keyword.
 */
class SuggestResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: SuggestResult = SuggestResult()

    class SuggestResult {
        @Expose
        @SerializedName("articles")
        var articles: SearchSection<NewsArticle> = SearchSection()

        @Expose
        @SerializedName("contents")
        var contents: SearchSection<Content> = SearchSection()
    }
}

/** One result list: how many there are in all, whether more follow, and this page. */
class SearchSection<T> {
    @Expose
    @SerializedName("total")
    var total: Int = 0

    @Expose
    @SerializedName("hasMore")
    var hasMore: Boolean = false

    @Expose
    @SerializedName("list")
    var list: ArrayList<T> = ArrayList()
}
