/*
 * Stores AutoCloseables by key and closes them once closeAll runs; anything added after that is
 * closed immediately instead of stored. The lock guards the collections, while the volatile flag
 * allows a cheap check before taking the lock.
 */
package app.viewmodel

/**
 * A registry for closables. Once closed, these objects will eagerly close themselves.
 */
class CloseableRegistry {
    @Volatile
    private var closed: Boolean = false
    private val lock = Any()

    private val closeablesByKey = LinkedHashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()

    fun <T : AutoCloseable?> getCloseable(key: String): T? {
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            return closeablesByKey[key] as T?
        }
    }

    fun closeAll() {
        if (closed) return

        closed = true
        synchronized(lock) {
            for (closeable in closeablesByKey.values) {
                closeQuietly(closeable)
            }
            for (closeable in closeables) {
                closeQuietly(closeable)
            }
            closeables.clear()
        }
    }

    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        val oldCloseable: AutoCloseable? = synchronized(lock) {
            // Re-checks closed under the lock because closeAll may have run after the unlocked
            // check, in which case the new object is handed back to be closed. Otherwise put
            // returns the object previously stored under that key; for example, adding a second
            // object under "a" closes the first.
            if (closed) closeable else closeablesByKey.put(key, closeable)
        }
        closeQuietly(oldCloseable)
    }

    private fun closeQuietly(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            // Ignored so that the remaining objects are still closed.
        }
    }
}
