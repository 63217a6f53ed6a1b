/*
 * Lists the weeks of the month the view model currently selects, one row per week. getItemCount
 * and onBindViewHolder both look up scheduleCache under getCurrentMonthKey(), so the row count and
 * the bound data come from the same month. When that key has no entry, the list is empty.
 */
package app.homeschedule2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.schedule2.HomeScheduleViewModel
import app.res.LayoutRes

class HomeScheduleAdapter (
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val homeScheduleNativeViewModel: HomeScheduleViewModel
): RecyclerView.Adapter<HomeScheduleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeScheduleViewHolder {
        return HomeScheduleViewHolder(
            LayoutInflater.from(context).inflate(LayoutRes.home_schedule_monthofweek_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HomeScheduleViewHolder, position: Int) {
        // A missing month or an out-of-range position leaves the holder unbound, so it keeps
        // whatever it showed before.
        homeScheduleNativeViewModel.scheduleCache[homeScheduleNativeViewModel.getCurrentMonthKey()]?.let { scheduleCalendar ->
            scheduleCalendar.weekOfMonthList.getOrNull(position)?.let { weekOfMonthData ->
                holder.bind(homeScheduleNativeViewModel, weekOfMonthData, onClickListener)
            }
        }
    }

    override fun getItemCount(): Int {
        return homeScheduleNativeViewModel.scheduleCache[homeScheduleNativeViewModel.getCurrentMonthKey()]?.weekOfMonthList?.size ?: 0
    }
}
