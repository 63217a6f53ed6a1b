/*
 * Maps an AdTheme to dark or light, and reads the device night-mode flag only for SYSTEM.
 */
package ad.mediation

import android.content.Context
import android.content.res.Configuration

/**
 * 다크테마 여부 확인
 *
 * @param context Context
 * @return 다크테마 여부
 */
fun AdTheme.isDarkMode(context: Context): Boolean {
    return when (this) {
        AdTheme.LIGHT -> false
        AdTheme.DARK -> true
        AdTheme.SYSTEM -> {
            // Masks uiMode down to its night bits; a null configuration yields false.
            val configuration: Configuration? = context.resources.configuration
            (configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        }
    }
}
