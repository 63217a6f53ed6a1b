/*
 * Runs one callback once on a Handler after a delay; while one is pending, further schedule calls
 * are ignored and keep the first callback and delay.
 */
package app.nas.common

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

class DelayedAction(
    private val handler: Handler
) {
    internal val scheduled = AtomicBoolean(false)
    internal val dispatcher = Runnable { runCallback() }
    private var callback: Callback? = null

    fun schedule(delayTimeMillis: Long, callback: Callback) {
        if (scheduled.compareAndSet(false, true)) {
            this.callback = callback
            handler.postDelayed(dispatcher, delayTimeMillis)
        }
    }

    fun cancel() {
        if (scheduled.compareAndSet(true, false)) {
            handler.removeCallbacks(dispatcher)
            callback = null
        }
    }

    private fun runCallback() {
        // Cleared before the callback runs, so the callback itself can schedule the next run.
        scheduled.set(false)
        callback?.onCallback()
    }

    fun interface Callback {
        fun onCallback()
    }
}
