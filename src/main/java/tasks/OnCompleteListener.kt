/*
 * Called with the Deferred itself once it completes, whatever the outcome.
 */
package tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(deferred: Deferred<TResult>)
}
