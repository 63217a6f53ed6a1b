package flags

import app.telemetry.BooleanPreference
import app.telemetry.StringPreference

/**
 * A flag whose value NasFlags reads from metadata, preferences or extras (see NasFlags.Flag).
 */
interface PreferenceFlag<T> {
    fun getValue(): T

    companion object {
        @JvmStatic
        fun stringFlag(key: String, defaultValue: String, getType: Int, putType: Int): PreferenceFlag<String> =
            StringPreference(key, defaultValue, getType, putType)

        @JvmStatic
        fun booleanFlag(key: String, defaultValue: Boolean, getType: Int, putType: Int): PreferenceFlag<Boolean> =
            BooleanPreference(key, defaultValue, getType, putType)
    }
}
