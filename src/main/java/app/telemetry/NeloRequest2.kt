/*
 * Builds a POST request with a JSON body for a given URL and a three-second timeout, wrapped as an
 * ad request whose properties are ready at once. The factory keeps the URL and body, so each
 * create call yields a new request bound to the cancellation token it is given. Callers get the
 * request properties as an already-completed Deferred, with no deferred work.
 */
package app.telemetry

import app.api.AdRequest
import app.api.BaseAdRequest
import android.net.Uri
import app.http.HttpMethod
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CancellationToken
import tasks.Deferred
import tasks.Tasks

class NeloRequest2(
    neloUrl: String,
    requestBody: String,
    cancellationToken: CancellationToken?,
) : BaseAdRequest(cancellationToken) {
    /**
     * Built once at construction, so every requestProperties read returns the same
     * already-completed task.
     */
    private val requestFuture = Tasks.forResult(
        HttpRequestProperties.Builder()
            .uri(Uri.parse(neloUrl))
            .method(HttpMethod.POST)
            .headers(
                HttpHeaders()
                    .set("Accept", "application/json;charset=UTF-8")
                    .set("Content-Type", "application/json;charset=UTF-8")
                    .set("Content-Encoding", "gzip")
            )
            .body(requestBody)
            .timeoutMillis(TIMEOUT_MS)
            .build()
    )

    override val requestProperties: Deferred<HttpRequestProperties> get() = requestFuture

    class NeloRequestFactory(
        private val neloUrl: String,
        private val requestBody: String,
    ) : AdRequest.AdRequestFactory {
        /**
         * Each call builds a fresh request, so the same URL and body can be sent again under a
         * different cancellation token.
         */
        override fun create(cancellationToken: CancellationToken?): AdRequest = NeloRequest2(
            neloUrl = neloUrl,
            requestBody = requestBody,
            cancellationToken = cancellationToken
        )
    }

    companion object {
        /**
         * Passed to timeoutMillis, so 3000 means three seconds.
         */
        private const val TIMEOUT_MS = 3000
    }
}
