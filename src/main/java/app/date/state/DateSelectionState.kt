package app.date.state

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.ui2.YearMonthSelector
import java.time.LocalDate

/**
 * The date picked in a calendar of the news ("news"), video ("video") or schedule ("schedule")
 * tab. dateSource holds the selected day as yyyy-MM-dd ("" for none); date is the month the
 * calendar shows; stateInfo receives the calendar's selections.
 */
class DateSelectionState(val type: String) {
    var dateSource: MutableLiveData<String>? = null

    var date: LocalDate = LocalDate.now()

    var stateInfo: YearMonthSelector? = null

    /** Text the calendar popup shows as the selected day; empty means the selected date. */
    var label: String = ""

    /** The calendar list's scroll state, kept while the holder is rebound. */
    var parcelableState: Parcelable? = null

    /** Moves the shown month to the selected day; an empty or unreadable value keeps it. */
    fun updateDateFromSource() {
        val value = dateSource?.value ?: return
        if (value.isEmpty()) return
        try {
            date = LocalDate.parse(value.take(10))
        } catch (e: Exception) {
        }
    }
}
