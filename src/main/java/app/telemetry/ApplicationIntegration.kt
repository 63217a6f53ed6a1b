/*
 * Tracks activity lifecycles for two uses: the start and stop events feed AppStateTracker, and
 * every event also becomes a breadcrumb in the hub. register attaches the callbacks only while no
 * hub is set, and close detaches them and drops the hub, so register works again after close.
 */
package app.telemetry

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.breadcrumbs.Breadcrumb
import app.breadcrumbs.Hub
import app.breadcrumbs.Integration
import java.io.Closeable

/**
 * Follows the activities' lifecycle: keeps the app's foreground state in [AppStateTracker] and
 * adds a breadcrumb for each lifecycle event.
 */
internal class ApplicationIntegration(private val application: Application) :
    Integration, Closeable, Application.ActivityLifecycleCallbacks {
    private var hub: Hub? = null

    val context: Context
        get() = application

    override fun register(hub: Hub) {
        // A second register while a hub is set is ignored, so callbacks are never registered
        // twice.
        if (this.hub == null) {
            this.hub = hub
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun close() {
        application.unregisterActivityLifecycleCallbacks(this)
        hub = null
    }

    /**
     * Each breadcrumb names the activity class as the screen; nothing is added once the hub is
     * null.
     */
    private fun addBreadcrumb(activity: Activity, state: String) {
        hub?.addBreadcrumb(
            Breadcrumb("navigation", "ui.lifecycle", mapOf("state" to state, "screen" to activity.javaClass.simpleName))
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = addBreadcrumb(activity, "created")

    override fun onActivityStarted(activity: Activity) {
        // The foreground tracker is updated before the breadcrumb is added, here and in
        // onActivityStopped.
        AppStateTracker.activityStarted(activity)
        addBreadcrumb(activity, "started")
    }

    override fun onActivityResumed(activity: Activity) = addBreadcrumb(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = addBreadcrumb(activity, "paused")

    override fun onActivityStopped(activity: Activity) {
        AppStateTracker.activityStopped(activity)
        addBreadcrumb(activity, "stopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = addBreadcrumb(activity, "saveInstanceState")

    override fun onActivityDestroyed(activity: Activity) = addBreadcrumb(activity, "destroyed")
}
