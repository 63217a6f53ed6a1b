/*
 * Wraps a private Bundle behind methods synchronized on the wrapper, so reads and writes from
 * several threads do not interleave.
 */
package app.nas.common

import android.os.Bundle

class SignalsBundle internal constructor() {
    private val bundle = Bundle()

    @Synchronized
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return bundle.getBoolean(key, defaultValue)
    }

    @Synchronized
    fun getInteger(key: String, defaultValue: Int = 0): Int {
        return bundle.getInt(key, defaultValue)
    }

    @Synchronized
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return bundle.getLong(key, defaultValue)
    }

    @Synchronized
    fun putString(key: String, value: String?) {
        bundle.putString(key, value)
    }

    @Synchronized
    fun copyBundle(): Bundle {
        // Returns a shallow copy, so callers can use it without holding the lock.
        return Bundle(bundle)
    }
}
