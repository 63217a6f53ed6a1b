package com.naver.ads.network.raw

import android.net.Uri
import app.http.HttpMethod
import org.json.JSONObject
import java.net.URL

/**
 * What one HTTP request sends: address, method, headers, body and timeouts. Built with
 * [Builder]; copy(uri) keeps everything else for a redirect.
 */
data class HttpRequestProperties(
    val uri: Uri,
    val method: HttpMethod = HttpMethod.GET,
    val headers: HttpHeaders = HttpHeaders(),
    val body: ByteArray? = null,
    val connectTimeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS,
    val readTimeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS,
    /** Redirects are followed by the caller, also across http and https. */
    val followRedirects: Boolean = true,
    /** The response body is handed over as a stream instead of being read at once. */
    val streamResponse: Boolean = false,
) {
    val url: URL get() = URL(uri.toString())

    /** A one-line description for logs and breadcrumbs. */
    fun describe(): String = "${method.name} $uri"

    class Builder {
        private var uri: Uri? = null
        private var method = HttpMethod.GET
        private var headers = HttpHeaders()
        private var body: ByteArray? = null
        private var connectTimeoutMillis = DEFAULT_TIMEOUT_MILLIS
        private var readTimeoutMillis = DEFAULT_TIMEOUT_MILLIS
        private var followRedirects = true
        private var streamResponse = false

        fun uri(uri: Uri) = apply { this.uri = uri }

        fun url(uri: Uri) = uri(uri)

        fun method(method: HttpMethod) = apply { this.method = method }

        fun headers(headers: HttpHeaders) = apply { this.headers = headers }

        fun header(header: Pair<String, String?>) = apply { headers.set(header.first, header.second) }

        fun body(body: ByteArray?) = apply { this.body = body }

        fun body(body: String?) = apply { this.body = body?.toByteArray(Charsets.UTF_8) }

        fun body(body: JSONObject) = body(body.toString())

        fun timeoutMillis(millis: Int) = apply {
            connectTimeoutMillis = millis
            readTimeoutMillis = millis
        }

        fun followRedirects(follow: Boolean) = apply { followRedirects = follow }

        fun streamResponse(stream: Boolean) = apply { streamResponse = stream }

        fun build(): HttpRequestProperties = HttpRequestProperties(
            requireNotNull(uri) { "uri is required." }, method, headers, body,
            connectTimeoutMillis, readTimeoutMillis, followRedirects, streamResponse
        )
    }

    override fun equals(other: Any?): Boolean =
        other is HttpRequestProperties && other.uri == uri && other.method == method &&
            other.headers == headers && other.body.contentEquals(body)

    override fun hashCode(): Int = (uri.hashCode() * 31 + method.hashCode()) * 31 + headers.hashCode()

    companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 10_000
    }
}
