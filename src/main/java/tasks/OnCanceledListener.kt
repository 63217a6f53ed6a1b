/*
 * Called once the Deferred it was added to ends as canceled.
 */
package tasks

fun interface OnCanceledListener {
    fun onCanceled()
}
