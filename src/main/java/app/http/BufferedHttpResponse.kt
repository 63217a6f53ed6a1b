/*
 * Holds a response whose body is already in memory, so readBody can be called any number of times
 * and close has nothing to release.
 */
package app.http

import com.naver.ads.network.raw.HttpHeaders

data class BufferedHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    private val body: ByteArray
) : HttpResponse(request, statusCode, headers) {

    /**
     * Calls readBody on the async response, which drains and closes its stream, so that response's
     * body cannot be read again afterwards.
     */
    constructor(response: AsyncHttpResponse) : this(
        response.request,
        response.statusCode,
        response.headers,
        response.readBody()
    )

    override fun close() {
        // nop
    }

    override fun readBody(): ByteArray {
        return body
    }

    /**
     * Written by hand because the data class default compares the ByteArray by reference;
     * contentEquals compares the bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as BufferedHttpResponse

        if (request != other.request) return false
        if (statusCode != other.statusCode) return false
        if (headers != other.headers) return false
        if (!body.contentEquals(other.body)) return false

        return true
    }

    /**
     * Uses contentHashCode so that two responses that are equal by content also hash alike,
     * keeping the contract with equals.
     */
    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + headers.hashCode()
        result = 31 * result + body.contentHashCode()
        return result
    }
}
