/*
 * Forwards a task's cancellation to an OnCanceledListener on the given executor and ignores
 * success and failure outcomes.
 */
package task

import tasks.Deferred
import tasks.OnCanceledListener
import java.util.concurrent.Executor

internal class CancelListenerTask<TResult>(
    val executor: Executor,
    var listener: OnCanceledListener?
) : TaskListener<TResult> {
    val lock = Any()

    override fun onComplete(deferred: Deferred<TResult>) {
        if (deferred.isCanceled()) {
            synchronized(lock) {
                listener?.run {
                    executor.execute { notifyCanceled(this@CancelListenerTask) }
                }
            }
        }
    }

    private fun notifyCanceled(receiver: CancelListenerTask<TResult>) {
        // receiver is this same instance, so this takes the lock used in onComplete; listener is
        // read again here, not captured, so the value current when the executor runs is the one
        // called.
        synchronized(receiver.lock) {
            listener?.onCanceled()
        }
    }
}
