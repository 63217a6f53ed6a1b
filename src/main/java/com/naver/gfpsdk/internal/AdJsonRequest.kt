/*
 * Parses an ad call's JSON response body into an AdCallResponse, acting as the parse step of an
 * ApiRequest.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.internal.AdCallRequest.AdCallRequestFactory
import app.api.ApiRequest
import org.json.JSONException
import org.json.JSONObject
import tasks.CancellationToken

class AdJsonRequest(
    requestFactory: AdCallRequestFactory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : ApiRequest<AdCallResponse>(requestFactory, cancellationToken, tags) {
    @Throws(JSONException::class)
    override fun parseResponse(body: String): AdCallResponse {
        // JSONObject throws JSONException when the body is not a JSON object.
        return AdCallResponse.fromJson(JSONObject(body))!!
    }
}
