/*
 * Feeds league tabs to a RecyclerView, inflating one common tab row per item and binding each with
 * the view model's currently selected league so the holder can highlight it.
 */
package app.home.schedule4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.home.schedule2.HomeScheduleViewModel
import app.res.LayoutRes
import league.ScheduleLeagueData

class HomeScheduleAdapter(
    private val context: Context,
    private val clickListener: View.OnClickListener,
    private val viewModel: HomeScheduleViewModel
) : ListAdapter<ScheduleLeagueData, LeagueViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeagueViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutRes.common_tab_item, parent, false)
        return LeagueViewHolder(view, clickListener)
    }

    override fun onBindViewHolder(holder: LeagueViewHolder, position: Int) {
        val data = currentList[position]
        // The selection is read only at bind time, so a change to it shows up only after rows are
        // rebound.
        holder.bind(data, viewModel.scheduleTypeLive.value)
    }

    class DiffCallback : DiffUtil.ItemCallback<ScheduleLeagueData>() {
        override fun areItemsTheSame(
            oldItem: ScheduleLeagueData,
            newItem: ScheduleLeagueData
        ): Boolean {
            // Two leagues with the same id count as one row, so a renamed league is rebound in
            // place rather than removed and reinserted.
            return oldItem.leagueId == newItem.leagueId
        }

        override fun areContentsTheSame(
            oldItem: ScheduleLeagueData,
            newItem: ScheduleLeagueData
        ): Boolean {
            return oldItem.equals(newItem)
        }
    }
}
