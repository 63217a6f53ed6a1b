package config

/**
 * Addresses of the app's own server. The API base URL, the web pages and the CDN all live under one
 * base URL, read from the system property "gartevex.server" (the stub server in stubs/server sets
 * it when it starts); without the property the app talks to http://localhost:8080/.
 */
class ServerConfig {
    companion object {
        private const val PROPERTY = "gartevex.server"
        private const val DEFAULT_BASE_URL = "http://localhost:8080/"

        /** The base URL, always ending in "/". */
        @JvmStatic
        fun getBaseUrl(): String {
            val base = System.getProperty(PROPERTY)?.trim().orEmpty().ifEmpty { DEFAULT_BASE_URL }
            return if (base.endsWith("/")) base else "$base/"
        }

        val baseUrl: String
            @JvmStatic @JvmName("baseUrl") get() = getBaseUrl()

        val BASE_URL: String
            @JvmStatic @JvmName("baseUrlConstant") get() = getBaseUrl()

        /** Web pages (policies, polls, events) are served under the same base. */
        @JvmStatic
        fun getWebBaseUrl(): String = getBaseUrl()

        /** The CDN files (home tab frame, promotions, ...) are served under the same base. */
        @JvmStatic
        fun getCdnUrl(): String = getBaseUrl()

        /** The server address without the trailing "/", for cookies and for joining paths. */
        @JvmStatic
        fun getServerUrl(): String = getBaseUrl().removeSuffix("/")

        @JvmStatic
        fun getHttpServer(): String = getBaseUrl()

        /** Host name of the server, which the app's cookies belong to. */
        val cookieDomain: String
            @JvmStatic get() = android.net.Uri.parse(getBaseUrl()).host ?: "localhost"

        /** The address that the server's cookies are read back from. */
        val domain: String
            @JvmStatic get() = getServerUrl()
    }
}
