/*
 * Derives one background flag from a count of started activities and the screen state, and
 * notifies listeners only when that flag flips. activityStarted, activityStopped and setScreenOn
 * each feed updateBackgroundState, which compares the new value with the stored one. Background
 * starts true, so the first start with the screen on flips it to false.
 */
package app.telemetry

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList
import visibility.AppBackgroundState.BackgroundStateListener

/**
 * Tracks screen-on and activity foreground state to compute background state.
 */
internal object AppStateTracker {
    private var started = 0
    private var foreground = false
    private var screenOn = true
    private var background = true
    /**
     * Copy-on-write lets listeners be added or removed while notifyListeners iterates.
     */
    private val listeners = CopyOnWriteArrayList<BackgroundStateListener>()

    fun activityStarted(activity: Activity) {
        started++
        if (!foreground && started == 1) {
            foreground = true
            updateBackgroundState()
        }
    }

    fun addListener(callback: BackgroundStateListener) {
        listeners.add(callback)
    }

    fun notifyListeners(isBackground: Boolean) {
        for (listener in listeners) {
            listener.onBackgroundStateChanged(isBackground)
        }
    }

    fun isBackground(): Boolean {
        return background
    }

    fun updateBackgroundState() {
        val nowBackground = !screenOn || !foreground
        if (nowBackground != background) {
            background = nowBackground
            notifyListeners(background)
        }
    }

    fun activityStopped(activity: Activity) {
        if (started > 0) {
            started--
        }
        // A stop during a configuration change leaves foreground true, so recreating the activity
        // reports no background transition; the next start then skips notifying because foreground
        // is already set.
        if (foreground && started == 0 && !activity.isChangingConfigurations) {
            foreground = false
            updateBackgroundState()
        }
    }

    fun removeListener(callback: BackgroundStateListener) {
        listeners.remove(callback)
    }

    fun setScreenOn(screenOn: Boolean) {
        this.screenOn = screenOn
        updateBackgroundState()
    }
}
