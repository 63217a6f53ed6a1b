package tasks

/**
 * Listener called when a [Deferred] fails with an exception.
 */
fun interface OnFailureListener {
    /**
     * Called when the [Deferred] fails with an exception.
     */
    fun onFailure(e: Exception)
}
