/*
 * One page of FAQ entries plus its paging parameters; both start empty, so a payload lacking
 * either key still gives default page params and no entries.
 */
package app.page

import app.paging.PageParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import faq.FaqData

class PageResult {
    @Expose
    @SerializedName("page")
    var page: PageParams = PageParams()
        private set

    @Expose
    @SerializedName("content")
    var content: ArrayList<FaqData> = arrayListOf()
        private set
}
