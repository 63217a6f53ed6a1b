package telemetry

import android.content.Context
import android.os.Build
import android.util.Log
import app.telemetry.ConnectivityTracker
import network.NetworkType

/**
 * The device values a log event carries: the platform, the connection, and for a crash the dump
 * (the full stack trace with the app and device it happened on).
 */
object RenderingOptions {
    @JvmStatic
    fun getPlatform(): String = "Android ${Build.VERSION.RELEASE}"

    @JvmStatic
    fun getNetworkType(): String = when (ConnectivityTracker.getNetworkType()) {
        NetworkType.NETWORK_TYPE_WIFI -> "wifi"
        NetworkType.NETWORK_TYPE_MOBILE -> "mobile"
        NetworkType.NETWORK_TYPE_OFFLINE -> "offline"
        NetworkType.NETWORK_TYPE_UNKNOWN -> "unknown"
    }

    @JvmStatic
    fun createDmpData(context: Context, throwable: Throwable): String =
        "package: ${context.packageName}\n" +
            "device: ${Build.MANUFACTURER} ${Build.MODEL} (API ${Build.VERSION.SDK_INT})\n" +
            "thread: ${Thread.currentThread().name}\n\n" +
            Log.getStackTraceString(throwable)
}
