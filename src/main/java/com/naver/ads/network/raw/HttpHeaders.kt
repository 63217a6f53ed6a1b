package com.naver.ads.network.raw

/**
 * The headers of a request or response, in insertion order. Names compare without regard to
 * case; setting a name again replaces its value.
 */
class HttpHeaders : Iterable<HttpHeader> {
    private val headers = ArrayList<HttpHeader>()

    fun set(name: String, value: String?): HttpHeaders {
        val existing = headers.firstOrNull { it.name.equals(name, ignoreCase = true) }
        if (existing != null) existing.value = value else headers.add(HttpHeader(name, value))
        return this
    }

    fun put(name: String, value: String?): HttpHeaders = set(name, value)

    operator fun get(name: String): String? =
        headers.firstOrNull { it.name.equals(name, ignoreCase = true) }?.value

    fun size(): Int = headers.size

    override fun iterator(): Iterator<HttpHeader> = headers.toList().iterator()

    override fun equals(other: Any?): Boolean = other is HttpHeaders && other.headers == headers

    override fun hashCode(): Int = headers.hashCode()

    override fun toString(): String = headers.joinToString(", ") { "${it.name}: ${it.value}" }
}
