/*
 * Gson target for a paged result, holding the page parameters plus a list of PollData items. Both
 * are created empty up front, so the getters always return an object.
 */
package poll.response

import app.paging.PageParams
import poll.PollData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentResult {

    @Expose
    @SerializedName("page")
    private var page : PageParams = PageParams()

    @Expose
    @SerializedName("content")
    private var content : ArrayList<PollData> = ArrayList()


    fun getContent():ArrayList<PollData>{
        return content
    }

    fun getPage():PageParams{
        return page
    }
}
