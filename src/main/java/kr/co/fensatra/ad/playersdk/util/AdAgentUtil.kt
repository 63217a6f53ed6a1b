package kr.co.fensatra.ad.playersdk.util

import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time strings of the ad playlist: VMAP time offsets ("start", "end", "hh:mm:ss[.mmm]") and VAST
 * durations ("hh:mm:ss[.mmm]").
 */
object AdAgentUtil {
    /** The looper the ad SDK runs its timers on. */
    val uplusAdsLooper: Looper
        get() = Looper.getMainLooper()

    /**
     * "start" is 0 and "end" is -1 (after the content); "00:01:30.500" is 90500. Anything else
     * is -1.
     */
    fun getMsLongFromTimeString(time: String): Long {
        val value = time.trim()
        if (value.equals("start", ignoreCase = true)) return 0L
        if (value.equals("end", ignoreCase = true)) return -1L
        val parts = value.split(":")
        if (parts.size != 3) return -1L
        return try {
            val hours = parts[0].toLong()
            val minutes = parts[1].toLong()
            val seconds = parts[2].toDouble()
            hours * 3_600_000L + minutes * 60_000L + Math.round(seconds * 1000)
        } catch (e: NumberFormatException) {
            -1L
        }
    }

    /** The same as getMsLongFromTimeString, in seconds: "end" and unreadable times stay -1. */
    fun getSecDoubleFromTimeString(time: String): Double {
        val ms = getMsLongFromTimeString(time)
        return if (ms < 0) -1.0 else ms / 1000.0
    }

    /** The time of a report, as yyyyMMddHHmmss. */
    fun getReportTime(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
}
