package request

import app.api.AdRequest
import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CancellationToken
import tasks.Deferred
import tasks.Tasks

/**
 * Request factories for calls whose HTTP properties are known up front.
 */
object RequestFactories {
    /** Makes requests that send the given properties as they are. */
    class HttpRequestFactory(private val httpRequestProperties: HttpRequestProperties) : AdRequest.AdRequestFactory {
        override fun create(cancellationToken: CancellationToken?): AdRequest = object : AdRequest {
            override val cancellationToken: CancellationToken? = cancellationToken
            override val requestProperties: Deferred<HttpRequestProperties> = Tasks.forResult(httpRequestProperties)
        }
    }
}
