/*
 * Fills a TextView with a "start ~ end" range built from a CheckPeriod's start and end timestamps.
 * Each side is formatted to "yyyy-MM-dd HH:mm" text and parsed back to a LocalDate for month, day
 * of month and day of week. These values and the "HH:mm" text are passed to the string resource
 * named "maintenance_inspaction_time". A null period leaves the text unchanged, and any exception
 * clears it.
 */
package app.maintenance

import android.annotation.SuppressLint
import android.widget.TextView
import app.period.CheckPeriod
import app.datetime.DateTimeUtils
import com.fensatra.gartevex.application.GartevexApplication
import java.time.LocalDate
import java.time.format.DateTimeFormatterBuilder

/**
 * String.format below is called without a Locale, so the default locale applies to the numbers.
 */
@SuppressLint("DefaultLocale")
object MaintenanceDateFormatter {

    @JvmStatic
    fun maintenancedateinfo(textView: TextView, checkInfoData: CheckPeriod?) {
        try {
            checkInfoData?.let {
                val startDateTime = DateTimeUtils.formatTimestamp(it.startDate, "yyyy-MM-dd HH:mm")
                val startTime = DateTimeUtils.formatTimestamp(it.startDate, "HH:mm")
                val endDateTime = DateTimeUtils.formatTimestamp(it.endDate, "yyyy-MM-dd HH:mm")
                val endTime = DateTimeUtils.formatTimestamp(it.endDate, "HH:mm")
                val formattedDate = StringBuilder()
                run {
                    // This pattern must match the one passed to formatTimestamp for startDateTime,
                    // or parse throws and the catch blanks the view.
                    val formatFirst = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd HH:mm").toFormatter()
                    // Only the date fields are kept, so the shown time comes from startTime.
                    val firstLocalDate = LocalDate.parse(startDateTime, formatFirst)
                    val month = firstLocalDate.month.value
                    val day = firstLocalDate.dayOfMonth
                    // ISO numbering runs from Monday = 1 to Sunday = 7, so a Sunday passes 7 to
                    // getShortWeekdayName.
                    val week = firstLocalDate.dayOfWeek.value

                    // The arguments go to the resource's format string in the order month, day,
                    // short weekday name, time; for a start in month 3 on day 5, month is 3 and
                    // day is 5.
                    formattedDate.append(
                        GartevexApplication.instance.getStringResourceByName("maintenance_inspaction_time")
                            .format(
                                month,
                                day,
                                DateTimeUtils.getShortWeekdayName(week),
                                startTime
                            )
                    )
                }
                formattedDate.append(" ~ ")

                run {
                    val formatFirst = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd HH:mm").toFormatter()
                    // Same steps as the start half, with the end timestamp and endTime.
                    val lastLocalDate = LocalDate.parse(endDateTime, formatFirst)
                    val month = lastLocalDate.month.value
                    val day = lastLocalDate.dayOfMonth
                    val week = lastLocalDate.dayOfWeek.value

                    formattedDate.append(
                        GartevexApplication.instance.getStringResourceByName("maintenance_inspaction_time")
                            .format(
                                month,
                                day,
                                DateTimeUtils.getShortWeekdayName(week),
                                endTime
                            )
                    )
                }

                // The StringBuilder is set directly as the CharSequence text.
                textView.text = formattedDate
            }

        } catch (e: Exception) {
            // A parse, format or resource-lookup failure shows empty text, so the view never keeps
            // an older range.
            textView.text = ""
        }
    }


}
