/*
 * Names the accepted URL schemes and matches a scheme string against them ignoring case; null
 * never matches.
 */
package app.http

enum class UrlScheme {
    HTTP, HTTPS;

    companion object {
        @JvmStatic
        fun isSupportedHttpScheme(scheme: String?): Boolean {
            return values().any {
                it.name.equals(scheme, true)
            }
        }
    }
}
