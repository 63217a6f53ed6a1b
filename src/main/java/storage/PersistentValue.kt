package storage

import android.content.Context
import com.naver.gfpsdk.internal.GfpInitializer

/**
 * A string kept in the app's shared preferences under [key]: the first read stores
 * [defaultValue], so later reads, in this process or the next, give the same value.
 * [storageVersion] names the preferences file and [valueVersion] the entry, so a new version of
 * either starts from the default again.
 */
class PersistentValue private constructor(
    private val key: String,
    private val defaultValue: String,
    private val storageVersion: Int,
    private val valueVersion: Int,
) {

    val value: String
        @Synchronized get() {
            val preferences = GfpInitializer.applicationContext
                .getSharedPreferences("$FILE_PREFIX$storageVersion", Context.MODE_PRIVATE)
            val entryKey = "$key.v$valueVersion"
            preferences.getString(entryKey, null)?.let { return it }
            preferences.edit().putString(entryKey, defaultValue).apply()
            return defaultValue
        }

    companion object {
        private const val FILE_PREFIX = "com.naver.gfpsdk.persistent_values_v"

        @JvmStatic
        fun create(key: String, defaultValue: String, storageVersion: Int, valueVersion: Int): PersistentValue =
            PersistentValue(key, defaultValue, storageVersion, valueVersion)
    }
}
