/*
 * A Deferred that code completes by hand. Only the first of trySetResult, trySetException or
 * trySetCanceled takes effect; it marks the task completed and drains the ListenerQueue. Every add
 * and continue method queues a listener wrapper and then calls notifyListeners. So a listener
 * added after completion is dispatched at once, and one added before waits for the completing
 * call. State is read and written under lock; canceled is also volatile so isCanceled and
 * throwIfCanceled can read it without the lock.
 */
package task

import app.nas.common.Preconditions
import tasks.Continuation
import tasks.Deferred
import tasks.OnCanceledListener
import tasks.OnCompleteListener
import tasks.OnFailureListener
import tasks.OnSuccessListener
import tasks.ThreadExecutors
import tasks.WrappedRuntimeException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

internal class CompletableTask<TResult> : Deferred<TResult> {
    private val lock = Any()
    private val listeners: ListenerQueue<TResult> = ListenerQueue()
    /**
     * Set by the first completing call and never cleared; every later trySet call checks it and
     * returns false.
     */
    private var completed = false
    private var result: TResult? = null
    private var exception: Exception? = null
    @Volatile
    private var canceled = false

    /**
     * Only valid once completed: a canceled task throws CancellationException, a failed one throws
     * its exception wrapped in WrappedRuntimeException, otherwise the stored result, possibly
     * null, is returned.
     */
    override fun getResult(): TResult? {
        synchronized(lock) {
            ensureComplete()
            throwIfCanceled()
            exception?.let {
                throw WrappedRuntimeException(it)
            }
            return result
        }
    }

    override fun isComplete(): Boolean {
        synchronized(lock) {
            return completed
        }
    }

    override fun isSuccessful(): Boolean {
        synchronized(lock) {
            // A task completed with a null result still counts as successful; only cancellation or
            // a stored exception makes this false.
            return completed && !canceled && exception == null
        }
    }

    override fun getException(): Exception? {
        synchronized(lock) {
            return exception
        }
    }

    override fun addOnSuccessListener(
        callback: OnSuccessListener<in TResult>
    ): Deferred<TResult> {
        return addOnSuccessListener(callback, ThreadExecutors.BACKGROUND_EXECUTOR)
    }

    override fun addOnSuccessListener(
        callback: OnSuccessListener<in TResult>,
        executor: Executor
    ): Deferred<TResult> {
        listeners.addListener(SuccessListenerTask(executor, callback))
        notifyListeners()
        return this
    }

    override fun addOnCompleteListener(
        callback: OnCompleteListener<TResult>
    ): Deferred<TResult> {
        return addOnCompleteListener(callback, ThreadExecutors.BACKGROUND_EXECUTOR)
    }

    override fun addOnCompleteListener(
        callback: OnCompleteListener<TResult>,
        executor: Executor
    ): Deferred<TResult> {
        listeners.addListener(CompleteListenerTask(executor, callback))
        notifyListeners()
        return this
    }

    override fun addOnFailureListener(
        callback: OnFailureListener
    ): Deferred<TResult> {
        return addOnFailureListener(callback, ThreadExecutors.BACKGROUND_EXECUTOR)
    }

    override fun addOnFailureListener(
        callback: OnFailureListener,
        executor: Executor
    ): Deferred<TResult> {
        listeners.addListener(FailureListenerTask(executor, callback))
        notifyListeners()
        return this
    }

    override fun <TContinuationResult : Any?> continueWith(continuation: Continuation<TResult, TContinuationResult>) =
        continueWith(continuation, ThreadExecutors.BACKGROUND_EXECUTOR)

    override fun <TContinuationResult : Any?> continueWith(
        continuation: Continuation<TResult, TContinuationResult>,
        executor: Executor
    ): Deferred<TContinuationResult> {
        // The returned task is created now and settled later by ContinueWithTask on the executor,
        // so the caller holds it before this task finishes.
        val nextTask = CompletableTask<TContinuationResult>()
        listeners.addListener(ContinueWithTask(executor, continuation, nextTask))
        notifyListeners()
        return nextTask
    }

    override fun <TContinuationResult : Any?> continueWithTask(
        continuation: Continuation<TResult, Deferred<TContinuationResult>>,
        executor: Executor
    ): Deferred<TContinuationResult> {
        val nextTask = CompletableTask<TContinuationResult>()
        listeners.addListener(ContinueWithTaskChain(executor, continuation, nextTask))
        notifyListeners()
        return nextTask
    }

    override fun addOnCanceledListener(
        callback: OnCanceledListener,
        executor: Executor
    ): Deferred<TResult> {
        listeners.addListener(CancelListenerTask(executor, callback))
        notifyListeners()
        return this
    }

    override fun isCanceled(): Boolean = canceled

    /**
     * Does nothing before completion; queued listeners then wait for the trySet call that
     * completes the task.
     */
    private fun notifyListeners() {
        synchronized(lock) {
            if (completed) {
                listeners.dispatchResult(this)
            }
        }
    }

    fun trySetResult(result: TResult): Boolean {
        synchronized(lock) {
            if (!completed) {
                completed = true
                this.result = result
                // Listeners registered so far are drained while this task's lock is held.
                listeners.dispatchResult(this)
                return true
            }

            return false
        }
    }

    fun setResult(result: TResult) {
        // Unlike trySetResult, a second completion is not silently ignored; the false result is
        // passed to Preconditions.checkState with this message.
        Preconditions.checkState(trySetResult(result), "Cannot set the result.")
    }

    fun setException(exception: Exception) {
        Preconditions.checkState(trySetException(exception), "Cannot set the exception")
    }

    fun trySetException(exception: Exception): Boolean {
        synchronized(lock) {
            if (!completed) {
                completed = true
                this.exception = exception
                listeners.dispatchResult(this)
                return true
            }

            return false
        }
    }

    fun trySetCanceled(): Boolean {
        synchronized(lock) {
            if (!completed) {
                completed = true
                // completed is set along with canceled, so a canceled task rejects later results
                // and reports isComplete as true.
                canceled = true
                listeners.dispatchResult(this)
                return true
            }

            return false
        }
    }

    /**
     * Reads the volatile flag without taking lock.
     */
    fun throwIfCanceled() {
        if (canceled) {
            throw CancellationException("Deferred is already canceled.")
        }
    }

    fun ensureComplete() {
        Preconditions.checkState(completed, "Deferred is not yet completed.")
    }
}
