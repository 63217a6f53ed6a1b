package tasks

/**
 * Listener called when a [Deferred] completes successfully.
 *
 * @param TResult the result type of the deferred.
 */
fun interface OnSuccessListener<TResult> {
    /**
     * Called when a [Deferred] completes successfully.
     */
    fun onSuccess(result: TResult?)
}
