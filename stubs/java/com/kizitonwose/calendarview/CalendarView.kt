// Stand-in for the calendar view library's CalendarView (1.x is not served): shows one month at a
// time as weeks of day cells, each inflated from dayViewResource and filled by dayBinder.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /** Layout of one day cell; from the layout's app:cv_dayViewResource when given there. */
    var dayViewResource: Int = layoutAttr(context, attrs)
        set(value) { field = value; rebuild() }
    var daySize: Size? = null
        set(value) { field = value; rebuild() }
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; rebuild() }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var startMonth: YearMonth = YearMonth.now()
    private var endMonth: YearMonth = YearMonth.now()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private var shown: CalendarMonth? = null

    init {
        orientation = VERTICAL
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        shown = null
        scrollToMonth(startMonth)
    }

    fun findFirstVisibleMonth(): CalendarMonth? = shown

    fun scrollToMonth(month: YearMonth) {
        val target = if (month.isBefore(startMonth)) startMonth else if (month.isAfter(endMonth)) endMonth else month
        if (shown?.yearMonth == target) return
        shown = monthOf(target)
        rebuild()
        monthScrollListener?.invoke(shown!!)
    }

    /**
     * Unlike the library's smoothScrollToMonth, which scrolls the calendar to the month with an
     * animation, this stub jumps straight there, exactly as scrollToMonth does.
     */
    fun smoothScrollToMonth(month: YearMonth) = scrollToMonth(month)

    fun notifyMonthChanged(month: YearMonth) {
        if (shown?.yearMonth == month) rebuild()
    }

    fun notifyCalendarChanged() = rebuild()

    private fun monthOf(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = first.minusDays(lead.toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        do {
            val week = ArrayList<CalendarDay>()
            repeat(7) {
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.month != first.month -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                week.add(CalendarDay(date, owner))
                date = date.plusDays(1)
            }
            weeks.add(week)
        } while (date.month == first.month)
        return CalendarMonth(yearMonth, weeks)
    }

    private companion object {
        fun layoutAttr(context: Context, attrs: AttributeSet?): Int {
            val attr = context.resources.getIdentifier("cv_dayViewResource", "attr", context.packageName)
            if (attrs == null || attr == 0) return 0
            val a = context.obtainStyledAttributes(attrs, intArrayOf(attr))
            try { return a.getResourceId(0, 0) } finally { a.recycle() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun rebuild() {
        removeAllViews()
        val month = shown ?: return
        val binder = dayBinder as DayBinder<ViewContainer>? ?: return
        if (dayViewResource == 0) return
        val inflater = LayoutInflater.from(context)
        for (week in month.weekDays) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            for (day in week) {
                val cell: View = inflater.inflate(dayViewResource, row, false)
                daySize?.let { cell.layoutParams = LayoutParams(it.width, it.height) }
                row.addView(cell)
                binder.bind(binder.create(cell), day)
            }
            addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
