package app.http

import app.telemetry.RequestExecutor
import http.HttpCallback

@JvmOverloads
internal fun HttpRequest.execute(timeoutMillis: Long = 0L): HttpResponse {
    return RequestExecutor.executeBlocking(this, timeoutMillis)
}

internal fun HttpRequest.enqueue(callback: HttpCallback) {
    RequestExecutor.executeAsync(this, callback)
}
