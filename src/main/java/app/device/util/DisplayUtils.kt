/*
 * Display helpers: window size and density metrics chosen by API level, dp to pixel conversion
 * using either the context's or the system's density, and reading the system brightness setting as
 * a fraction.
 */
package app.device.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

object DisplayUtils {

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics: DisplayMetrics
        // On API 30 and later the size comes from the current window bounds, and density fields
        // are copied from the context resources because a new DisplayMetrics starts at zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics = windowManager.currentWindowMetrics
            // System bar insets; the metrics below use the full window bounds
            val windowInsets =
                currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )

            displayMetrics = DisplayMetrics()
            displayMetrics.widthPixels =
                currentWindowMetrics.bounds.width()
            displayMetrics.heightPixels =
                currentWindowMetrics.bounds.height()
            displayMetrics.density = context.resources.displayMetrics.density
            displayMetrics.densityDpi = context.resources.displayMetrics.densityDpi
            displayMetrics.scaledDensity = context.resources.displayMetrics.scaledDensity

        } else {
            @Suppress("DEPRECATION") val display = windowManager.defaultDisplay
            displayMetrics = DisplayMetrics()
            // Before API 30, getRealMetrics fills size and density from the whole default display,
            // not just the app area.
            display.getRealMetrics(displayMetrics)

        }
        return displayMetrics
    }

    /**
     * dp转换为px
     *
     */
    fun dpToPx(context: Context, dp: Int): Float {
        val display = context.resources.displayMetrics
        // The result is not rounded: 3 dp at density 2.75 gives 8.25.
        return dp * display.density
    }

    /** dp to whole pixels with the screen's density, e.g. 16 dp at density 2.75 gives 44 px. */
    @JvmStatic
    fun convertDpToPx(dp: Int): Int = convertDpToPx(dp.toFloat())

    @JvmStatic
    fun convertDpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    /**
     * 获取当前屏幕亮度
     *
     * @param context Context
     * @return 当前屏幕亮度
     */
    fun getScreenBrightness(context: Context): Float {
        // getInt without a default throws SettingNotFoundException when the setting is absent.
        val cursorBrightness = Settings.System.getInt(
            context.contentResolver, Settings.System.SCREEN_BRIGHTNESS
        )
        // E.g. a raw 128 gives 50.19..., which is truncated to 50, and the method returns 0.5.
        val percent: Double = cursorBrightness / 255.0 * 100.0f
        val brightness = Math.ceil(percent.toInt().toDouble()) / 100

        return brightness.toFloat()
    }
}
