/*
 * String helpers for times: a colour span over a status substring, countdown and signed clock
 * strings built from milliseconds or seconds, and date parsing and formatting that return null or
 * an empty string instead of throwing.
 */
package app.device.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

object TimeFormatter {
    const val TIME_FORMAT_yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss"
    const val TIME_FORMAT_HHmm = "HH:mm"

    fun highlightStatus(status: String, statusPlayer: String, color: Int): SpannableString {
        val spannableString = SpannableString(statusPlayer)
        // Only the first occurrence is coloured; an empty status, or one that is not found, leaves
        // the text unstyled.
        if (status.isNotEmpty() && statusPlayer.contains(status)) {
            val begin = statusPlayer.indexOf(status)
            spannableString.setSpan(
                ForegroundColorSpan(color),
                begin,
                begin + status.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * 根据毫秒数格式化时间
     */
    fun formatRemainingTime(time: Long): String {
        if (time <= 0) {
            return ""
        }
        // Input is in milliseconds; e.g. 3,725,000 ms is 3725 s, minute 62 and hour 1, giving
        // -01:02:05.
        val countTime = (time / 1000).toInt()
        val minute = (countTime / 60)
        val hour = (minute / 60)
        val countdown = if (hour > 0) {
            String.format("%02d:%02d:%02d", hour, minute % 60, countTime % 60)
        } else {
            String.format("%02d:%02d", minute, countTime % 60)
        }
        // Anything under one second formats as 00:00 and returns an empty string.
        return if (countdown == "00:00:00" || countdown == "00:00") {
            ""
        } else {
            "-$countdown"
        }
    }

    /**
     * 获取有符号时间 00:00
     */
    fun formatSignedTime(time: Long): String {
        var timeCost = ""
        // Input is in seconds; -75 gives -01:15, 3725 gives +01:02:05, and 0 gives 00:00 with no
        // sign.
        val totalSeconds = abs(time)
        val minute = totalSeconds / 60
        val hour = minute / 60
        if (hour > 0) {
            timeCost += "${hour / 10}${hour % 10}:"
        }
        timeCost += "${(minute % 60) / 10}${minute % 10}:"
        timeCost += "${(totalSeconds % 60) / 10}${totalSeconds % 10}"
        if (time >= 1) {
            timeCost = "+$timeCost"
        } else if (time <= -1) {
            timeCost = "-$timeCost"
        }
        return timeCost
    }

    /**
     * 根据秒数格式化时间
     */
    fun formatShortTime(time: Long): String {
        val totalSeconds = abs(time)
        // Branches on the signed value and leaves the sign out of the result; e.g. 3661 gives
        // 01:01:01 and 75 gives 01:15.
        return if (time >= 3600) {
            val minute = totalSeconds / 60
            val hour = minute / 60
            "${hour / 10}${hour % 10}:${(minute % 60) / 10}${minute % 10}:${(totalSeconds % 60) / 10}${totalSeconds % 10}"
        } else {
            val minute = totalSeconds / 60
            "${(minute % 60) / 10}${minute % 10}:${(totalSeconds % 60) / 10}${totalSeconds % 10}"
        }
    }

    fun parseDate(dateStr: String, format: String?): Date? {
        var date: Date? = null
        try {
            // Any exception, such as one from an unparseable string, gives null; the formatter
            // uses the default locale.
            date = SimpleDateFormat(format).parse(dateStr)
        } catch (e: Exception) {
        }
        return date
    }

    fun formatDate(time: Long, format: String): String {
        var date: Date? = null
        try {
            date = Date(time)
            // An invalid pattern throws inside the try, so the method returns an empty string.
            return SimpleDateFormat(format).format(date)
        } catch (e: Exception) {
        }
        return ""
    }
}
