package tasks

/**
 * Handed to work that may be cancelled; tells whether its [CancellationTokenSource] asked for it.
 */
interface CancellationToken {
    val isCancellationRequested: Boolean
}
