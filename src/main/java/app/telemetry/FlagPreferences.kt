/*
 * Opens a private SharedPreferences file, by default the fixed flags file, and JvmOverloads gives
 * Java callers a one-argument form.
 */
package app.telemetry

import android.content.Context
import android.content.SharedPreferences

object FlagPreferences {
    private const val PREFERENCES_NAME: String = "com.naver.ads.flags"

    @JvmOverloads
    @JvmStatic
    fun getSharedPreferences(
        context: Context,
        preferenceName: String = PREFERENCES_NAME
    ): SharedPreferences = context.getSharedPreferences(
        preferenceName,
        Context.MODE_PRIVATE
    )
}
