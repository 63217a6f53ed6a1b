package task

import tasks.Deferred
import tasks.OnSuccessListener
import java.util.concurrent.Executor

internal class SuccessListenerTask<TResult>(
    val executor: Executor,
    var callback: OnSuccessListener<in TResult>?
) : TaskListener<TResult> {
    val lock = Any()

    override fun onComplete(deferred: Deferred<TResult>) {
        if (deferred.isSuccessful()) {
            synchronized(lock) {
                callback?.run {
                    executor.execute {
                        notifySuccess(
                            this@SuccessListenerTask,
                            deferred
                        )
                    }
                }
            }
        }
    }

    private fun notifySuccess(receiver: SuccessListenerTask<TResult>, deferred: Deferred<TResult>) {
        synchronized(receiver.lock) {
            // getResult returns the stored value here because the task succeeded. A null result
            // is passed on to the callback as is.
            callback?.onSuccess(deferred.getResult())
        }
    }
}
