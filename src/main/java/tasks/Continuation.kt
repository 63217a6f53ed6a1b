package tasks

/** Work that runs once a Deferred completes and makes the next result from it. */
fun interface Continuation<TResult, TContinuationResult> {
    fun then(deferred: Deferred<TResult>): TContinuationResult
}
