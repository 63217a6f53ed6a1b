/*
 * Two entry points share one blocking pipeline in call: the callback form runs it on the
 * background executor and posts every callback to the UI executor, while the no-argument form runs
 * it on the caller's thread. call awaits the request properties from the factory, builds an
 * HttpRequest, and passes it to send, which does the HttpURLConnection exchange and buffers the
 * whole body. Back in call, the response is checked for an error status and then parsed. state and
 * the cancellation token are the only shared state, and the token is polled between steps rather
 * than interrupting I/O.
 */
package app.api

import app.http.BufferedHttpResponse
import app.http.HttpRequest
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CancellationToken
import tasks.Tasks
import tasks.ThreadExecutors
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

/**
 * Runs one HTTP call made by [requestFactory] over HttpURLConnection and parses the body with
 * [parseResponse]. Error statuses fail with [ServerException], unparsable bodies with
 * [ParseFailureException], a cancelled token with CancellationException.
 */
abstract class ApiRequest<T>(
    private val requestFactory: AdRequest.AdRequestFactory,
    private val cancellationToken: CancellationToken?,
    private val tags: Map<Any, Any> = emptyMap()
) {
    /**
     * Only call moves this: RUNNING on entry and FINISHED in its finally block, so failures and
     * cancellations also end at FINISHED; volatile lets the main thread read what the background
     * thread wrote.
     */
    @Volatile
    var state: RequestState = RequestState.READY
        private set

    abstract fun parseResponse(body: String): T

    /** Runs the call on a background thread; [callback] is told on the main thread. */
    fun execute(callback: ApiCallback<T>) {
        ThreadExecutors.BACKGROUND_EXECUTOR.execute {
            // onRequest is posted rather than called, so the callback sees the request on the main
            // thread while the call goes on; runCatching keeps any throwable, cancellation
            // included, for the fold below.
            val outcome = runCatching { call { request -> post { callback.onRequest(request) } } }
            post {
                outcome.fold(
                    { callback.onSuccess(this, it) },
                    { callback.onFailure(this, it as? Exception ?: RuntimeException(it)) }
                )
            }
        }
    }

    /** Runs the call on the calling thread, which must not be the main one. */
    @Throws(Exception::class)
    fun execute(): CallerResponse<T> = call {}

    private fun post(action: () -> Unit) = ThreadExecutors.UI_THREAD_EXECUTOR.execute(action)

    private fun call(onRequest: (HttpRequest) -> Unit): CallerResponse<T> {
        state = RequestState.RUNNING
        try {
            checkCanceled()
            // Blocks until the factory's task completes; a null result becomes an IOException and
            // goes down the failure path.
            val properties = Tasks.await(requestFactory.create(cancellationToken).requestProperties)
                ?: throw IOException("No request properties.")
            checkCanceled()
            // The tags are copied into a fresh HashMap, so the request does not share the
            // constructor's map.
            val request = HttpRequest(properties, HashMap<Any?, Any?>(tags), cancellationToken)
            onRequest(request)
            val response = send(request)
            checkCanceled()
            // The body is read before the status check so a ServerException can carry the error
            // body; error bodies never reach parseResponse.
            val body = response.getBodyAsString()
            if (!response.isSuccessful) {
                throw ServerException(response.statusCode, body)
            }
            // Any exception from the subclass parser is wrapped, so callers see
            // ParseFailureException rather than the parser's own type.
            val parsed = try {
                parseResponse(body)
            } catch (e: Exception) {
                throw ParseFailureException(e)
            }
            return CallerResponse(response, parsed)
        } finally {
            state = RequestState.FINISHED
        }
    }

    private fun checkCanceled() {
        // A null token is never cancelled.
        if (cancellationToken?.isCancellationRequested == true) {
            throw CancellationException("Request was canceled.")
        }
    }

    private fun send(request: HttpRequest): BufferedHttpResponse {
        val properties: HttpRequestProperties = request.properties
        val connection = properties.url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = properties.method.name
            connection.connectTimeout = properties.connectTimeoutMillis
            connection.readTimeout = properties.readTimeoutMillis
            connection.instanceFollowRedirects = properties.followRedirects
            // Headers with a null value are skipped rather than sent empty.
            properties.headers.forEach { header -> header.value?.let { connection.setRequestProperty(header.name, it) } }
            // Only a non-null body switches the connection to output; the stream is closed by use
            // after the write.
            properties.body?.let { body ->
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            // Reading responseCode is what sends the request and waits for the status line.
            val statusCode = connection.responseCode
            val headers = HttpHeaders()
            connection.headerFields.forEach { (name, values) ->
                if (name != null) headers.set(name, values.joinToString(","))
            }
            // A 404 is read from errorStream and a 200 or an unfollowed 302 from inputStream; a
            // null stream yields an empty body instead of failing.
            val stream = if (statusCode >= 400) connection.errorStream else connection.inputStream
            val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
            return BufferedHttpResponse(request, statusCode, headers, bytes)
        } finally {
            // Runs on success and on any exception, so the connection is released either way.
            connection.disconnect()
        }
    }

    interface ApiCallback<T> {
        /** The raw request about to be sent. */
        fun onRequest(rawRequest: HttpRequest) {}

        fun onSuccess(caller: ApiRequest<T>, response: CallerResponse<T>)

        fun onFailure(caller: ApiRequest<T>, exception: Exception)
    }
}
