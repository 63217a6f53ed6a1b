/*
 * Binds a Boolean Flag key to SharedPreferences, intent extras and metadata bundles, returning
 * defaultValue whenever the key is absent.
 */
package app.telemetry

import app.telemetry.NasFlags.Flag
import android.content.SharedPreferences
import android.os.Bundle

internal class BooleanPreference(
    key: String,
    defaultValue: Boolean,
    getType: Int,
    putType: Int,
) : Flag<Boolean>(
    key, defaultValue, getType, putType
) {
    override fun toPreferences(sharedPreferences: SharedPreferences, value: Boolean) {
        // apply() updates memory at once and writes to disk in the background, so a failed write
        // is not reported to the caller.
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun fromPreferences(sharedPreferences: SharedPreferences): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun fromExtras(extras: Bundle): Boolean {
        return extras.getBoolean(key, defaultValue)
    }

    override fun fromMetadata(metadata: Bundle): Boolean {
        return metadata.getBoolean(key, defaultValue)
    }
}
