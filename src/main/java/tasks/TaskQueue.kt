package tasks

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs the requests submitted to it on its executor: the immediate queue runs them on the
 * submitting thread, the IO queue on a pool of background threads.
 */
class TaskQueue(private val executor: Executor) {

    fun submit(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        @JvmField
        val IMMEDIATE_DEFERRED_QUEUE = TaskQueue(ThreadExecutors.IMMEDIATE_EXECUTOR)

        @JvmField
        val IO_DEFERRED_QUEUE = TaskQueue(Executors.newCachedThreadPool())
    }
}
