/*
 * Runs a value-returning continuation on the given executor once the source task completes and
 * settles the next task with the value. A canceled source cancels the next task without calling
 * the continuation.
 */
package task

import common.unwrapException
import tasks.Continuation
import tasks.Deferred
import tasks.WrappedRuntimeException
import java.util.concurrent.Executor

internal class ContinueWithTask<TResult, TContinuationResult>(
    val executor: Executor,
    val continuation: Continuation<TResult, TContinuationResult>,
    val nextTask: CompletableTask<TContinuationResult>
) : TaskListener<TResult> {
    override fun onComplete(deferred: Deferred<TResult>) {
        executor.execute { runContinuation(deferred, this@ContinueWithTask) }
    }

    private fun runContinuation(
        deferred: Deferred<TResult>,
        receiver: ContinueWithTask<TResult, TContinuationResult>
    ) {
        if (deferred.isCanceled()) {
            receiver.nextTask.trySetCanceled()
            return
        }

        try {
            // then() receives the source even when it failed; calling getResult there on a failed
            // CompletableTask throws WrappedRuntimeException, which the catch below hands to the
            // next task through unwrapException.
            receiver.nextTask.setResult(receiver.continuation.then(deferred))
        } catch (e: Exception) {
            receiver.nextTask.setException(
                unwrapException(e, WrappedRuntimeException::class.java)
            )
        }
    }
}
