package tasks

/**
 * Creates a [CancellationToken] and cancels it: [cancel] makes [token] report cancellation.
 */
class CancellationTokenSource {
    @Volatile
    private var canceled = false

    val token: CancellationToken = object : CancellationToken {
        override val isCancellationRequested: Boolean
            get() = canceled
    }

    fun cancel() {
        canceled = true
    }
}
