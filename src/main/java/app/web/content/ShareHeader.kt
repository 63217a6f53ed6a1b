package app.web.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShareHeader {

    @Expose
    @SerializedName("title")
    var title = ""

    /**
     * The header is shown by default and the share button is hidden by default.
     */
    @Expose
    @SerializedName("isHeaderVisible")
    var headerVisible = true

    @Expose
    @SerializedName("isShareBtnVisible")
    var shareBtnVisible = false
        private set
}
