/*
 * Runs each HttpRequest as a NetworkRequest2 task on a TaskQueue. It either blocks the caller
 * until the response arrives or hands the result to an HttpCallback.
 */
package app.telemetry

import app.nas.common.checkNotMainThread
import app.http.HttpRequest
import app.http.HttpResponse
import http.HttpCallback
import tasks.TaskQueue
import java.util.concurrent.TimeUnit

object RequestExecutor {
    @JvmStatic
    fun executeBlocking(request: HttpRequest, timeoutMillis: Long): HttpResponse {
        // The blocking waits below must not run on the main thread, so this check comes before any
        // submit.
        checkNotMainThread()
        // A timeout of zero or less uses the immediate queue and waits without limit. A positive
        // timeout uses the IO queue with a timed await.
        return if (timeoutMillis <= 0) {
            val queue = TaskQueue.IMMEDIATE_DEFERRED_QUEUE
            val task = NetworkRequest2(queue, request)
            queue.submit(task)
            task.await()
        } else {
            val queue = TaskQueue.IO_DEFERRED_QUEUE
            val task = NetworkRequest2(queue, request)
            queue.submit(task)
            task.await(timeoutMillis, TimeUnit.MILLISECONDS)
        }
    }

    @JvmStatic
    fun executeAsync(request: HttpRequest, callback: HttpCallback) {
        val queue = TaskQueue.IO_DEFERRED_QUEUE
        queue.submit(NetworkRequest2(queue, request, callback))
    }

}
