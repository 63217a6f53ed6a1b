/*
 * Converts VAST time strings to milliseconds and back. Clock strings are tested against the most
 * specific pattern first, with '.' and ':' accepted as interchangeable separators, and parsed in
 * UTC so the resulting epoch millis equal the offset itself. parseOffset tries a clock time first
 * and then a percentage of a known duration; the parsers return -1 when nothing matches.
 * formatSeconds and formatMillis turn millis back into display strings.
 */
package com.naver.ads.internal.video

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.roundToLong

object OffsetUtils {

    /**
     * Accepts 0 to 99 with an optional fraction, or 100 with only zero decimals, followed by '%':
     * '12.5%' and '100%' match, '100.5%' does not.
     */
    @JvmField
    val PERCENT_PATTERN: Pattern = Pattern.compile("^(\\d?\\d(\\.\\d*)?|100(?:\\.0*)?)%$")

    /**
     * Hours 0 to 23, then minutes, seconds and one to three fraction digits, each separated by ':'
     * or '.', for example '01:02:03.5'.
     */
    @JvmField
    val TIME_WITH_MILLIS_PATTERN: Pattern =
        Pattern.compile("^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d(:|\\.)\\d{1,3}$)")

    @JvmField
    val TIME_PATTERN: Pattern = Pattern.compile("^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d$)")

    @JvmField
    val MINUTE_SECOND_PATTERN: Pattern = Pattern.compile("^([0-5]\\d(:|\\.)[0-5]\\d$)")

    @JvmField
    val SECOND_PATTERN: Pattern = Pattern.compile("^([0-5]\\d$)")

    @JvmStatic
    fun parseDuration(duration: String?): Long {
        return if (duration.isNullOrBlank()) -1 else parseClockTime(duration)
    }

    @JvmStatic
    fun parseClockTime(offset: String): Long = when {
        // The last group is read as a fraction: '00:00:01.5' becomes '00:00:01:500', so SSS yields
        // 500 ms rather than 5.
        TIME_WITH_MILLIS_PATTERN.matcher(offset).matches() -> parseWithPattern(
            offset.replace('.', ':').let { it.substringBeforeLast(':') + ":" + it.substringAfterLast(':').padEnd(3, '0') },
            "HH:mm:ss:SSS"
        )
        TIME_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "HH:mm:ss")
        MINUTE_SECOND_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "mm:ss")
        // A lone two-digit value is seconds, so '45' gives 45000.
        SECOND_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "ss")
        else -> -1
    }

    fun parseWithPattern(formattedOffset: String, pattern: String): Long {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; in
        // UTC '01:00:00' parses to 3600000.
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return try {
            simpleDateFormat.parse(formattedOffset.replace('.', ':'))?.time ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    @JvmStatic
    fun parseOffset(offset: String?, durationMillis: Long): Long {
        offset?.also {
            if (offset.isNotBlank()) {
                // A negative result means no clock format matched, so control falls through to the
                // percent check.
                parseClockTime(offset).takeIf { it >= 0 }?.let {
                    return it
                }
                if (PERCENT_PATTERN.matcher(offset).matches()) {
                    val percent = offset.replace("%", "").toFloatOrNull()
                    percent?.let {
                        // For example, '25%' of 60000 ms is 600.0 * 25 = 15000.
                        return ((durationMillis / 100.0) * percent).roundToLong()
                    }
                }
            }
        }
        return -1
    }

    @JvmStatic
    fun formatSeconds(millis: Long): String {
        // Negative input yields an empty string instead of a formatted time.
        if (millis < 0) {
            return ""
        }
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        // Splits whole seconds into parts: 3725000 ms is 3725 s, giving 1 h, 2 min, 5 s and
        // '01:02:05'; under an hour only mm:ss is shown.
        val secondsPart = TimeUnit.SECONDS.toSeconds(seconds) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds))
        val minutesPart = TimeUnit.SECONDS.toMinutes(seconds) -
                TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds))
        val hoursPart = TimeUnit.SECONDS.toHours(seconds)

        return if (hoursPart > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hoursPart, minutesPart, secondsPart)
        } else {
            String.format(Locale.US, "%02d:%02d", minutesPart, secondsPart)
        }
    }

    @JvmStatic
    fun formatMillis(offsetMillis: Long): String {
        val negative: Boolean
        // The absolute value is formatted and a '-' prefixed, so -61500 gives '-00:01:01.500'.
        val millis: Long = if (offsetMillis < 0) {
            negative = true
            -offsetMillis
        } else {
            negative = false
            offsetMillis
        }
        val hoursPart = TimeUnit.MILLISECONDS.toHours(millis)
        val minutesPart = TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
        val secondsPart = TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
        val millisPart = millis % 1000

        return String.format(
            Locale.US,
            "%s%02d:%02d:%02d.%03d",
            if (negative) "-" else "",
            hoursPart,
            minutesPart,
            secondsPart,
            millisPart
        )
    }
}
