package app.telemetry

import app.api.ApiRequest
import com.naver.ads.network.DefaultResponse

/**
 * Request that sends collected logs to a log collection endpoint.
 *
 * @suppress
 */
class NeloRequest(requestFactory: NeloRequest2.NeloRequestFactory) :
    ApiRequest<DefaultResponse>(requestFactory, null) {
    /**
     * The body text is wrapped as-is into DefaultResponse; nothing is parsed here.
     */
    override fun parseResponse(body: String): DefaultResponse = DefaultResponse(body)

    companion object {
        /**
         * Creates a single request for [neloUrl] carrying [requestBody].
         *
         * @suppress
         */
        @JvmStatic
        fun create(neloUrl: String, requestBody: String): NeloRequest {
            // Each call builds a new factory, so every request carries its own URL and body.
            return NeloRequest(NeloRequest2.NeloRequestFactory(neloUrl, requestBody))
        }
    }
}
