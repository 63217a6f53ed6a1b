/*
 * Hands a completed task, whatever its outcome, to an OnCompleteListener on the given executor.
 */
package task

import tasks.Deferred
import tasks.OnCompleteListener
import java.util.concurrent.Executor

internal class CompleteListenerTask<TResult>(
    val executor: Executor,
    var callback: OnCompleteListener<TResult>?
) : TaskListener<TResult> {
    val lock = Any()

    override fun onComplete(deferred: Deferred<TResult>) {
        synchronized(lock) {
            callback?.run {
                executor.execute {
                    notifyComplete(
                        this@CompleteListenerTask,
                        deferred
                    )
                }
            }
        }
    }

    private fun notifyComplete(receiver: CompleteListenerTask<TResult>, deferred: Deferred<TResult>) {
        // receiver is this instance, so this is the lock from onComplete; callback is read again
        // when the executor runs.
        synchronized(receiver.lock) {
            callback?.onComplete(deferred)
        }
    }
}
