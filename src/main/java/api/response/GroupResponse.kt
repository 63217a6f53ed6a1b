package api.response

import app.talk.TalkItem
import api2.ApiResponse
import je.a_2
import je.c_2

/**
 * Name     : GroupResponse
 * Comment  : 그룹 API 응답 객체
 */
class GroupResponse : ApiResponse() {
    /**
     * result starts as an empty TalkItem, so it is never null initially.
     */
    @a_2
    @c_2("result")
    val result = TalkItem()
}
