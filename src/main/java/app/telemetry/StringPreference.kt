/*
 * Binds a String Flag key to SharedPreferences, intent extras and metadata bundles, returning
 * defaultValue whenever the key is absent.
 */
package app.telemetry

import app.telemetry.NasFlags.Flag
import android.content.SharedPreferences
import android.os.Bundle

internal class StringPreference(
    key: String,
    defaultValue: String,
    getType: Int,
    putType: Int,
) : Flag<String>(
    key, defaultValue, getType, putType
) {
    override fun toPreferences(sharedPreferences: SharedPreferences, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun fromPreferences(sharedPreferences: SharedPreferences): String {
        // getString is declared nullable, so the elvis operator keeps the non-null return type by
        // falling back to defaultValue.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun fromExtras(extras: Bundle): String {
        // Bundle.getString returns defaultValue both when key is missing and when it maps to null.
        return extras.getString(key, defaultValue)
    }

    override fun fromMetadata(metadata: Bundle): String {
        return metadata.getString(key, defaultValue)
    }
}
