/*
 * Binds an Int Flag key to SharedPreferences, intent extras and metadata bundles, returning
 * defaultValue whenever the key is absent.
 */
package app.telemetry

import app.telemetry.NasFlags.Flag
import android.content.SharedPreferences
import android.os.Bundle

internal class IntPreference(
    key: String,
    defaultValue: Int,
    getType: Int,
    putType: Int,
) : Flag<Int>(
    key, defaultValue, getType, putType
) {
    override fun toPreferences(sharedPreferences: SharedPreferences, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    override fun fromPreferences(sharedPreferences: SharedPreferences): Int {
        // SharedPreferences.getInt throws ClassCastException if a value of another type is stored
        // under key.
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun fromExtras(extras: Bundle): Int {
        return extras.getInt(key, defaultValue)
    }

    override fun fromMetadata(metadata: Bundle): Int {
        return metadata.getInt(key, defaultValue)
    }
}
