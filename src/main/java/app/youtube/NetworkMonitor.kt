/*
 * Relays changes in default network availability to a list of listeners. start registers a
 * ConnectivityManager default-network callback. Its onAvailable and onLost post to a main-looper
 * Handler before calling each listener, so listeners always run on the main thread. stop
 * unregisters that callback and resets the field, and it does nothing if no callback is held.
 */
package app.youtube

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * For monitoring network status.
 */
class NetworkMonitor(private val context: Context) {

    val listeners: MutableList<Listener> = mutableListOf()

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var receiver: NetworkReceiver? = null

    fun start() {
        registerCallback(context)
    }

    /** stop listening the network status */
    fun stop() {
        networkCallback?.run {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as
                    ConnectivityManager
            cm.unregisterNetworkCallback(this)
            // Listeners are dropped here, so they must be added again after a later start.
            listeners.clear()
            networkCallback = null
        }
    }

    private fun registerCallback(context: Context) {
        networkCallback  = object : ConnectivityManager.NetworkCallback() {
            private val handler = Handler(Looper.getMainLooper())

            override fun onAvailable(network: Network) {
                handler.post { listeners.forEach { it.onAvailable() } }
            }

            override fun onLost(network: Network) {
                handler.post { listeners.forEach { it.onLost() } }
            }
        }

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(networkCallback!!)
    }

    interface Listener {
        fun onAvailable()
        fun onLost()
    }
}
