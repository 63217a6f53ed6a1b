package request

import app.api.AdRequest
import app.api.ApiRequest
import com.naver.ads.network.DefaultResponse
import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CancellationToken

/** A request whose reply is kept as the raw body text (trackers, event logs). */
class CallerRequest(
    requestFactory: AdRequest.AdRequestFactory,
    cancellationToken: CancellationToken? = null,
    tags: Map<Any, Any> = emptyMap()
) : ApiRequest<DefaultResponse>(requestFactory, cancellationToken, tags) {
    override fun parseResponse(body: String): DefaultResponse = DefaultResponse(body)

    companion object {
        /** A request that sends [httpRequestProperties] as they are. */
        @JvmStatic
        fun create(httpRequestProperties: HttpRequestProperties): CallerRequest =
            CallerRequest(RequestFactories.HttpRequestFactory(httpRequestProperties))
    }
}
