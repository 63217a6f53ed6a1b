/*
 * Requests a video schedule: the factory, cancellation token and tags go straight to ApiRequest,
 * and the body is parsed as JSON.
 */
package com.naver.gfpsdk.internal

import app.api.ApiRequest
import com.naver.gfpsdk.VideoScheduleResponse
import tasks.CancellationToken
import org.json.JSONException
import org.json.JSONObject

/**
 * 동영상 스케줄 요청 담당 API 호출
 */
class VideoScheduleRequest(
    requestFactory: VideoScheduleRequest2.VideoScheduleRequestFactory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : ApiRequest<VideoScheduleResponse>(requestFactory, cancellationToken, tags) {

    /**
     * A malformed body throws JSONException, and a null result from VideoScheduleResponse.parse
     * throws NullPointerException.
     */
    @Throws(JSONException::class)
    override fun parseResponse(body: String): VideoScheduleResponse {
        return VideoScheduleResponse.parse(JSONObject(body))!!
    }
}
