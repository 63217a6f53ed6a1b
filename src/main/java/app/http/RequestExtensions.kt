/*
 * Adds blocking and callback-based execution to HttpRequest by handing the request to
 * RequestExecutor.
 */
package app.http

import app.telemetry.RequestExecutor

@JvmOverloads
internal fun HttpRequest.execute(timeoutMillis: Long = 0L): HttpResponse {
    return RequestExecutor.executeBlocking(this, timeoutMillis)
}

internal fun HttpRequest.enqueue(callback: http.HttpCallback) {
    RequestExecutor.executeAsync(this, callback)
}
