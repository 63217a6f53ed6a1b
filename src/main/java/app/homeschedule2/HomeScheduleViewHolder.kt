/*
 * Fills one week row of the schedule calendar. It first decides whether the week is marked, then
 * hands the view model, the week, the click listener and that flag to the data-binding layout.
 */
package app.homeschedule2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeScheduleMonthOfWeekItemBinding
import app.game.weekmonth.WeekOfMonth
import app.home.schedule2.HomeScheduleViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val homeScheduleMonthOfWeekItemBinding: HomeScheduleMonthOfWeekItemBinding by viewBinding(HomeScheduleMonthOfWeekItemBinding::class.java)

    fun bind(
        homeScheduleNativeViewModel: HomeScheduleViewModel,
        weekOfMonthData: WeekOfMonth,
        onClickListener: View.OnClickListener
    ) {

        // Stays false when the current month has no cache entry or when none of the week's dates
        // match.
        var isSelect = false

        // The week is marked when any of its dates has a scheduled game
        homeScheduleNativeViewModel.scheduleCache[homeScheduleNativeViewModel.getCurrentMonthKey()]?.let { scheduleCalendar ->
            for (date in weekOfMonthData.dateList) {
                // Each pass overwrites isSelect, so the break after a match is what keeps it true.
                // For example, a match on the second date stops the loop there, and the third date
                // cannot reset it. A null gameSchedule counts as no match.
                isSelect = scheduleCalendar.gameSchedule?.firstOrNull { it.date?.equals(other = date) == true } != null
                if(isSelect) break
            }
        }

        homeScheduleMonthOfWeekItemBinding.apply {
            this.scheduleItem = homeScheduleNativeViewModel
            this.dayItem = weekOfMonthData
            this.clickListener = onClickListener
            this.selected = isSelect
            executePendingBindings()
        }
    }
}
