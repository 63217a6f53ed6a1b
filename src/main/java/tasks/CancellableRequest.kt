package tasks

/**
 * A request that carries the [CancellationToken] its caller may cancel it through.
 */
open class CancellableRequest(open val cancellationToken: CancellationToken?) {
    val isCanceled: Boolean
        get() = cancellationToken?.isCancellationRequested == true
}
