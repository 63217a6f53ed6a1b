package calendar

/**
 * Model for a date
 */
class CalendarDay {

    /** Year */
    @je.a_2
    @je.c_2("year")
    var year: Int = 0

    /** Month */
    @je.a_2
    @je.c_2("month")
    var month: Int = 0

    /** Day */
    @je.a_2
    @je.c_2("day")
    var day: Int = 0

    /** Selected date */
    var selected = false

    /** Today */
    var today = false

    /** Index of the day */
    @je.a_2
    @je.c_2("day_index")
    var dayIndex: Int = -1
}
