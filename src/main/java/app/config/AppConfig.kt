package app.config

/**
 * The app's build settings: the keys it hands to the sign-in, analytics and ad SDKs (plain
 * values here, since those services are stand-ins) and whether it runs as a test or debug build.
 */
class AppConfig {
    companion object {
        const val googleClientId = "gartevex-google-client"
        const val serviceName = "gartevex"
        const val apiKey = "gartevex-analytics"
        const val clientKey = "gartevex-appkey"
        const val partnerKey = "gartevex-partner"
        const val partnerCode = "gartevex"
        const val isTestMode = false

        @JvmStatic
        fun isDebugMode(): Boolean = false
    }
}
