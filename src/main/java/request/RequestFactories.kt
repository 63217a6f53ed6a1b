package request

import app.api.AdRequest
import app.api.BaseAdRequest
import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CancellationToken
import tasks.Deferred
import tasks.Tasks

/** Request factories whose requests are known up front. */
object RequestFactories {
    /** Makes requests that send the given, already built, properties (trackers, plain GETs). */
    class HttpRequestFactory(private val httpRequestProperties: HttpRequestProperties) :
        AdRequest.AdRequestFactory {
        override fun create(cancellationToken: CancellationToken?): AdRequest =
            object : BaseAdRequest(cancellationToken) {
                override val requestProperties: Deferred<HttpRequestProperties> =
                    Tasks.forResult(httpRequestProperties)
            }
    }
}
