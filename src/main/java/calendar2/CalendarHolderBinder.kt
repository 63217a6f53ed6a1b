/*
 * Binds a CalendarDay to the weekday-name and day-number TextViews of a calendar cell. Both
 * methods pick colours the same way: the today flag wins with a red-pink colour, then the selected
 * flag gives light grey, and anything else gets near-black. The methods share no state, and
 * @JvmStatic exposes them as static methods.
 */
package calendar2

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ActivityStack
import calendar.CalendarDay
import com.fensatra.gartevex.application.GartevexApplication
import app.datetime.DateTimeUtils
import java.time.LocalDate
import java.time.ZoneId
import app.res.FontRes

object CalendarHolderBinder {

    @JvmStatic
    fun calendarholderdayname(textView: TextView, calendarData: CalendarDay) {
        // The label compares year, month and day with the current date in the Asia/Seoul zone,
        // while the colours below follow the today flag.
        val today = LocalDate.now(ZoneId.of("Asia/Seoul"))
        if (calendarData.year == today.year && calendarData.month == today.monthValue && calendarData.day == today.dayOfMonth) {
            textView.text = GartevexApplication.instance.getStringResourceByName("today")
        } else {
            textView.text = DateTimeUtils.getShortWeekdayName(calendarData.dayIndex)
        }
        // Fonts need a Context, so with no current activity only the text changes.
        val activity = ActivityStack.instance.currentActivity
        if (activity != null) {
            if (calendarData.today) {
                textView.setTextColor(Color.parseColor("#e11956"))
                textView.typeface = ResourcesCompat.getFont(activity, FontRes.notosans_medium)
            } else {
                textView.typeface = ResourcesCompat.getFont(activity, FontRes.notosans_regular)
                if (calendarData.selected) {
                    textView.setTextColor(Color.parseColor("#D7D7D7"))
                } else {
                    textView.setTextColor(Color.parseColor("#222222"))
                }
            }
        }
    }

    @JvmStatic
    fun calendarholderdaynumber(textView: TextView, calendarData: CalendarDay) {
        // This needs no Context, so the colour is always applied.
        if (calendarData.today) {
            textView.setTextColor(Color.parseColor("#e11956"))
        } else {
            if (calendarData.selected) {
                textView.setTextColor(Color.parseColor("#D7D7D7"))
            } else {
                textView.setTextColor(Color.parseColor("#222222"))
            }
        }
        textView.text = calendarData.day.toString()
    }
}
