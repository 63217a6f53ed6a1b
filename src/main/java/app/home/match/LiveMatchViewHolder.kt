package app.home.match

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveMatchItemBinding
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * One game row of the live matches module. The row's info area carries its game as tag, so a tap
 * on it opens the match detail through the module's click listener.
 */
class LiveMatchViewHolder(
    itemView: View,
    private val onClickListener: View.OnClickListener,
    private val homeData: HomeModule
) : RecyclerView.ViewHolder(itemView) {

    private val binding: LiveMatchItemBinding by viewBinding(LiveMatchItemBinding::class.java)

    fun bind(item: HomeModuleItem) {
        binding.setMatch(item)
        binding.setLive(item.gameStatus.code == 2)
        binding.setClickListener(onClickListener)
        binding.infoLayout.tag = item
        ViewUtils.loadImageFromCdn(binding.homeLogo, item.homeTeamLogoPath, -1, null)
        ViewUtils.loadImageFromCdn(binding.awayLogo, item.awayTeamLogoPath, -1, null)
        binding.executePendingBindings()
    }
}
