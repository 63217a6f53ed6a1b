/*
 * Request whose response body is parsed as a JSON object into an InitializationResponse.
 */
package com.naver.gfpsdk.internal

import app.api.AdRequest
import app.api.ApiRequest
import org.json.JSONObject
import tasks.CancellationToken

class JsonResponseRequest(
    requestFactory: AdRequest.AdRequestFactory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : ApiRequest<InitializationResponse>(requestFactory, cancellationToken, tags) {
    override fun parseResponse(body: String): InitializationResponse {
        // A malformed body makes JSONObject throw, and a null result from fromJson makes !! throw.
        return InitializationResponse.fromJson(JSONObject(body))!!
    }
}
