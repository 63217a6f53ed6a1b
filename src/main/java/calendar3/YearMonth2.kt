package calendar3

import je.a_2
import je.c_2

class YearMonth2 {
    /**
     * Year and month both start at -1 until a value is assigned.
     */
    @a_2
    @c_2("year")
    var year: Int = -1

    @a_2
    @c_2("month")
    var month: Int = -1
}
