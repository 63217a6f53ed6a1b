/*
 * Holds a coroutine scope that is built on first use, with a handler that logs uncaught failures
 * along with the tag. cancel drops the scope, so a later launch builds a new one.
 */
package co.ab180.jalvato.internal.scope

import co.ab180.jalvato.internal.InternalLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal open class TaggedScope(private val tag: String) {
    private var scope: CoroutineScope? = null

    protected fun getScope(): CoroutineScope {
        if (scope == null) {
            // No dispatcher is given, so launched coroutines run on Dispatchers.Default.
            scope = CoroutineScope(CoroutineExceptionHandler { _, exception ->
                InternalLogger.logException(exception, "Unexpected exception emitted in $tag")
            })
        }
        return scope!!
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return getScope().launch(block = block)
    }

    open fun cancel() {
        scope?.cancel()
        scope = null
    }
}
