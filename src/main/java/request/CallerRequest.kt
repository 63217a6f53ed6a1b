package request

import app.api.AdRequest
import app.api.ApiRequest
import tasks.CancellationToken

/**
 * A plain HTTP call of the ad SDK whose answer is the response body as it came.
 */
class CallerRequest(
    requestFactory: AdRequest.AdRequestFactory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : ApiRequest<String>(requestFactory, cancellationToken, tags) {
    override fun parseResponse(body: String): String = body
}
