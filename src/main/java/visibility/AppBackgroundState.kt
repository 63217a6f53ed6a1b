package visibility

import app.telemetry.AppStateTracker

/**
 * The app's background state (in the background, or not).
 */
object AppBackgroundState {

    /**
     * Adds a [BackgroundStateListener] to receive background state events.
     */
    @JvmStatic
    fun addCallback(callback: BackgroundStateListener) {
        // Registration goes to the shared tracker instance. Pass the same listener object to
        // removeCallback to stop its events.
        AppStateTracker.addListener(callback)
    }

    /**
     * Whether or not the app is in the background.
     */
    @JvmStatic
    val isInBackground: Boolean
        get() = AppStateTracker.isBackground()

    /**
     * Removes a [BackgroundStateListener] from receiving background state events.
     */
    @JvmStatic
    fun removeCallback(callback: BackgroundStateListener) {
        // Only removes a listener previously added through addCallback or directly on the tracker.
        AppStateTracker.removeListener(callback)
    }

    /**
     * Notified when the app's background state changes.
     */
    interface BackgroundStateListener {
        /**
         * Called when the app's background state changes.
         * @param isBackground true if the app is in the background, false otherwise.
         */
        fun onBackgroundStateChanged(isBackground: Boolean)
    }
}
