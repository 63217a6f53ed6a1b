/*
 * Static device helpers: density and dp/pixel conversion, window and real screen sizes, locale,
 * package and installer data, connectivity, carrier, last known location, an emulator check and
 * requested orientation. @JvmStatic lets Java call them without INSTANCE. The dp helpers are
 * layered: the Int overloads widen to Float and call the Float versions, which round with
 * roundToInt. Lookups that can throw are wrapped in runCatching and return null instead.
 */
package app.nas.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import java.util.Locale
import kotlin.math.roundToInt

/** What the ad SDK asks about the device: display sizes and density, locale, app and network. */
object DeviceInfo {
    @JvmStatic
    fun getDisplayMetricsDensity(context: Context): Float = context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPixelsAsFloat(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPixels(context: Context, dp: Float): Int = dpToPixelsAsFloat(context, dp).roundToInt()

    @JvmStatic
    fun dpToPixels(context: Context, dp: Int): Int = dpToPixels(context, dp.toFloat())

    @JvmStatic
    fun pixelsToDpAsFloat(context: Context, pixels: Float): Float = pixels / getDisplayMetricsDensity(context)

    @JvmStatic
    fun pixelsToDp(context: Context, pixels: Float): Int = pixelsToDpAsFloat(context, pixels).roundToInt()

    @JvmStatic
    fun pixelsToDp(context: Context, pixels: Int): Int = pixelsToDp(context, pixels.toFloat())

    /**
     * Comes from the resources' display metrics, unlike the real-size helpers below, which ask the
     * display for its full real size.
     */
    @JvmStatic
    fun getScreenWidthInPixels(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeightInPixels(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = pixelsToDp(context, getScreenWidthInPixels(context))

    @JvmStatic
    fun getScreenHeight(context: Context): Int = pixelsToDp(context, getScreenHeightInPixels(context))

    /**
     * If the window service or display is unavailable, the metrics are copied from resources, so
     * callers never get an empty DisplayMetrics.
     */
    private fun realMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getRealMetrics(metrics)
            ?: metrics.setTo(context.resources.displayMetrics)
        return metrics
    }

    @JvmStatic
    fun getRealScreenWidthInPixels(context: Context): Int = realMetrics(context).widthPixels

    @JvmStatic
    fun getRealScreenHeightInPixels(context: Context): Int = realMetrics(context).heightPixels

    @JvmStatic
    fun getRealScreenWidth(context: Context): Int = pixelsToDp(context, getRealScreenWidthInPixels(context))

    @JvmStatic
    fun getRealScreenHeight(context: Context): Int = pixelsToDp(context, getRealScreenHeightInPixels(context))

    /**
     * Falls back to the JVM default locale when the configuration's first locale is null.
     */
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    @JvmStatic
    fun getLanguage(context: Context): String = getLocale(context).language

    @JvmStatic
    fun getCountry(context: Context): String = getLocale(context).country

    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo? = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0)
    }.getOrNull()

    @JvmStatic
    fun getApplicationInfo(context: Context, flags: Int): ApplicationInfo? = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, flags)
    }.getOrNull()

    @JvmStatic
    fun getApplicationName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getInstallerPackageName(context: Context): String? = runCatching {
        @Suppress("DEPRECATION")
        context.packageManager.getInstallerPackageName(context.packageName)
    }.getOrNull()

    @JvmStatic
    fun getConnectivityManager(context: Context): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    @JvmStatic
    fun getNetworkCarrierName(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

    /** The last known location, when the app holds a location permission; otherwise null. */
    @JvmStatic
    fun getLocation(context: Context): Location? {
        // Either the fine or the coarse permission is enough.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return runCatching {
            // Checks only enabled providers and keeps the newest fix by time. It returns null when
            // no provider has a fix or when a lookup throws.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull()
    }

    @JvmStatic
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
            Build.PRODUCT.contains("sdk")

    @JvmStatic
    fun getActivityInfoOrientation(activity: Activity): Int = activity.requestedOrientation

    @JvmStatic
    fun setRequestedOrientation(activity: Activity, orientation: Int) {
        activity.requestedOrientation = orientation
    }
}
