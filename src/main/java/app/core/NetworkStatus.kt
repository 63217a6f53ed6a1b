/*
 * Reports the device's current network state by asking the system connectivity manager on every
 * call, with nothing cached between calls. Each query falls back to false, or to "other" for the
 * network type, when the connectivity manager or the active network's capabilities cannot be
 * obtained, so no caller ever receives null.
 */
package app.core

import android.net.NetworkCapabilities
import app.nas.common.DeviceInfo
import com.fensatra.gartevex.application.GartevexApplication

object NetworkStatus {

    private fun hasCellularTransport(): Boolean {
        val cm = DeviceInfo.getConnectivityManager(GartevexApplication.getInstance()) ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    private fun hasWifiTransport(): Boolean {
        val cm = DeviceInfo.getConnectivityManager(GartevexApplication.getInstance()) ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * Cellular is checked before Wi-Fi, so a network that reports both transports is labelled
     * "cell"; a network with neither, such as ethernet, gives "other".
     */
    fun getNetworkType(): String {
        return if (hasCellularTransport()) {
            "cell"
        } else if (hasWifiTransport()) {
            "wifi"
        } else "other"
    }

    /**
     * Counts as available whenever the active network has any capabilities, whatever its
     * transport.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = DeviceInfo.getConnectivityManager(GartevexApplication.getInstance()) ?: return false
        return cm.getNetworkCapabilities(cm.activeNetwork) != null
    }

    fun isNetworkUnavailable(): Boolean {
        return !isNetworkAvailable()
    }
}
