/*
 * Runs a continuation that returns another Deferred and makes nextTask follow that inner task's
 * outcome. It registers itself as success, failure and cancel listener on the returned task, so
 * whichever fires settles nextTask. Unlike ContinueWithTask, a canceled source still reaches the
 * continuation.
 */
package task

import common.unwrapException
import tasks.Continuation
import tasks.Deferred
import tasks.OnCanceledListener
import tasks.OnFailureListener
import tasks.OnSuccessListener
import tasks.ThreadExecutors
import tasks.WrappedRuntimeException
import java.util.concurrent.Executor

internal class ContinueWithTaskChain<TResult, TContinuationResult>(
    val executor: Executor,
    val continuation: Continuation<TResult, Deferred<TContinuationResult>>,
    val nextTask: CompletableTask<TContinuationResult>
) : OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener,
    TaskListener<TResult> {
    override fun onComplete(deferred: Deferred<TResult>) {
        executor.execute { runContinuationTask(this@ContinueWithTaskChain, deferred) }
    }

    override fun onCanceled() {
        nextTask.trySetCanceled()
    }

    override fun onFailure(e: Exception) {
        nextTask.setException(e)
    }

    /**
     * The nullable callback value is cast back, so an inner task that succeeded with null
     * completes nextTask with null.
     */
    override fun onSuccess(result: TContinuationResult?) {
        @Suppress("UNCHECKED_CAST")
        nextTask.setResult(result as TContinuationResult)
    }

    private fun runContinuationTask(
        receiver: ContinueWithTaskChain<TResult, TContinuationResult>,
        deferred: Deferred<TResult>
    ) {
        try {
            val chainedTask = continuation.then(deferred)
            if (chainedTask != null) {
                // All three listeners run on IMMEDIATE_EXECUTOR and each only forwards to
                // nextTask; their conditions exclude each other, so just one of them fires for a
                // completed inner task.
                chainedTask.addOnSuccessListener(receiver, ThreadExecutors.IMMEDIATE_EXECUTOR)
                chainedTask.addOnFailureListener(receiver, ThreadExecutors.IMMEDIATE_EXECUTOR)
                chainedTask.addOnCanceledListener(receiver, ThreadExecutors.IMMEDIATE_EXECUTOR)
            } else {
                // A null inner task leaves nothing to observe, so nextTask fails with a
                // NullPointerException instead.
                receiver.onFailure(NullPointerException("Continuation returned null."))
            }
        } catch (e: Exception) {
            receiver.nextTask.setException(
                unwrapException(e, WrappedRuntimeException::class.java)
            )
        }
    }
}
