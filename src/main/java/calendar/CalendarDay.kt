package calendar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model for a date
 */
class CalendarDay {

    /** Year */
    @Expose
    @SerializedName("year")
    var year: Int = 0

    /** Month */
    @Expose
    @SerializedName("month")
    var month: Int = 0

    /** Day */
    @Expose
    @SerializedName("day")
    var day: Int = 0

    /** Selected date */
    var selected = false

    /** Today */
    var today = false

    /** Index of the day */
    @Expose
    @SerializedName("day_index")
    var dayIndex: Int = -1
}
