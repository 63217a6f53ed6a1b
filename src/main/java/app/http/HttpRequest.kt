/*
 * Bundles request properties with a free-form tag map and an optional cancellation token that is
 * passed up to CancellableRequest.
 */
package app.http

import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CancellableRequest
import tasks.CancellationToken

class HttpRequest(
    val properties: HttpRequestProperties,
    val tags: Map<Any?, Any?> = emptyMap<Any?, Any?>(),
    override val cancellationToken: CancellationToken? = null
) : CancellableRequest(cancellationToken)
