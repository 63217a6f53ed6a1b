package app

import app.base.BaseActivity
import com.fensatra.gartevex.ui.activities.MainActivity

class ActivityStack {
    private var currentActivity: BaseActivity? = null
    private val activities: MutableList<BaseActivity>

    /**
     * A pushed activity also becomes the current one.
     */
    fun push(activity: BaseActivity) {
        activities.add(activity)
        setCurrentActivity(activity)
    }

    fun finishAllButMain() {
        // Walks backwards so that removeAt does not shift entries that have not been visited yet.
        for (i in activities.indices.reversed()) {
            if (activities[i] !is MainActivity) {
                activities[i].finish()
                activities.removeAt(i)
            }
        }
    }

    fun getCurrentActivity(): BaseActivity? {
        return currentActivity
    }

    fun removeActivity(activity: BaseActivity) {
        activities.remove(activity)
    }

    fun clear() {
        activities.clear()
        // Dropping the singleton makes the next getInstance call build a fresh, empty stack.
        instance = null
    }

    fun setCurrentActivity(currentActivity: BaseActivity) {
        this.currentActivity = currentActivity
    }

    init {
        activities = ArrayList()
    }

    companion object {
        private var instance: ActivityStack? = null
        fun getInstance(): ActivityStack {
            if (instance == null) {
                instance = ActivityStack()
            }
            return instance!!
        }
    }
}
