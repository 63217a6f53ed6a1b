package api.response

import app.talk.TalkItem
import api2.ApiResponse
import je.a_2
import je.c_2

/**
 * Name     : GroupCheckResponse
 * Comment  : 그룹 확인 API 응답 객체
 */
class GroupCheckResponse : ApiResponse() {
    /**
     * result defaults to an empty TalkItem instance rather than null.
     */
    @a_2
    @c_2("result")
    val result = TalkItem()
}
