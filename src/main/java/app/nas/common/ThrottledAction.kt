package app.nas.common

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

class ThrottledAction(
    private val handler: Handler,
    private val initialDelayTimeMillis: Long,
    private val throttleTimeMillis: Long,
    private val callback: Callback
) {
    private val initialPending = AtomicBoolean(false)
    private val throttlePending = AtomicBoolean(false)
    private val timeoutRunnable = Runnable { onTimeout() }

    fun schedule() {
        // The first call posts after the initial delay; calls while that is pending queue at most
        // one more run, after the throttle delay.
        if(initialPending.compareAndSet(false, true)) {
            handler.postDelayed(timeoutRunnable, initialDelayTimeMillis)
        } else {
            if(throttlePending.compareAndSet(false, true)) {
                handler.postDelayed(timeoutRunnable, throttleTimeMillis)
            }
        }
    }

    fun cancel() {
        initialPending.set(false)
        throttlePending.set(false)
        handler.removeCallbacks(timeoutRunnable)
    }

    private fun onTimeout() {
        // A second run still queued (schedule() called twice before the first run) is dropped, so
        // one chain runs. Clearing first lets schedule() queue the next run, so the callback
        // repeats every throttleTimeMillis until cancel().
        handler.removeCallbacks(timeoutRunnable)
        throttlePending.set(false)
        schedule()
        callback.onCallback()
    }

    fun interface Callback {
        fun onCallback()
    }
}
