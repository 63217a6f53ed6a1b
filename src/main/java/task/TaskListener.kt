/*
 * Shared callback that each listener wrapper implements, so ListenerQueue can dispatch them all
 * alike.
 */
package task

import tasks.Deferred

internal interface TaskListener<TResult> {
    fun onComplete(deferred: Deferred<TResult>)
}
