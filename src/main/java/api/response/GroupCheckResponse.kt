package api.response

import app.talk.TalkItem
import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Name     : GroupCheckResponse
 * Comment  : 그룹 확인 API 응답 객체
 */
class GroupCheckResponse : ApiResponse() {
    /**
     * result defaults to an empty TalkItem instance rather than null.
     */
    @Expose
    @SerializedName("result")
    val result = TalkItem()
}
