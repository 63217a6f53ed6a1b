/*
 * Reads and writes boolean flags in the private SpPlayerPreferences file; missing keys read as
 * false, and putFlag saves with apply, which writes to disk in the background.
 */
package app.device.util

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtils {
    const val KEY_AUDIO_MODE_TUTORIAL = "sp_player_audio_mode_tutorial"

    private fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("SpPlayerPreferences", Context.MODE_PRIVATE)

    fun getFlag(context: Context, key: String): Boolean = getPreferences(context).getBoolean(key, false)

    fun putFlag(context: Context, key: String, value: Boolean) {
        val editor = getPreferences(context).edit()
        editor.putBoolean(key, value)
        editor.apply()
    }
}
