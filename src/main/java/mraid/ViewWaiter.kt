/*
 * Runs a callback on the main thread once all the given views have been laid out. waitForLayout
 * cancels any earlier wait and returns a new LayoutWaiter. Calling start on it posts a check that
 * counts each view as ready at once, or waits for that view's next pre-draw. When the count
 * reaches zero, the callback runs once.
 */
package mraid

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.OneShotPreDrawListener

internal class ViewWaiter {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingWaiter: LayoutWaiter? = null

    fun cancel() {
        pendingWaiter?.cancel()
        pendingWaiter = null
    }

    fun waitForLayout(vararg views: View): LayoutWaiter {
        cancel()
        val layoutWaiter = LayoutWaiter(handler, *views)
        pendingWaiter = layoutWaiter
        return layoutWaiter
    }

    internal class LayoutWaiter(private val handler: Handler, vararg views: View) {
        private var successRunnable: Runnable? = null
        private val checkRunnable = Runnable {
            for (view in views) {
                // check layout is performed
                if (view.width <= 0 && view.height <= 0) {
                    OneShotPreDrawListener.add(view) { onViewReady() }
                } else {
                    onViewReady()
                }
            }
        }
        /**
         * With no views, nothing decrements this count, so the callback never runs.
         */
        private var pendingCount = views.size

        fun start(successRunnable: Runnable) {
            this.successRunnable = successRunnable
            handler.post(checkRunnable)
        }

        fun onViewReady() {
            pendingCount--

            if (pendingCount == 0) {
                successRunnable?.run()
                // The callback is cleared after it runs, so any later onViewReady calls do
                // nothing.
                successRunnable = null
            }
        }

        /**
         * This removes only the posted check. Pre-draw listeners already added stay in place, but
         * because the callback has been cleared, their onViewReady calls run nothing.
         */
        fun cancel() {
            handler.removeCallbacks(checkRunnable)
            successRunnable = null
        }
    }
}
