package tasks

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * A request that runs once on a [TaskQueue]: [execute] gives the result, [logResponse] sees it and
 * [handleFailure] sees a failure; the callback is told either way, and [await] waits for it.
 */
abstract class TaskRequest<T>(
    protected val deferredQueue: TaskQueue,
    private val request: CancellableRequest,
    private val callback: Callback<in T>? = null,
) : Runnable {
    private val done = CountDownLatch(1)
    @Volatile private var result: T? = null
    @Volatile private var exception: Exception? = null

    @Throws(Exception::class)
    protected abstract fun execute(): T

    protected open fun handleFailure(exception: Exception) {}

    protected open fun logResponse(response: T) {}

    override fun run() {
        try {
            if (request.isCanceled) throw CancellationException("Request was canceled.")
            val response = execute()
            result = response
            logResponse(response)
            callback?.onResponse(response)
        } catch (e: Exception) {
            exception = e
            handleFailure(e)
            callback?.onFailure(e)
        } finally {
            done.countDown()
        }
    }

    /** Waits until the request has run and gives its result, or throws its failure. */
    @Throws(Exception::class)
    fun await(): T {
        done.await()
        return resultOrThrow()
    }

    @Throws(Exception::class)
    fun await(timeout: Long, unit: TimeUnit): T {
        if (!done.await(timeout, unit)) {
            throw TimeoutException("Request timed out after $timeout ${unit.name.lowercase()}.")
        }
        return resultOrThrow()
    }

    @Suppress("UNCHECKED_CAST")
    private fun resultOrThrow(): T {
        exception?.let { throw it }
        return result as T
    }

    /** Told the result or the failure of a request. */
    interface Callback<T> {
        fun onResponse(response: T)

        fun onFailure(exception: Exception)
    }
}
