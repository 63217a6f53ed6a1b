/*
 * Maps the SDK's NetworkStatus to a NetworkType: offline when no network is available, "wifi" and
 * "cell" to Wi-Fi and mobile, and any other string to unknown.
 */
package network

import app.core.NetworkStatus

/** The current connection as a NetworkType, read through the SDK's NetworkStatus. */
object NetworkInfo {
    @JvmStatic
    fun getNetworkType(): NetworkType {
        return try {
            if (!NetworkStatus.isNetworkAvailable()) return NetworkType.NETWORK_TYPE_OFFLINE
            when (NetworkStatus.getNetworkType()) {
                "wifi" -> NetworkType.NETWORK_TYPE_WIFI
                "cell" -> NetworkType.NETWORK_TYPE_MOBILE
                else -> NetworkType.NETWORK_TYPE_UNKNOWN
            }
        } catch (e: Exception) {
            // An exception from NetworkStatus gives unknown, not offline.
            NetworkType.NETWORK_TYPE_UNKNOWN
        }
    }
}
