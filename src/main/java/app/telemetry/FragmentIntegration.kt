/*
 * Follows fragment lifecycles through activity callbacks. When a FragmentActivity is created, one
 * shared set of fragment callbacks is attached to its fragment manager. When the activity is
 * destroyed, they are detached. Each fragment event becomes a breadcrumb unless its LifecycleEvent
 * is among ignoredStates, which the SDK initializers add to. Only activities created after
 * register are followed, since the attach happens in onActivityCreated.
 */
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
import lifecycle.LifecycleEvent
import java.io.Closeable

/**
 * Adds a breadcrumb for each lifecycle event of the fragments of every FragmentActivity, except
 * the events the SDKs ask to ignore.
 */
internal class FragmentIntegration(private val application: Application) :
    Integration, Closeable, Application.ActivityLifecycleCallbacks {
    private var hub: Hub? = null
    /**
     * Replaced whole, not changed in place, so a reader on another thread always sees a complete
     * set.
     */
    @Volatile
    private var ignoredStates: Set<LifecycleEvent> = emptySet()

    /**
     * States add up over calls and are never removed; ignoring STARTED and then PAUSED ignores
     * both.
     */
    fun ignoreStates(states: Set<LifecycleEvent>) {
        ignoredStates = ignoredStates + states
    }

    /**
     * A single instance is shared by all activities, so it holds no per-activity state.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) = add(f, "attached", LifecycleEvent.ATTACHED)
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = add(f, "created", LifecycleEvent.CREATED)
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: android.view.View, savedInstanceState: Bundle?) = add(f, "view created", LifecycleEvent.VIEW_CREATED)
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = add(f, "started", LifecycleEvent.STARTED)
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = add(f, "resumed", LifecycleEvent.RESUMED)
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = add(f, "paused", LifecycleEvent.PAUSED)
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = add(f, "stopped", LifecycleEvent.STOPPED)
        override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) = add(f, "save instance state", LifecycleEvent.SAVE_INSTANCE_STATE)
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = add(f, "view destroyed", LifecycleEvent.VIEW_DESTROYED)
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = add(f, "destroyed", LifecycleEvent.DESTROYED)
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = add(f, "detached", LifecycleEvent.DETACHED)
    }

    private fun add(fragment: Fragment, state: String, event: LifecycleEvent) {
        // Checked per event, so a state ignored later stops new breadcrumbs at once.
        if (event in ignoredStates) return
        hub?.addBreadcrumb(
            Breadcrumb("navigation", "ui.fragment.lifecycle", mapOf("state" to state, "screen" to fragment.javaClass.simpleName))
        )
    }

    /**
     * A second register while a hub is set is ignored.
     */
    override fun register(hub: Hub) {
        if (this.hub == null) {
            this.hub = hub
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    /**
     * Fragment callbacks already on live activities stay attached, but add finds no hub and
     * records nothing.
     */
    override fun close() {
        application.unregisterActivityLifecycleCallbacks(this)
        hub = null
    }

    /**
     * Passing true also covers child fragments nested in the activity's fragments. Plain
     * Activities have no support fragment manager and are skipped.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    /**
     * Detaches the shared callbacks from this activity only.
     */
    override fun onActivityDestroyed(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    /**
     * Only creation and destruction matter here; the other activity events are ignored.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
