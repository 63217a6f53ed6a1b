/*
 * Binds one league tab row. The click listener is attached once per holder, and each bind sets the
 * row's data and title, then colours the row by whether it matches the selected league.
 */
package app.home.schedule4

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommonTabItemBinding
import app.res.DrawableRes
import by.kirich1409.viewbindingdelegate.viewBinding
import league.ScheduleLeagueData

class LeagueViewHolder(itemView: View, onClickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(itemView) {

    private val binding by viewBinding(CommonTabItemBinding::class.java)

    init {
        binding.setClickListener(onClickListener)
    }

    fun bind(homeScheduleLeagueData: ScheduleLeagueData, currentLeague: ScheduleLeagueData?) {
        binding.data = homeScheduleLeagueData
        binding.titleView.text = homeScheduleLeagueData.leagueName

        // Highlights the tab of the currently selected league
        currentLeague?.let { currentLeague ->
            if (currentLeague.leagueId.equals(homeScheduleLeagueData.leagueId)) {
                binding.rootLayout.setBackgroundResource(DrawableRes.bg_e11956_c_18)
                binding.titleView.setTextColor(Color.parseColor("#ffffff"))
            } else {
                binding.rootLayout.setBackgroundResource(DrawableRes.bg_f7f7f7_c_18)
                binding.titleView.setTextColor(Color.parseColor("#999999"))
            }
        }

        // Runs the pending data-binding work now, so a recycled row shows its new league before it
        // is drawn rather than on a later frame.
        binding.executePendingBindings()
    }
}
