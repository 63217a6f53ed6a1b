/*
 * Listens on the default network through ConnectivityManager and adds a breadcrumb when a network
 * becomes available or is lost. The connection type is read from NetworkInfo at the moment of each
 * event. close unregisters the callback and drops the hub.
 */
package app.telemetry

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.breadcrumbs.Breadcrumb
import app.breadcrumbs.Hub
import app.breadcrumbs.Integration
import java.io.Closeable
import network.NetworkInfo

/**
 * Adds a breadcrumb each time a network becomes available or is lost, with the connection type.
 */
internal class NetworkIntegration(private val context: Context) : Integration, Closeable {
    private var hub: Hub? = null
    private var callback: ConnectivityManager.NetworkCallback? = null

    override fun register(hub: Hub) {
        // The hub is set before the service check, so if the service is missing a later register
        // still returns here.
        if (this.hub != null) return
        this.hub = hub
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = add("available")
            override fun onLost(network: Network) = add("lost")
        }
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            // The callback is kept only once registration succeeds, so close unregisters only what
            // was registered.
            callback = networkCallback
        } catch (e: Exception) {
            // Without the permission or the service the integration only stays silent.
        }
    }

    private fun add(action: String) {
        hub?.addBreadcrumb(
            Breadcrumb("system", "network.event", mapOf("action" to action, "type" to NetworkInfo.getNetworkType().name))
        )
    }

    override fun close() {
        callback?.let {
            // Failures while unregistering are ignored, so close always clears both fields.
            runCatching {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(it)
            }
        }
        callback = null
        hub = null
    }
}
