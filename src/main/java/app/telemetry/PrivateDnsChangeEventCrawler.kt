/*
 * Watches link property changes on all networks and, on API 28 and above, adds a breadcrumb to the
 * hub whenever the private DNS flag or server name differs from the stored values, then stores the
 * new ones. register must run first: it keeps the hub, fetches the ConnectivityManager and
 * registers the callback, guarded by a flag shared by every instance. close unregisters and drops
 * the hub. getPrivateDnsProperties returns the stored state, which starts as inactive with no
 * name.
 */
package app.telemetry

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import app.nas.common.DeviceInfo
import app.nas.common.Preconditions
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import ads.diagnostics.Logger
import app.breadcrumbs.Breadcrumb
import app.breadcrumbs.Hub
import app.breadcrumbs.Integration

/**
 * [Build.VERSION_CODES.P] 이상 단말에서 등록하면
 * private dns 변경 시 체크하는 integration.
 */
class PrivateDnsChangeEventCrawler(context: Context) : Integration, Closeable {
    override fun register(hub: Hub) {
        // Because isRegistered lives in the companion, only one instance can hold a registration
        // at a time; a second register call on any instance does nothing while the flag is set.
        if (isRegistered.compareAndSet(false, true)) {
            this.hub = hub
            try {
                connectivityManager =
                    Preconditions.checkNotNull(DeviceInfo.getConnectivityManager(context))

                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
            } catch (e: Exception) {
                Logger.i(LOG_TAG, "Failed to register PrivateDnsChangeEventCrawler.")
                // Clearing the flag on failure, such as a null ConnectivityManager rejected by
                // checkNotNull, lets a later register try again; the hub set above stays assigned.
                isRegistered.set(false)
            }
        }
    }

    override fun close() {
        // Unregisters only if this instance registered a callback; the shared flag is cleared
        // only then, so another instance's registration stays in force. The hub is cleared either
        // way.
        if (::connectivityManager.isInitialized && isRegistered.compareAndSet(true, false)) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
        hub = null
    }

    /**
     * 인자로 제공받은 HUB 참조 리스너.
     */
    private var hub: Hub? = null

    /**
     * Keeping the application context means the stored reference does not hold on to a
     * shorter-lived context passed in.
     */
    private val context: Context = context.applicationContext

    /**
     * 등록된 네트워크 콜백.
     */
    private val networkCallback: NetworkCallback =
        object : NetworkCallback() {
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                super.onLinkPropertiesChanged(network, linkProperties)
                // isPrivateDnsActive and privateDnsServerName exist only from API 28, so on older
                // devices the callback does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // A breadcrumb is added only on change: with stored false and null, a report
                    // of true and some name adds one, and the same report again adds none.
                    if (
                        privateDnsActive != linkProperties.isPrivateDnsActive
                        || privateDnsServerName != linkProperties.privateDnsServerName
                    ) {
                        updatePrivateDns(
                            newPrivateDnsActive = linkProperties.isPrivateDnsActive,
                            newPrivateDnsServerName = linkProperties.privateDnsServerName
                        )
                    }
                }
            }
        }

    /**
     * [ConnectivityManager] 캡처된 참조
     */
    private lateinit var connectivityManager: ConnectivityManager

    /**
     * private dns 값
     */
    private var privateDnsActive: Boolean = false

    /**
     * 단말 private dns 서버 이름
     */
    private var privateDnsServerName: String? = null

    /**
     * 단말 현재 private dns 상태 반환.
     */
    fun getPrivateDnsProperties(): PrivateDnsProperties =
        PrivateDnsProperties(privateDnsActive, privateDnsServerName)

    private fun updatePrivateDns(
        newPrivateDnsActive: Boolean,
        newPrivateDnsServerName: String?,
    ) {
        val oldPrivateDnsActive: Boolean = this.privateDnsActive
        // A null name shows as UNKNOWN_VALUE in the breadcrumb, while the stored field is left
        // null.
        val oldPrivateDnsServerName: String = this.privateDnsServerName ?: UNKNOWN_VALUE
        val newServerName: String = newPrivateDnsServerName ?: UNKNOWN_VALUE

        // The old values are read before the fields are overwritten below; with no hub the
        // breadcrumb is skipped but the state still updates.
        hub?.addBreadcrumb(
            Breadcrumb(
                "system",
                "device.event",
                mapOf<String, Any>(
                    "oldPrivateDnsActive" to oldPrivateDnsActive,
                    "newPrivateDnsActive" to newPrivateDnsActive,
                    "oldPrivateDnsServerName" to oldPrivateDnsServerName,
                    "newPrivateDnsServerName" to newServerName,
                )
            ),
        )

        this.privateDnsActive = newPrivateDnsActive
        // Stores the reported name, so after an update with no server name,
        // getPrivateDnsProperties returns null.
        this.privateDnsServerName = newPrivateDnsServerName
    }

    data class PrivateDnsProperties(
        val privateDnsActive: Boolean,
        val privateDnsServerName: String?,
    )

    companion object {
        private const val UNKNOWN_VALUE: String = "Unknown"

        private val LOG_TAG: String = PrivateDnsChangeEventCrawler::class.java.simpleName
        /**
         * Shared by all instances, so it allows a single registration across all of them.
         */
        private val isRegistered: AtomicBoolean = AtomicBoolean(false)
    }
}
