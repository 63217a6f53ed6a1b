package response

import api2.ApiResponse
import app.contents.ContentsListHeader
import app.contents.ListItem
import app.paging.PageParams

/**
 * Data class of model for group response body
 */
class GroupBody : ApiResponse() {

    /** Group info */
    @je.a_2
    @je.c_2("group")
    var group: ContentsListHeader = ContentsListHeader()

    /** Array of group list items */
    @je.a_2
    @je.c_2("itemList")
    var itemList: ArrayList<ListItem> = ArrayList()
        /**
         * Private set blocks reassignment but not adding or removing items; group and page stay
         * publicly settable.
         */
        private set

    /** Paging info */
    @je.a_2
    @je.c_2("page")
    var page: PageParams = PageParams()
}
