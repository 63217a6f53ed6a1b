/*
 * Paging window sent as an offset and a limit, which defaults to 20.
 */
package app.paging

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageParams {
    @Expose
    @SerializedName("offset")
    var offset: Int = 0

    @Expose
    @SerializedName("limit")
    var limit: Int = 20

    /**
     * Starts at -1, a value that no real count can take.
     */
    @Expose
    @SerializedName("totalCount")
    var totalCount: Int = -1
}
