/*
 * Holds one page of EventBanner items from the "content" key, together with the paging parameters
 * from "page".
 */
package app.model.page

import app.event.banner.EventBanner
import app.paging.PageParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageResult {

    @SerializedName("page")
    @Expose
    var page = PageParams()
        private set

    /**
     * Starts as an empty list, so a response without a "content" key yields no banners instead of
     * failing.
     */
    @SerializedName("content")
    @Expose
    var content: ArrayList<EventBanner> = ArrayList()
        private set

}
