/*
 * Binds one match summary into a schedule list row through data binding: it sets the click
 * listener, highlight flag, match and league info, loads the images for the match's status, and
 * applies the bindings at once.
 */
package app.schedule2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScheduleMatchItemBinding
import image.ImageOptions
import app.userdata.LeagueRepository
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import match.MatchSummary

class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding: ScheduleMatchItemBinding by viewBinding(ScheduleMatchItemBinding::class.java)

    fun bind(
        matchData: MatchSummary,
        onClickListener: View.OnClickListener,
        useHighLight: Boolean
    ) {
        binding.clickListener = onClickListener
        binding.selected = useHighLight
        binding.item = matchData

        // matchInfo comes from the league repository entry whose id equals the match's lmtMatchId.
        // When no entry matches, matchInfo is cleared here.
        binding.matchInfo = LeagueRepository.instance.items.firstOrNull { it.id == matchData.lmtMatchId }?.matchInfo

        // Status codes 2 and 3 load only the league icon, and only when its URL is non-empty.
        // Every other code loads the home logo into logoImage and the away logo into statusIcon.
        if (matchData.lmtStatus.code == 2 || matchData.lmtStatus.code == 3) {
            if (matchData.leagueIconUrl.isNotEmpty()) {
                ViewUtils.loadImageFromCdn(binding.leagueIcon, matchData.leagueIconUrl, ImageOptions.create(false), null)
            }
        } else {
            ViewUtils.loadImageFromCdn(binding.logoImage, matchData.homeTeamLogoPath, ImageOptions.create(false), null)
            ViewUtils.loadImageFromCdn(binding.statusIcon, matchData.awayTeamLogoPath, ImageOptions.create(false), null)
        }

        // Applies the variables set above now rather than on the next frame, so a recycled row
        // does not briefly show the previous match.
        binding.executePendingBindings()
    }
}
