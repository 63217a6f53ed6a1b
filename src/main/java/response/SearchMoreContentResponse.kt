package response

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import content.Content

/**
 * A further page of the other search result list: the list's size in pageInfo and this page.
 */
class SearchMoreContentResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: MoreResult = MoreResult()

    class MoreResult {
        @Expose
        @SerializedName("pageInfo")
        var pageInfo: SearchSection<Content> = SearchSection()

        @Expose
        @SerializedName("list")
        var list: ArrayList<Content> = ArrayList()
    }
}
