package app.api

import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CancellationToken
import tasks.Deferred

/**
 * One HTTP call of the ad SDK: the properties it sends, ready once [requestProperties] completes.
 */
interface AdRequest {
    val cancellationToken: CancellationToken?

    val requestProperties: Deferred<HttpRequestProperties>

    /** Builds a fresh request, bound to the token, each time an [ApiRequest] runs. */
    interface AdRequestFactory {
        fun create(cancellationToken: CancellationToken?): AdRequest
    }
}
