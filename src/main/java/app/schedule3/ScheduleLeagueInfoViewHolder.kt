package app.schedule3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScheduleLeagueinfoItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import match.MatchSummary

/**
 * Shows one MatchSummary through a data-bound layout. bind sets it as the binding's viewModel and
 * runs pending bindings at once, so the views hold the new values before the holder is drawn.
 */
class ScheduleLeagueInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private val scheduleLeagueInfoItemBinding by viewBinding(ScheduleLeagueinfoItemBinding::class.java)

    fun bind(matchData: MatchSummary){
        scheduleLeagueInfoItemBinding.viewModel = matchData
        scheduleLeagueInfoItemBinding.executePendingBindings()
    }
}
