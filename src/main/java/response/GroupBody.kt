package response

import api2.ApiResponse
import app.contents.ContentsListHeader
import app.contents.ListItem
import app.paging.PageParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class of model for group response body
 */
class GroupBody : ApiResponse() {

    /** Group info */
    @Expose
    @SerializedName("group")
    var group: ContentsListHeader = ContentsListHeader()

    /** Array of group list items */
    @Expose
    @SerializedName("itemList")
    var itemList: ArrayList<ListItem> = ArrayList()
        /**
         * Private set blocks reassignment but not adding or removing items; group and page stay
         * publicly settable.
         */
        private set

    /** Paging info */
    @Expose
    @SerializedName("page")
    var page: PageParams = PageParams()
}
