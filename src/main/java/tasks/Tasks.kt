/*
 * Creates Deferred values and blocks a thread until one settles. call runs a Callable on an
 * executor and records its outcome in a CompletableTask, while forResult, forException and
 * forCanceled return one that is already settled. Each await reads a completed deferred at once;
 * otherwise it attaches a BlockingCallback for all three outcomes, waits on its latch, then lets
 * getResultOrThrow turn the outcome into a value, a CancellationException or an
 * ExecutionException.
 */
package tasks

import app.nas.common.Preconditions
import task.CompletableTask
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object Tasks {

    /**
     * One latch with count 1 serves all three listener roles, so the first outcome to arrive
     * releases every waiter and any later countdown does nothing.
     */
    class BlockingCallback<TResult> : OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        private val latch = CountDownLatch(1)

        fun await() {
            latch.await()
        }

        @Throws(InterruptedException::class)
        fun awaitWithTimeout(timeout: Long): Boolean {
            // The timeout is in milliseconds; false means it ran out before any outcome arrived.
            return latch.await(timeout, TimeUnit.MILLISECONDS)
        }
        override fun onCanceled() {
            latch.countDown()
        }

        override fun onFailure(e: Exception) {
            latch.countDown()
        }

        override fun onSuccess(result: TResult?) {
            latch.countDown()
        }
    }

    internal fun <TResult> runAndSetResult(
        deferred: CompletableTask<TResult>,
        callable: Callable<TResult>
    ) {
        // An Exception becomes the failure as it is; any other Throwable, such as an Error, is
        // wrapped in RuntimeException so it is still recorded on the deferred instead of leaving
        // the executor's thread.
        try {
            deferred.setResult(callable.call())
        } catch (e: java.lang.Exception) {
            deferred.setException(e)
        } catch (e: Throwable) {
            deferred.setException(RuntimeException(e))
        }
    }

    @JvmStatic
    @JvmOverloads
    fun <TResult> call(
        callable: Callable<TResult>,
        executor: Executor = ThreadExecutors.UI_THREAD_EXECUTOR
    ): Deferred<TResult> {
        val deferred = CompletableTask<TResult>()
        // The deferred is returned before the callable has run; with the default executor the work
        // goes to the UI thread executor.
        executor.execute { runAndSetResult(deferred, callable) }
        return deferred
    }

    @JvmStatic
    fun <TResult> callInBackground(callable: Callable<TResult>): Deferred<TResult> {
        return call(callable, ThreadExecutors.BACKGROUND_EXECUTOR)
    }

    @JvmStatic
    fun <TResult> forCanceled(): Deferred<TResult> {
        val deferred = CompletableTask<TResult>()
        deferred.trySetCanceled()
        return deferred
    }

    @JvmStatic
    fun <TResult> forException(exception: Exception): Deferred<TResult> {
        val deferred = CompletableTask<TResult>()
        deferred.setException(exception)
        return deferred
    }

    @JvmStatic
    fun <TResult> forResult(result: TResult): Deferred<TResult> {
        val deferred = CompletableTask<TResult>()
        deferred.setResult(result)
        return deferred
    }

    @JvmStatic
    fun <TResult> await(deferred: Deferred<TResult>): TResult? {
        // Only this overload checks the thread; the timed await below does not.
        Preconditions.checkNotMainThread()
        return if (deferred.isComplete()) {
            getResultOrThrow(deferred)
        } else {
            val waitListener = BlockingCallback<TResult>()
            addWaitListener(deferred, waitListener)
            waitListener.await()
            getResultOrThrow(deferred)
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class, TimeoutException::class)
    fun <TResult> await(deferred: Deferred<TResult>, timeout: Long): TResult? {
        return if (deferred.isComplete()) {
            getResultOrThrow(deferred)
        } else {
            val blocking = BlockingCallback<TResult>()
            addWaitListener(deferred, blocking)
            // With timeout 500 the caller waits up to 500 ms; if no outcome arrives by then, a
            // TimeoutException is thrown even though the deferred may still finish later.
            if (blocking.awaitWithTimeout(timeout)) getResultOrThrow(deferred) else throw TimeoutException(
                "Timed out waiting for Deferred."
            )
        }
    }

    fun <TResult> addWaitListener(
        deferred: Deferred<TResult>,
        waitListener: BlockingCallback<TResult>
    ) {
        // All three outcomes are registered so the latch is released however the deferred ends;
        // dropping one would leave await blocked on that outcome.
        deferred.addOnSuccessListener(waitListener, ThreadExecutors.IMMEDIATE_EXECUTOR)
        deferred.addOnFailureListener(waitListener, ThreadExecutors.IMMEDIATE_EXECUTOR)
        deferred.addOnCanceledListener(waitListener, ThreadExecutors.IMMEDIATE_EXECUTOR)
    }

    /**
     * Expects a completed deferred; success is checked first, then cancellation, and any other
     * state is treated as failure with the stored exception as cause.
     */
    fun <TResult> getResultOrThrow(deferred: Deferred<TResult>): TResult? {
        if (deferred.isSuccessful()) {
            return deferred.getResult()
        }
        if (deferred.isCanceled()) {
            throw CancellationException("Deferred is already canceled.")
        }
        throw ExecutionException(deferred.getException())
    }
}
