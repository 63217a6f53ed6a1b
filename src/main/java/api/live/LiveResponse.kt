package api.live

import api2.ApiResponse
import app.reaction2.ReactionResponse
import je.a_2
import je.c_2

/**
 * Name     : LiveResponse
 * Comment  : 리액션 응답 객체
 */
class LiveResponse : ApiResponse() {
    /**
     * result defaults to an empty ReactionResponse instance rather than null.
     */
    @a_2
    @c_2("result")
    val result = ReactionResponse()
}
