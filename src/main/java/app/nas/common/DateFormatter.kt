/*
 * Formats a Date as an ISO-8601 timestamp in a chosen time zone, GMT by default, with optional
 * milliseconds. A GregorianCalendar in that zone splits the instant into fields. Each field is
 * zero-padded into a pre-sized StringBuilder, and the zone's offset at that instant becomes a
 * signed hh:mm suffix or Z.
 */
package app.nas.common

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object DateFormatter {

    private val gmtZone = TimeZone.getTimeZone("GMT")

    /**
     * Pads with leading zeros up to length but never truncates, so a year of 12345 stays five
     * digits.
     */
    private fun appendPadded(buffer: StringBuilder, value: Int, length: Int) {
        val string = value.toString()
        var pad = length - string.length
        while (pad-- > 0) {
            buffer.append('0')
        }
        buffer.append(string)
    }

    /**
     * Formats a date as ISO-8601.
     *
     * @param date The date to format.
     * @return A string in ISO-8601 format.
     */
    @JvmStatic
    @JvmOverloads
    fun format(date: Date, millis: Boolean = false,
        timezone: TimeZone = gmtZone
    ): String {

        val calendar: Calendar = GregorianCalendar(timezone, Locale.US)
        calendar.time = date
        val capacityForSecondsAndMillis =
            if (millis) "2000-01-01a08:08:08.800".length else "2000-01-01a08:08:08".length
        val capacityForTimezone = if (timezone.rawOffset == 0) 1 // 'Z'
        else Integer.valueOf("-08:00".length)
        val format =
            StringBuilder(capacityForSecondsAndMillis + capacityForTimezone)
        appendPadded(format, calendar[Calendar.YEAR], 4)
        format.append('-')
        // Calendar months start at 0, hence the +1.
        appendPadded(format, calendar[Calendar.MONTH] + 1, 2)
        format.append('-')
        appendPadded(format, calendar[Calendar.DAY_OF_MONTH], 2)
        format.append('T')
        appendPadded(format, calendar[Calendar.HOUR_OF_DAY], 2)
        format.append(':')
        appendPadded(format, calendar[Calendar.MINUTE], 2)
        format.append(':')
        appendPadded(format, calendar[Calendar.SECOND], 2)
        if (millis) {
            format.append('.')
            appendPadded(format, calendar[Calendar.MILLISECOND], 3)
        }
        // getOffset includes daylight saving at this instant, unlike the rawOffset used for the
        // capacity above.
        val offset = timezone.getOffset(calendar.timeInMillis)
        if (offset != 0) {
            // This holds total minutes despite its name. An offset of -19800000 ms gives -330, so
            // minutes 30, hours 5 and sign '-' produce "-05:30".
            val hours = offset / (60 * 1000)
            var minutes = abs(hours % 60)
            var absHours = abs(hours / 60)
            val sign = if (offset >= 0) '+' else '-'
            format.append(sign)
            appendPadded(format, absHours, 2)
            format.append(':')
            appendPadded(format, minutes, 2)
        } else {
            format.append('Z')
        }
        return format.toString()
    }

    @JvmStatic
    @JvmOverloads
    fun getCurrentDate(timezone: TimeZone = gmtZone): Date {
        return Calendar.getInstance(timezone).time
    }

}
