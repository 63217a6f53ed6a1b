/*
 * Converts date strings between SimpleDateFormat patterns, formats epoch millis, and maps weekday
 * numbers to short names taken from the app's string resources. Every helper sits in the companion
 * object, so callers use them without creating an instance. Failures never throw: parsing returns
 * null, 0 or the current time, and formatting returns an empty string. Epoch seconds or millis can
 * also be turned into a LocalDateTime, and the pattern constants below are meant to be passed to
 * these helpers.
 */
package app.datetime

import com.fensatra.gartevex.application.GartevexApplication
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateTimeUtils {

    companion object {
        /**
         * Only getNowMillis reads this; SimpleDateFormat here parses and formats in the JVM
         * default zone.
         */
        const val TIMEZONE = "Asia/Seoul"

        const val timeFormat_yyyyMMddHHmm_dot = "yyyy.MM.dd HH:mm";

        /**
         * 날짜 문자열을 originFormat 에서 destFormat 으로 변환
         * 파싱 실패 시 현재 시간을 destFormat 으로 변환
         */
        fun convertDateFormat(yyyyMMdd: String, originFormat: String, destFormat: String): String {
            return try {
                val parsedDate = parseDate(yyyyMMdd, originFormat)
                val formattedDate =
                    formatTimestamp(parsedDate?.time ?: getNowMillis(), destFormat)
                formattedDate
            } catch (e: Exception) {
                formatTimestamp(getNowMillis(), destFormat)
            }
        }

        /**
         * KST 기준 현재 시간
         */
        fun getNowMillis(): Long {
            // Date.getTime is epoch millis, which does not depend on the zone, so this equals
            // System.currentTimeMillis.
            return Calendar.getInstance(TimeZone.getTimeZone(TIMEZONE)).time.time
        }

        /**
         * 시간 문자열을 Date 객체로 변환
         * 파싱 실패 시 null 반환
         */
        fun parseDate(dateStr: String, format: String?): Date? {
            return try {
                // SimpleDateFormat is lenient by default, so a month of 13 rolls into the next
                // year. A null format throws and is caught, returning null.
                SimpleDateFormat(format).parse(dateStr)
            } catch (_: Exception) {
                null
            }
        }

        /** The date string's epoch millis, or 0 when it can't be parsed. */
        fun getDateMillis(dateStr: String, format: String): Long = parseDate(dateStr, format)?.time ?: 0L

        /**
         * 시간 포맷팅
         * 실패 시 빈 문자열 반환
         */
        fun formatTimestamp(time: Long, format: String): String {
            return try {
                val date = Date(time)
                // A fresh formatter per call means no SimpleDateFormat instance is shared across
                // threads. An invalid pattern throws IllegalArgumentException, which yields "".
                SimpleDateFormat(format).format(date)
            } catch (_: Exception) {
                ""
            }
        }

        /**
         * 요일 약칭 (1:월 ~ 7:일)
         */
        fun getShortWeekdayName(dayIndex: Int): String {
            // Index 1 is Monday and 7 is Sunday, unlike Calendar.DAY_OF_WEEK where 1 is Sunday;
            // any other index gives "".
            return when (dayIndex) {
                1 -> GartevexApplication.getInstance().getStringResourceByName("monday_short")
                2 -> GartevexApplication.getInstance().getStringResourceByName("tuesday_short")
                3 -> GartevexApplication.getInstance().getStringResourceByName("wednesday_short")
                4 -> GartevexApplication.getInstance().getStringResourceByName("thursday_short")
                5 -> GartevexApplication.getInstance().getStringResourceByName("friday_short")
                6 -> GartevexApplication.getInstance().getStringResourceByName("saturday_short")
                7 -> GartevexApplication.getInstance().getStringResourceByName("sunday_short")
                else -> ""
            }
        }

        /**
         * timestamp(초, 밀리초) -> LocalDateTime
         */
        fun Long.parseTimeStampToLocalDateTime(timeZone: ZoneId = ZoneId.of("Asia/Seoul")): LocalDateTime {
            // Values below ten billion are read as seconds, so 1_700_000_000 is seconds and
            // 1_700_000_000_000 is millis; negative values always take the seconds path.
            return LocalDateTime.ofInstant(
                if (this < 10_000_000_000) Instant.ofEpochSecond(this) else Instant.ofEpochMilli(this),
                timeZone
            )
        }

        const val timeFormat_MMdd = "MM.dd"
        const val timeFormat_HHmm = "HH:mm"
        const val timeFormat_HH = "HH"
        const val timeFormat_MMddHHmm = "MM.dd HH:mm"
        const val timeFormat_yyyyMMdd = "yyyy.MM.dd"
        const val timeFormat_Schedule_yyyyMMddHHmmss = "yyyyMMddHHmmss"
        const val timeFormat_Schedule_yyyyMM = "yyyyMM"
        const val timeFormat_Schedule_yyyyMMdd = "yyyyMMdd"
        const val timeFormat_yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss"
        const val timeFormat_yyyyMMddHHmm = "yyyy-MM-dd HH:mm"
        //yyyy. MM. dd HH:mm:ss z
        const val timeFormat_yyyyMMddHHmmss_z = "yyyy. MM. dd HH:mm:ss z"
        /**
         * 'T' is a quoted literal, and XXX prints the offset as +09:00, or Z for UTC.
         */
        const val timeFormat_yyyyMMddTHHmmssXXX = "yyyy-MM-dd'T'HH:mm:ssXXX"
        //yyyy년 MM월 dd일
        const val timeformat_yyyyMMdd_KOR = "yyyy년 MM월 dd일"

        //yyyy년 MM월 dd일 HH시
        const val timeformat_yyyyMMdd_HH_KOR = "yyyy년 MM월 dd일 HH시"

        const val timeformat_yyyyMMdd_slash = "yyyy-MM-dd"

        const val MIN = 60
        const val HOUR = 24
        const val DAY = 30
        const val MONTH = 12
        const val SEC = 60
    }
}
