/*
 * Parses a URL string into scheme, host, port, decoded path and query map, lets callers append
 * path segments and query parameters, and rebuilds an encoded URL string or Uri. parse returns the
 * shared INVALID_HTTP_URL_BUILDER when the scheme is not HTTP or HTTPS or the host is missing, and
 * every mutator on that instance only logs a warning and returns it. Path and query are stored
 * decoded and are encoded again piece by piece by encodedPath and encodedQuery. Mutators change
 * the builder in place and return it, so calls chain.
 */
package app.http

import ads.diagnostics.Logger
import android.net.Uri
import app.nas.common.Preconditions
import app.nas.common.StringHelper
import java.net.IDN
import java.util.StringTokenizer
import java.util.regex.Pattern

/**
 * Only parse and the invalid sentinel create instances, and queryParams is null only on the
 * sentinel.
 */
class HttpUrlBuilder private constructor(
    val scheme: String?,
    val hostName: String?,
    private val port: Int?,
    private var path: String?,
    private val queryParams: MutableMap<String, String?>?
) {

    /**
     * Splits the path on '/' keeping the separators, copies each separator and passes each
     * non-blank segment through StringHelper.encode; whitespace-only segments are dropped but
     * their slashes stay. For "/a b/c" the result is "/" + encode("a b") + "/" + encode("c"), and
     * a null or blank path gives "".
     */
    val encodedPath: String
        get() {
            return if (path.isNullOrBlank()) "" else {
                StringBuilder().apply {
                    StringTokenizer(this@HttpUrlBuilder.path, PATH_SEPARATOR_STRING, true).iterator().forEach { pathSegment ->
                        (pathSegment as String).let {
                            when {
                                PATH_SEPARATOR_STRING == it -> append(it)
                                it.isNotBlank() -> append(StringHelper.encode(it))
                            }
                        }
                    }
                }.toString()
            }
        }

    /**
     * Routes every entry through addQueryParameter, so null or blank values are skipped and keys
     * already present are overwritten.
     */
    fun addQueryParameters(queryParams: Map<String, Any?>): HttpUrlBuilder {
        when (this) {
            INVALID_HTTP_URL_BUILDER -> Logger.w(LOG_TAG, INVALID_MESSAGE)
            else -> Preconditions.checkNotNull(this.queryParams).run {
                queryParams.forEach { (key, value) ->
                    addQueryParameter(key, value)
                }
            }
        }
        return this
    }

    /**
     * Appends segments so that one '/' joins the current path and each new segment, starting from
     * "/" when the path is blank; blank segments are ignored.
     */
    fun addPathSegments(vararg pathSegments: String): HttpUrlBuilder {
        when (this) {
            INVALID_HTTP_URL_BUILDER -> Logger.w(LOG_TAG, INVALID_MESSAGE)
            else -> StringBuilder(path.takeUnless { it.isNullOrBlank() } ?: PATH_SEPARATOR_STRING).apply {
                pathSegments.forEach { pathSegment ->
                    pathSegment.takeUnless { it.isBlank() }?.let {
                        // The builder cannot be empty here: it starts from a non-blank path or "/"
                        // and only grows inside the loop.
                        val lastChar = this[this.length - 1]
                        val firstChar = it[0]
                        // With path "/v1" and segments "ads" and "/list/": "ads" gets a '/' in
                        // front giving "/v1/ads", then "/list/" is appended as is giving
                        // "/v1/ads/list/"; when both sides carry a slash, the segment's first one
                        // is cut.
                        when {
                            PATH_SEPARATOR == lastChar && PATH_SEPARATOR == firstChar -> append(it.substring(1))
                            PATH_SEPARATOR == lastChar || PATH_SEPARATOR == firstChar -> append(it)
                            else -> {
                                append(PATH_SEPARATOR)
                                append(it)
                            }
                        }
                    }
                }
                // Only one trailing '/' is trimmed, after all segments; a blank path with no
                // segments therefore ends as "" rather than "/".
                if (isNotEmpty() && this[lastIndex] == PATH_SEPARATOR) {
                    deleteCharAt(lastIndex)
                }
                this@HttpUrlBuilder.path = this.toString()
            }
        }
        return this
    }

    /**
     * Stores value.toString() under key, replacing any earlier value; a null value, or one whose
     * text is blank, leaves the map unchanged, so a key cannot be removed this way.
     */
    fun addQueryParameter(key: String, value: Any?): HttpUrlBuilder {
        when (this) {
            INVALID_HTTP_URL_BUILDER -> Logger.w(LOG_TAG, INVALID_MESSAGE)
            else -> Preconditions.checkNotNull(this.queryParams).run {
                if (value != null) {
                    value.toString().takeUnless { it.isBlank() }?.let {
                        this[key] = it
                    }
                }
            }
        }
        return this
    }

    /**
     * Joins pairs with '&' in the map's insertion order; a key whose value is null or blank is
     * written bare without '='. For {a=1, b=null} the result is
     * encode("a")=encode("1")&encode("b"). The trailing '&' is removed, and an empty or null map
     * gives "".
     */
    val encodedQuery: String
        get() {
            return StringBuilder().apply {
                queryParams?.forEach { (key, value) ->
                    append(StringHelper.encode(key))
                    if (!value.isNullOrBlank()) {
                        append("=")
                        append(StringHelper.encode(value))
                    }
                    append(QUERY_SEPARATOR)
                }
                if (isNotEmpty()) {
                    deleteCharAt(lastIndex)
                }
            }.toString()
        }

    /**
     * Built from toString, so the invalid sentinel logs its warning here too.
     */
    fun toUri(): Uri {
        return Uri.parse(toString())
    }

    /**
     * After the scheme and ASCII host it appends the optional port, the encoded path and, only
     * when the encoded query is not empty, '?' plus the query.
     */
    override fun toString(): String {
        if (this === INVALID_HTTP_URL_BUILDER) {
            Logger.w(LOG_TAG, INVALID_MESSAGE)
            return ""
        }

        return StringBuilder(String.format("", scheme, IDN.toASCII(hostName))).apply {
            port?.let {
                append(":$it")
            }
            append(encodedPath)
            when (val encodedQuery = encodedQuery) {
                "" -> Unit  // nop
                else -> append("?$encodedQuery")
            }
        }.toString()
    }

    companion object {

        private const val QUERY_SEPARATOR = '&'
        private const val PATH_SEPARATOR = '/'
        private const val PATH_SEPARATOR_STRING = "/"
        private const val INVALID_MESSAGE = "Invalid HttpUrlBuilder."
        private val LOG_TAG = HttpUrlBuilder::class.java.simpleName
        private val URL_PATTERN = Pattern.compile("")
        private val AUTHORITY_PATTERN = Pattern.compile("")

        // Returned for URLs that can't be parsed; builder calls on it only log a warning.
        internal val INVALID_HTTP_URL_BUILDER = HttpUrlBuilder(null, null, null, null, null)

        /**
         * Keeps '/' separators, decodes each non-blank segment with StringHelper.decode, drops
         * whitespace-only segments and trims one trailing '/'. A null or blank path gives null,
         * while "/" gives "" because its only character is trimmed.
         */
        @JvmStatic
        private fun decodePath(path: String?): String? {
            return when {
                path.isNullOrBlank() -> null
                else -> {
                    StringBuilder().apply {
                        StringTokenizer(path, PATH_SEPARATOR_STRING, true).iterator().forEach { pathSegment ->
                            (pathSegment as String).let {
                                when {
                                    PATH_SEPARATOR_STRING == it -> append(it)
                                    it.isNotBlank() -> append(StringHelper.decode(it))
                                }
                            }
                        }
                        if (isNotEmpty() && this[this.lastIndex] == PATH_SEPARATOR) {
                            deleteCharAt(this.lastIndex)
                        }
                    }.toString()
                }
            }
        }

        /**
         * For each piece, the decoded first part is the key and pieces with an empty key are
         * skipped; the value is the decoded second part only when exactly two parts exist,
         * otherwise null. A repeated key keeps its last value, and null or blank input gives an
         * empty map.
         */
        @JvmStatic
        private fun parseQuery(queryString: String?): Map<String, String?> {
            queryString?.takeUnless { it.isBlank() }?.let {
                val queryParams = mutableMapOf<String, String?>()
                it.split(*charArrayOf()).forEach { args ->
                    args.split(*charArrayOf()).let {
                        val key = StringHelper.decode(it[0])
                        if (key.isEmpty()) {
                            return@forEach
                        }
                        queryParams[key] = if (it.size == 2) StringHelper.decode(it[1]) else null
                    }
                }
                return queryParams
            }
            return emptyMap()
        }

        /**
         * Blank input returns the sentinel at once. Otherwise the URL pattern's groups 2, 4, 5 and
         * 7 supply scheme, authority, path and query, and the authority pattern's groups 1 and 3
         * supply host and port. An exception from group() after a failed find, or from toInt on a
         * non-numeric port, is logged and keeps whatever was set before it.
         */
        @JvmStatic
        fun parse(url: String): HttpUrlBuilder {
            return when {
                url.isBlank() -> empty()
                else -> {
                    var scheme: String? = null
                    var host: String? = null
                    var port: Int? = null
                    var path: String? = null
                    var queryParams: Map<String, String?> = emptyMap()
                    try {
                        URL_PATTERN.matcher(url).let { matcher ->
                            matcher.find()
                            scheme = Preconditions.checkNotNull(matcher.group(2))

                            AUTHORITY_PATTERN.matcher(Preconditions.checkNotNull(matcher.group(4))).let { matcher ->
                                matcher.find()
                                // IDN.toASCII converts an internationalized host name to its ASCII
                                // form before it is stored.
                                host = IDN.toASCII(Preconditions.checkStringNotBlank(matcher.group(1)))
                                // If toInt fails here, scheme and host are already set, so isValid
                                // can still pass and the builder comes back with no port, path or
                                // query.
                                port = matcher.group(3)?.toInt()
                            }

                            path = this.decodePath(matcher.group(5))
                            queryParams = this.parseQuery(matcher.group(7))
                        }
                    } catch (exception: Exception) {
                        Logger.w(LOG_TAG, exception.message)
                    }

                    when {
                        // toMutableMap makes a new mutable map, so later addQueryParameter calls
                        // change the builder's own copy.
                        isValid(scheme, host) -> HttpUrlBuilder(scheme, host, port, path, queryParams.toMutableMap())
                        else -> empty()
                    }
                }
            }
        }

        @JvmStatic
        private fun empty(): HttpUrlBuilder = INVALID_HTTP_URL_BUILDER

        /**
         * Both checks log their reason before returning false, so parse itself only returns the
         * sentinel.
         */
        @JvmStatic
        private fun isValid(scheme: String?, host: String?): Boolean {
            if (!UrlScheme.isSupportedHttpScheme(scheme)) {
                Logger.w(LOG_TAG, "$scheme is not supported scheme.")
                return false
            }
            if (host.isNullOrBlank()) {
                Logger.w(LOG_TAG, "Host name is null or blank.")
                return false
            }
            return true
        }
    }
}
