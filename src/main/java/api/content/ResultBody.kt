/*
 * Gson body holding a single NoticeItem under the content key.
 */
package api.content

import app.notice.NoticeItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultBody {
    @Expose
    @SerializedName("content")
    val content: NoticeItem = NoticeItem()
}
