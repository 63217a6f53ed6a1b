/*
 * Runs a callback on the main dispatcher after each interval, repeating until cancelled, or only
 * once when isOneTime is set; each instance drives at most one loop.
 */
package app.widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RepeatEventTimer(
    private val intervalTime: Long,
    private val isOneTime: Boolean = false
) {
    private var timerJob: Job? = null

    fun start(callback: () -> Unit) {
        // Stops any earlier loop so repeated start calls never stack timers.
        cancel()
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                // The first callback waits a full interval, e.g. 500 ms after start.
                delay(intervalTime)
                if (isActive) {
                    callback.invoke()
                }
                if (isOneTime) {
                    break
                }
            }
        }
    }

    fun cancel() {
        timerJob?.cancel()
        timerJob = null
    }
}
