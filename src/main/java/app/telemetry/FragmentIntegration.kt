package app.telemetry

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.breadcrumbs.Breadcrumb
import app.breadcrumbs.Hub
import app.breadcrumbs.Integration
import java.io.Closeable

/**
 * Adds a breadcrumb for each lifecycle event of the fragments of every FragmentActivity.
 */
internal class FragmentIntegration(private val application: Application) :
    Integration, Closeable, Application.ActivityLifecycleCallbacks {
    private var hub: Hub? = null

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = add(f, "created")
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = add(f, "resumed")
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = add(f, "paused")
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = add(f, "destroyed")
    }

    private fun add(fragment: Fragment, state: String) {
        hub?.addBreadcrumb(
            Breadcrumb("navigation", "ui.fragment.lifecycle", mapOf("state" to state, "screen" to fragment.javaClass.simpleName))
        )
    }

    override fun register(hub: Hub) {
        if (this.hub == null) {
            this.hub = hub
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun close() {
        application.unregisterActivityLifecycleCallbacks(this)
        hub = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    override fun onActivityDestroyed(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
