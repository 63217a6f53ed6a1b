package api.response

import app.talk.TalkItem
import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Name     : GroupResponse
 * Comment  : 그룹 API 응답 객체
 */
class GroupResponse : ApiResponse() {
    /**
     * result starts as an empty TalkItem, so it is never null initially.
     */
    @Expose
    @SerializedName("result")
    val result = TalkItem()
}
