package adcore

/**
 * Waits for [totalCount] loads to report back. Calls [onComplete] once all of them were loaded;
 * the first error calls [onError] instead, and nothing is reported after that.
 */
abstract class LoadingTracker(private val totalCount: Int) {

    private var loadedCount = 0
    private var finished = false

    abstract fun onComplete()

    abstract fun onError(errorMessage: String)

    fun countLoaded() {
        val complete = synchronized(this) {
            if (finished) return
            loadedCount++
            (loadedCount >= totalCount).also { finished = it }
        }
        if (complete) onComplete()
    }

    fun reportError(errorMessage: String) {
        synchronized(this) {
            if (finished) return
            finished = true
        }
        onError(errorMessage)
    }
}
