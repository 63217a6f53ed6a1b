/*
 * Base for responses: it shares request, status and headers, leaves reading the body to
 * subclasses, and is Closeable.
 */
package app.http

import com.naver.ads.network.raw.HttpHeaders
import java.io.Closeable
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

abstract class HttpResponse(
    open val request: HttpRequest,
    open val statusCode: Int,
    open val headers: HttpHeaders
) : Closeable {

    /**
     * Counts 3xx codes as success too: 304 gives true, 199 and 400 give false.
     */
    val isSuccessful: Boolean
        get() = this.statusCode in 200..399

    abstract fun readBody(): ByteArray

    fun getBodyAsString(charset: Charset = StandardCharsets.UTF_8): String {
        return String(readBody(), charset)
    }
}
