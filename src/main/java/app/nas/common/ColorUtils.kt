/*
 * Converts color strings in RGBA order to Android's ARGB ints, and sets the alpha byte of a color
 * from a 0..1 fraction.
 */
package app.nas.common

import android.graphics.Color

object ColorUtils {

    @JvmStatic
    fun String.parseRGBAColor(): Int {
        return if (this[0] == '#' || this.length == 7 || this.length == 9) {
            var argbColor = this
            // Move the trailing alpha byte of #RRGGBBAA to the front (#AARRGGBB).
            if (this.length == 9)
                // Example: "#11223344" becomes "#44112233" before parsing.
                argbColor = "#" + this.substring(7) + this.substring(1, 7)
            Color.parseColor(argbColor)
        } else {
            throw IllegalArgumentException("Unknown color.")
        }
    }

    /**
     * Non-extension form for Java callers.
     */
    @JvmName("parseRGBAColorOf")
    fun parseRGBAColor(color: String): Int = color.parseRGBAColor()

    @JvmStatic
    fun Int.setAlphaComponent(alpha: Float): Int {
        return if (!(alpha < 0.0 || alpha > 1.0)) {
            // Alpha is rounded to the nearest byte, so 0.5 gives (0.5 + 127.5) = 128.
            androidx.core.graphics.ColorUtils.setAlphaComponent(
                this,
                (0.5f + 255.0f * alpha).toInt()
            )
        } else {
            throw IllegalArgumentException("alpha must be between 0 and 1.")
        }
    }

}
