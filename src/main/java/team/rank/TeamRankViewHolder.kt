/*
 * Team rank row holder. The outer click listener is attached once in init. Each bind pushes the
 * display name, rank and selected flag into the binding and loads the team logo from the CDN.
 */
package team.rank

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.databinding.TeamRankOneItemBinding as HomeModuleTeamrankOneItemBinding
import rank.TeamRank
import app.ui.util.ViewUtils
import image.ImageOptions
import by.kirich1409.viewbindingdelegate.viewBinding

class TeamRankViewHolder(itemView: View, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val binding: HomeModuleTeamrankOneItemBinding by viewBinding(HomeModuleTeamrankOneItemBinding::class.java)

    init {
        binding.setClickListener(onClickListener)
    }

    fun bindTeam(teamData: TeamRank, welriTiaValue: String, showBottomLine: Boolean) {
        binding.setTeamName(welriTiaValue)
        binding.setRank(teamData)
        // The showBottomLine argument drives the binding's selected variable.
        binding.setSelected(showBottomLine)
        ViewUtils.loadImageFromCdn(binding.teamLogo, teamData.getImageUrl(), ImageOptions.create(false), null)
        binding.executePendingBindings()
    }

    override fun onClick(v: View?) {

        // Returns early while the current activity reports touch as disabled, and otherwise starts
        // that activity's touch delay. With no current activity, both calls are skipped.
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled() == false) {
            return
        }

        ActivityStack.getInstance().currentActivity?.startTouchDelay()
    }
}
