/*
 * Gson model of a paged notice list: paging info plus notice items. Both default to empty objects
 * and are read-only outside the class.
 */
package notice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.notice.NoticeItem
import app.paging.PageParams

class NoticeData {
    @Expose
    @SerializedName("page")
    var page: PageParams = PageParams()
        private set

    @Expose
    @SerializedName("content")
    var content: ArrayList<NoticeItem> = ArrayList()
        private set
}
