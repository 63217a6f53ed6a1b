/*
 * FIFO of pending listener wrappers owned by one task; each listener is removed as it is
 * dispatched, so it runs at most once.
 */
package task

import tasks.Deferred

internal class ListenerQueue<TResult> {
    private var running = false
    private val lock = Any()
    private val listeners: ArrayDeque<TaskListener<TResult>> = ArrayDeque()

    fun dispatchResult(deferred: Deferred<TResult>) {
        synchronized(lock) {
            // The outer lock is held for the whole drain, so other threads wait. running only
            // stops a re-entrant call on this same thread from starting a second loop, and
            // listeners added meanwhile are picked up by the running loop.
            if(listeners.isNotEmpty() && !running) {
                running = true

                while (true) {
                    val executeResult = synchronized(lock) {
                        val executeResult = listeners.removeFirstOrNull()
                        if (executeResult == null) {
                            running = false
                            // Returning from inside the nested synchronized leaves both blocks and
                            // ends the drain once the queue is empty.
                            return
                        }else {
                            executeResult
                        }
                    }
                    executeResult.onComplete(deferred)
                }
            }
        }
    }

    fun addListener(executeResult: TaskListener<TResult>) {
        synchronized(lock) {
            listeners.add(executeResult)
        }
    }
}
