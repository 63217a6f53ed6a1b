/*
 * Keeps at most one live coroutine on a tagged scope. While the stored job is active, launch
 * returns that job and ignores the new block.
 */
package co.ab180.jalvato.internal.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SingleJobScope(tag: String) : TaggedScope(tag) {
    private var job: Job? = null

    override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        if (isJobActive()) {
            return job!!
        }
        val job = super.launch(block)
        // A finished or cancelled job is replaced here by the new one.
        this.job = job
        return job
    }

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    fun isJobActive(): Boolean {
        return job?.isActive ?: false
    }

    override fun cancel() {
        cancelJob()
        super.cancel()
    }
}
