/*
 * Keeps one shared ActivityStack, created lazily by getInstance(). It records pushed activities in
 * order and tracks a separate current activity. push() appends an activity and makes it current.
 * clear() empties the list and drops the shared instance.
 */
package app

import app.base.BaseActivity
import com.fensatra.gartevex.ui.activities.MainActivity

class ActivityStack {
    private var current: BaseActivity? = null

    val currentActivity: BaseActivity?
        @JvmName("currentActivityValue") get() = current
    private val activities: MutableList<BaseActivity>

    fun push(activity: BaseActivity) {
        activities.add(activity)
        setCurrentActivity(activity)
    }

    fun finishAllButMain() {
        // Walks from the end so removeAt(i) never shifts an index still to be visited; with
        // [MainActivity, A, B], B goes at 2 and then A at 1, leaving [MainActivity].
        for (i in activities.indices.reversed()) {
            if (activities[i] !is MainActivity) {
                activities[i].finish()
                activities.removeAt(i)
            }
        }
    }

    fun getCurrentActivity(): BaseActivity? {
        return current
    }

    fun removeActivity(activity: BaseActivity) {
        activities.remove(activity)
    }

    fun clear() {
        activities.clear()
        // With the shared reference gone, the next getInstance() builds a fresh stack with an
        // empty list and no current activity.
        shared = null
    }

    fun setCurrentActivity(currentActivity: BaseActivity) {
        this.current = currentActivity
    }

    init {
        activities = ArrayList()
    }

    companion object {
        private var shared: ActivityStack? = null

        @JvmStatic
        fun getInstance(): ActivityStack {
            // Only the first call, or the first after clear(), creates an instance; every other
            // call returns the stored one.
            if (shared == null) {
                shared = ActivityStack()
            }
            return shared!!
        }

        val instance: ActivityStack
            @JvmName("instanceValue") get() = getInstance()
    }
}
