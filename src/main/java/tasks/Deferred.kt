package tasks

import java.util.concurrent.Executor

/**
 * The result of work that finishes later: it completes once, with a result, an exception or as
 * canceled, and tells the listeners added to it on the executor each names.
 */
interface Deferred<TResult> {
    fun getResult(): TResult?

    fun isComplete(): Boolean

    fun isSuccessful(): Boolean

    fun isCanceled(): Boolean

    fun getException(): Exception?

    fun addOnSuccessListener(callback: OnSuccessListener<in TResult>): Deferred<TResult>

    fun addOnSuccessListener(callback: OnSuccessListener<in TResult>, executor: Executor): Deferred<TResult>

    fun addOnCompleteListener(callback: OnCompleteListener<TResult>): Deferred<TResult>

    fun addOnCompleteListener(callback: OnCompleteListener<TResult>, executor: Executor): Deferred<TResult>

    fun addOnFailureListener(callback: OnFailureListener): Deferred<TResult>

    fun addOnFailureListener(callback: OnFailureListener, executor: Executor): Deferred<TResult>

    fun addOnCanceledListener(callback: OnCanceledListener, executor: Executor): Deferred<TResult>

    fun <TContinuationResult : Any?> continueWith(continuation: Continuation<TResult, TContinuationResult>): Deferred<TContinuationResult>

    fun <TContinuationResult : Any?> continueWith(
        continuation: Continuation<TResult, TContinuationResult>,
        executor: Executor
    ): Deferred<TContinuationResult>

    fun <TContinuationResult : Any?> continueWithTask(
        continuation: Continuation<TResult, Deferred<TContinuationResult>>,
        executor: Executor
    ): Deferred<TContinuationResult>
}
