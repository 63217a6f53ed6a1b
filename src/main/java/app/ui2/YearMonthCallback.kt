/*
 * Delivers the YearMonth2 value chosen in a selection to the listener.
 */
package app.ui2

import calendar3.YearMonth2

interface YearMonthCallback {
    fun onYearMonthSelected(yearMonthData: YearMonth2)
}
