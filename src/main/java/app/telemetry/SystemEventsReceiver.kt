/*
 * Listens for a fixed set of system broadcasts and turns each one into a callback notification and
 * a "device.event" breadcrumb on the hub. register creates and registers one receiver, and close
 * unregisters it and drops the hub. Screen and connectivity broadcasts first update
 * AppStateTracker and ConnectivityTracker. Every intent then goes to onIntent, which packs the
 * action and extras into a map and sends that map to the callbacks and then the hub. The
 * registered flag lives in the companion, so it is shared by every instance in the process.
 */
package app.telemetry

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import ads.diagnostics.Logger
import app.breadcrumbs.Breadcrumb
import app.breadcrumbs.Hub
import app.breadcrumbs.Integration
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Broadcast receiver for observing system wide events.
 *
 * Automatically adds breadcrumbs based on events received by the registered [BroadcastReceiver].
 *
 * @property context Context used to register and unregister the receiver.
 */
internal class SystemEventsReceiver(private val context: Context) : Integration, Closeable {
    /**
     * Non-null only between a successful register and close.
     */
    private var receiver: BroadcastReceiver? = null
    private var hub: Hub? = null
    /**
     * Guards only the callback list.
     */
    private val lock = Object()
    private val callbacks = mutableListOf<EventCallback>()

    /**
     * Adds an EventCallback for when a broadcast is received.
     *
     * @param callback The callback implementation to handle event.
     */
    public fun addCallback(callback: EventCallback) {
        synchronized(lock) {
            callbacks.add(callback)
        }
    }

    override fun close() {
        receiver?.let {
            context.unregisterReceiver(it)
        }
        receiver = null
        hub = null
        isRegistered.set(false)
    }

    /**
     * Removes an EventCallback to a broadcast.
     *
     * @param callback The callback implementation for the event.
     */
    public fun removeCallback(callback: EventCallback) {
        synchronized(lock) {
            callbacks.remove(callback)
        }
    }

    override fun register(hub: Hub) {
        if (isRegistered.compareAndSet(false, true)) {
            this.hub = hub
            this.receiver = object : BroadcastReceiver() {
                // Runs on the thread that registerReceiver dispatches to, the main thread by
                // default.
                override fun onReceive(context: Context, intent: Intent?) {
                    if (intent != null) {
                        when (intent.action) {
                                // For SCREEN_OFF the comparison gives false, and for SCREEN_ON on
                                // the next line it gives true, so the tracker gets the current
                                // screen state.
                                Intent.ACTION_SCREEN_OFF -> AppStateTracker.setScreenOn(intent.action != Intent.ACTION_SCREEN_OFF)
                                Intent.ACTION_SCREEN_ON -> AppStateTracker.setScreenOn(intent.action != Intent.ACTION_SCREEN_OFF)
                                ConnectivityManager.CONNECTIVITY_ACTION -> ConnectivityTracker.onConnectivityChanged(context)
                        }

                        // Runs for every non-null intent, including connectivity ones, which
                        // onIntent then drops.
                        SystemEventsReceiver::onIntent.invoke(this@SystemEventsReceiver, intent)
                    }
                }
            }

            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
                addAction(Intent.ACTION_APP_ERROR)
                addAction(Intent.ACTION_BATTERY_LOW)
                addAction(Intent.ACTION_BATTERY_OKAY)
                addAction(Intent.ACTION_BOOT_COMPLETED)
                addAction(Intent.ACTION_BUG_REPORT)
                addAction(Intent.ACTION_CAMERA_BUTTON)
                addAction(Intent.ACTION_CONFIGURATION_CHANGED)
                addAction(Intent.ACTION_DATE_CHANGED)
                addAction(Intent.ACTION_DOCK_EVENT)
                addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
                addAction(Intent.ACTION_LOCALE_CHANGED)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_REBOOT)
                addAction(Intent.ACTION_LOCALE_CHANGED)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SHUTDOWN)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction("android.intent.action.DREAMING_STARTED")
                addAction("android.intent.action.DREAMING_STOPPED")
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 a not-exported receiver is registered, so other apps cannot
                    // deliver to it while system broadcasts still arrive.
                    context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(receiver, intentFilter)
                }
            } catch (t: Throwable) {
                Logger.w(LOG_TAG, "Failed to register SystemEventsBroadcastReceiver.")
                // Clearing the receiver and the flag lets a later register call try again, and
                // close will not unregister a receiver that was never registered.
                receiver = null
                isRegistered.set(false)
            }
        }
    }

    @Suppress("ReturnCount")
    private fun onIntent(intent: Intent) {
        // An intent with no action is reported under "unknown".
        val action = intent.action ?: "unknown"
        // Connectivity changes only feed the connectivity tracker. They produce no callback and no
        // breadcrumb.
        if(action == ConnectivityManager.CONNECTIVITY_ACTION) return

        // A bundle key named "action" overwrites this entry.
        val extras = mutableMapOf<String, Any>(
            "action" to action
        )
        intent.extras?.let { bundle ->
            try {
                val keys = bundle.keySet()
                for (key in keys) {
                    // Null extra values are left out of the map.
                    bundle.get(key)?.apply {
                        extras[key] = this
                    }
                }
            } catch (thr: Throwable) {
                // Keys copied before the failure stay in the map, and the event is still
                // delivered.
                Logger.w(LOG_TAG, "'$action' action threw an error.")
            }
        }

        // Each callback receives the same map instance, which the breadcrumb also uses.
        synchronized(lock) {
            callbacks.forEach { callback ->
                callback.onSystemEvent(action, extras)
            }
        }

        // After close the hub is null, so any late broadcast produces callbacks but no breadcrumb.
        hub?.addBreadcrumb(Breadcrumb("system", "device.event", extras))
    }

    /**
     * [SystemEventsReceiver] callback interface to be notified of events.
     */
    public interface EventCallback {
        fun onSystemEvent(action: String, extras: Map<String, Any>)
    }

    companion object {
        private val LOG_TAG = "${SystemEventsReceiver::class.java.simpleName}"
        /**
         * Kept in the companion, so a second instance's register does nothing while any instance
         * is registered.
         */
        private val isRegistered = AtomicBoolean(false)
    }
}
