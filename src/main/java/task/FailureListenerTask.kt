/*
 * Delivers a task's exception to an OnFailureListener on the given executor. It fires only when
 * the task finished neither successfully nor canceled, which for CompletableTask means an
 * exception was stored.
 */
package task

import app.nas.common.Preconditions
import tasks.Deferred
import tasks.OnFailureListener
import java.util.concurrent.Executor

internal class FailureListenerTask<TResult>(
    val executor: Executor,
    var callback: OnFailureListener?
) : TaskListener<TResult> {
    val lock = Any()

    override fun onComplete(deferred: Deferred<TResult>) {
        if (!deferred.isSuccessful() && !deferred.isCanceled()) {
            synchronized(lock) {
                callback?.run {
                    executor.execute { notifyFailure(this@FailureListenerTask, deferred) }
                }
            }
        }
    }

    private fun notifyFailure(receiver: FailureListenerTask<TResult>, deferred: Deferred<TResult>) {
        synchronized(receiver.lock) {
            // In that failure case an exception is expected; checkNotNull reports a null one with
            // the message "Exception is null."
            callback?.onFailure(
                Preconditions.checkNotNull(
                    deferred.getException(),
                    "Exception is null."
                )
            )
        }
    }
}
