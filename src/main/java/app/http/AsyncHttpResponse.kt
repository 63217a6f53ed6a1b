/*
 * Holds a response whose body is still an open InputStream, read whole through readBody or
 * directly through getBodyStream; close releases it unread.
 */
package app.http

import app.nas.common.Preconditions
import com.naver.ads.network.raw.HttpHeaders
import java.io.IOException
import java.io.InputStream

data class AsyncHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    private val body: InputStream
) : HttpResponse(request, statusCode, headers) {

    @Throws(IOException::class)
    override fun close() {
        body.close()
    }

    override fun readBody(): ByteArray {
        Preconditions.checkNotMainThread()
        // use closes the stream once readBytes returns, so the body can be drained only once, and
        // getBodyStream hands out that same stream.
        return body.use {
            it.readBytes()
        }
    }

    fun getBodyStream(): InputStream {
        return body
    }
}
