package api.content

import app.notice.NoticeItem
import je.Expose
import je.SerializedName

/**
 * Wraps the "content" object. It defaults to an empty NoticeItem.
 */
class ResultBody {
    @Expose
    @SerializedName("content")
    val content: NoticeItem = NoticeItem()
}
