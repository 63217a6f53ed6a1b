package tasks

import task.CompletableTask

/**
 * The producer side of a [Deferred]: whoever holds it finishes [task] once, with a result or an
 * exception.
 */
class TaskCompletionSource<TResult> {
    private val completableTask = CompletableTask<TResult>()

    val task: Deferred<TResult> get() = completableTask

    fun setResult(result: TResult) = completableTask.setResult(result)

    fun setException(exception: Exception) = completableTask.setException(exception)
}
