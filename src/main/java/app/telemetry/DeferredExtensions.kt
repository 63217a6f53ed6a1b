package app.telemetry

import tasks.Deferred

/** Runs [block] with the result once the task succeeds. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Deferred<T>.onSuccess(block: (T) -> Unit): Deferred<T> =
    addOnSuccessListener { block(it as T) }

/** Runs [block] with the failure once the task fails. */
internal fun <T> Deferred<T>.onFailure(block: (Exception) -> Unit): Deferred<T> =
    addOnFailureListener { block(it) }

/** Runs [block] with the task once it completes, whatever the outcome. */
internal fun <T> Deferred<T>.onComplete(block: (Deferred<T>) -> Unit): Deferred<T> =
    addOnCompleteListener { block(it) }

/** Whether any frame of the throwable or its causes lies in one of [basePackages]. */
internal fun Throwable.matches(basePackages: Set<String>): Boolean =
    generateSequence(this) { it.cause }.take(MAX_CAUSES).any { throwable ->
        throwable.stackTrace.any { frame -> basePackages.any { frame.className.startsWith(it) } }
    }

private const val MAX_CAUSES = 10
