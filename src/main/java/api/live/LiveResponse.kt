/*
 * Gson reply wrapper that adds a ReactionResponse under the result key to whatever ApiResponse
 * declares.
 */
package api.live

import api2.ApiResponse
import app.reaction2.ReactionResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Name     : LiveResponse
 * Comment  : 리액션 응답 객체
 */
class LiveResponse : ApiResponse() {
    /**
     * It starts as an empty ReactionResponse, so it is not null before parsing.
     */
    @Expose
    @SerializedName("result")
    val result = ReactionResponse()
}
