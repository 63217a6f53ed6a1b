/*
 * Gson model for one page of results: a Content list plus PageParams, both non-null by default and
 * settable only inside the class.
 */
package app.paging2

import app.paging.PageParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import content.Content

class PagedContent {
    @SerializedName("content")
    @Expose
    var content: ArrayList<Content> = ArrayList()
        private set

    @SerializedName("page")
    @Expose
    var page = PageParams()
        private set
}
