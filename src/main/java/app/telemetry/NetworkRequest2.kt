/*
 * Runs one HTTP request as a task and turns the reply into an HttpResponse. execute records a
 * request breadcrumb, then calls openConnectionFollowingRedirects, which follows 301 and 302
 * replies itself when followRedirects is true. Next, buildResponse reads the status and headers
 * and wraps the body in a stream. The result is streamed or buffered depending on streamResponse.
 * The last built response is kept in currentResponse so that a failure in execute or handleFailure
 * can close it. ConnectionInputStream ties closing the body to disconnecting the connection.
 */
package app.telemetry

import android.net.Uri
import app.breadcrumbs.Breadcrumb
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import app.nas.common.Preconditions
import ads.diagnostics.DiagnosticsReporter
import error.ErrorType
import app.http.AsyncHttpResponse
import app.http.BufferedHttpResponse
import http.HttpCallback
import app.http.HttpMethod
import app.http.HttpRequest
import app.http.HttpResponse
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.zip.GZIPOutputStream
import tasks.TaskQueue
import tasks.TaskRequest

/**
 * Runs an HTTP request over [HttpURLConnection], following redirects itself when the request asks for it.
 */
class NetworkRequest2(
    deferredQueue: TaskQueue,
    private val request: HttpRequest,
    callback: HttpCallback? = null,
) : TaskRequest<HttpResponse>(deferredQueue, request, callback) {

    @Throws(IOException::class)
    override fun execute(): HttpResponse {
        val requestProperties = request.properties
        NeloReporter.getHubInstance().addBreadcrumb(Breadcrumb("network", "http.request", requestProperties.toBreadcrumbData()))
        return try {
            buildResponse(
                openConnectionFollowingRedirects(requestProperties),
                requestProperties
            )
        } catch (exception: Exception) {
            // Whatever response is held in currentResponse is closed before the exception reaches
            // the task machinery.
            currentResponse?.close()
            throw exception
        }
    }

    override fun handleFailure(exception: Exception) {
        // log and report exception
        val requestProperties = runCatching { Preconditions.checkNotNull(request.properties) }.getOrNull()
        val errorDetails = requestProperties?.toBreadcrumbData()?.plus("errorMessage" to exception.message) ?: mapOf("errorMessage" to exception.message)
        NeloReporter.getHubInstance().addBreadcrumb(Breadcrumb("network", "http.failure", errorDetails))
        currentResponse?.close()
        // Cancellation is never reported.
        requestProperties?.takeIf {
            exception !is CancellationException
        }?.let {
            DiagnosticsReporter.reportErrorLog(
                ErrorType.NETWORK_ERROR, exception, REQUEST_SOURCE_KEY to it.uri.toString()
            )
        }
    }

    @Throws(IOException::class)
    fun openConnectionFollowingRedirects(requestProperties: HttpRequestProperties): HttpURLConnection {
        // Redirects are followed here only when followRedirects is true. In that case openConnection turns off
        // the platform's own following.
        if (requestProperties.followRedirects) {
            // redirectCount is checked before each connection opens, so with MAX_REDIRECTS 20 the
            // count reaches 21 after 21 redirects, and the next pass throws "Too many redirects:
            // 21."
            var redirectCount = 0
            var properties = requestProperties
            do {
                if (redirectCount > MAX_REDIRECTS) {
                    throw IOException("Too many redirects: $redirectCount.")
                }
                val connection = openConnection(properties)
                val responseCode = try {
                    connection.getResponseCode()
                } catch (e: IOException) {
                    // The caller never receives this connection, so it is disconnected here before
                    // rethrowing.
                    connection.disconnect()
                    throw e
                }
                // Only 301 and 302 are followed; any other status, including other 3xx codes, is
                // returned as the final connection.
                if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    val location = connection.getHeaderField("Location")
                    connection.disconnect()
                    if (location == null || location.isBlank()) {
                        throw IllegalStateException("Redirect location is blank.")
                    }
                    properties = properties.copy(uri = Uri.parse(URL(URL(properties.uri.toString()), location).toString()))
                    redirectCount++
                } else {
                    return connection
                }
            } while (true)
        } else {
            return openConnection(requestProperties)
        }
    }

    @Throws(IOException::class)
    fun openConnection(requestProperties: HttpRequestProperties): HttpURLConnection {
        val url = requestProperties.uri
        val connection = FirebasePerfUrlConnection.instrument(URL(url.toString()).openConnection()) as HttpURLConnection
        return try {
            connection.connectTimeout = requestProperties.connectTimeoutMillis
            connection.readTimeout = requestProperties.readTimeoutMillis
            connection.doInput = true
            // This must stay the inverse of followRedirects. If the platform followed redirects, the loop
            // would never see 301 or 302.
            connection.instanceFollowRedirects = !requestProperties.followRedirects
            for (entry in requestProperties.headers) {
                connection.addRequestProperty(entry.name, entry.value)
            }
            val httpMethod: HttpMethod = requestProperties.method
            connection.requestMethod = httpMethod.name
            // A body is written only for POST; for other methods the body is ignored even when it
            // is set.
            if (HttpMethod.POST === httpMethod) {
                val bytes: ByteArray? = requestProperties.body
                if (bytes != null) {
                    connection.doOutput = true
                    val os = connection.getOutputStream()
                    if (os != null) {
                        // The body is compressed here only when the request's own Content-Encoding
                        // header says gzip, compared case-insensitively.
                        val isGzip: Boolean = "gzip".equals(
                            requestProperties.headers["Content-Encoding"],
                            ignoreCase = true
                        )
                        if (isGzip) {
                            // The third argument enables sync flush; use closes the gzip stream,
                            // which writes the trailer and also closes the connection's output
                            // stream.
                            GZIPOutputStream(os, BUFFER_SIZE, true).use { gzipOutputStream ->
                                gzipOutputStream.write(
                                    bytes
                                )
                                gzipOutputStream.flush()
                            }
                        } else {
                            os.use { outputStream -> outputStream.write(bytes) }
                        }
                    }
                }
            }
            connection
        } catch (e: Throwable) {
            connection.disconnect()
            throw e
        }
    }

    @Throws(IOException::class)
    fun buildResponse(
        connection: HttpURLConnection,
        requestProperties: HttpRequestProperties
    ): HttpResponse {
        return try {
            val responseCode = connection.getResponseCode()
            // A code of -1 means no valid HTTP status could be parsed.
            if (responseCode == -1) {
                throw IOException("Retrieval of HTTP response code failed. HttpUrlConnection#getResponseCode() returned -1")
            }
            val headers = HttpHeaders().apply {
                for (entry in connection.getHeaderFields().entries) {
                    // HttpURLConnection reports the status line under a null key, which is
                    // skipped; repeated values are joined, e.g. ["a", "b"] becomes "a, b".
                    if (entry.key != null && !entry.key.isBlank()) {
                        val valueString: String =
                            entry.value?.joinToString(", ") ?: ""
                        set(entry.key, valueString)
                    }
                }
            }
            // The body stream is opened only for codes of 200 and up, other than 204 and 304; for
            // those two codes and any code below 200, the connection is dropped at once and an
            // empty body is used.
            val input = if (responseCode != HttpURLConnection.HTTP_NO_CONTENT && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED && responseCode >= HttpURLConnection.HTTP_OK) {
                ConnectionInputStream(connection)
            } else {
                connection.disconnect()
                ByteArrayInputStream(ByteArray(0))
            }
            val serverResponse = AsyncHttpResponse(request, responseCode, headers, input)
            // When streamResponse is true, the stream is handed over without BufferedHttpResponse.
            val response: HttpResponse = if (requestProperties.streamResponse) {
                serverResponse
            } else {
                BufferedHttpResponse(serverResponse)
            }
            // This is recorded so that execute and handleFailure can close it if a later step
            // fails.
            currentResponse = response
            response
        } catch (e: Throwable) {
            connection.disconnect()
            throw e
        }
    }

    private var currentResponse: HttpResponse? = null
    override fun logResponse(response: HttpResponse) {
        val responseDetails = mutableMapOf<String, Any?>().apply {
            this["statusCode"] = response.statusCode
            this["headers"] = response.headers
            // Only buffered responses add their body, so a streamed response is never read here.
            if (response is BufferedHttpResponse) {
                this["body"] = response.getBodyAsString()
            }
        }
        NeloReporter.getHubInstance().addBreadcrumb(Breadcrumb("network", "http.response", request.properties.toBreadcrumbData() + responseDetails))
    }

    /**
     * Closing this stream also disconnects its connection, so the response owner releases both
     * with one close.
     */
    class ConnectionInputStream(private val conn: HttpURLConnection) :
        FilterInputStream(openStream(conn)) {
        @Throws(IOException::class)
        override fun close() {
            super.close()
            conn.disconnect()
        }
    }

    companion object {
        const val MAX_REDIRECTS: Int = 20
        const val BUFFER_SIZE: Int = 4096
        const val REQUEST_SOURCE_KEY: String = "requestSource"

        /** What a breadcrumb tells of a request: its method, address and headers. */
        private fun HttpRequestProperties.toBreadcrumbData(): Map<String, Any?> =
            mapOf("method" to method.name, "url" to uri.toString(), "headers" to headers.toString())

        /**
         * getInputStream throws for error statuses, so the error stream is read instead; when
         * there is none, an empty stream stands in.
         */
        private fun openStream(conn: HttpURLConnection): InputStream {
            return try {
                conn.getInputStream()
            } catch (ex: IOException) {
                conn.getErrorStream() ?: ByteArrayInputStream(ByteArray(0))
            }
        }
    }
}
