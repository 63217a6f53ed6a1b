package app.telemetry

import android.content.Context
import network.NetworkInfo
import network.NetworkType

/**
 * The connection seen at the last connectivity broadcast; the log events report it without asking
 * the system again. Before any broadcast it is read once.
 */
internal object ConnectivityTracker {
    @Volatile
    private var lastType: NetworkType? = null

    @JvmStatic
    fun onConnectivityChanged(context: Context) {
        lastType = NetworkInfo.getNetworkType()
    }

    @JvmStatic
    fun getNetworkType(): NetworkType = lastType ?: NetworkInfo.getNetworkType().also { lastType = it }
}
