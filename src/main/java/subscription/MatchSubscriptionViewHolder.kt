/*
 * Binds one match summary row. The click listener is set once when the holder is created, and each
 * bind sets the item and loads the league badge and game thumbnail from the CDN without circle
 * cropping.
 */
package subscription

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GlobalhomeTeamsubscriptionItemBinding
import app.ui.util.ViewUtils
import image.ImageOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import match.MatchSummary

class MatchSubscriptionViewHolder(
    itemView: View,
    onClickListener: View.OnClickListener,
) : RecyclerView.ViewHolder(itemView) {

    private val binding: GlobalhomeTeamsubscriptionItemBinding by viewBinding(GlobalhomeTeamsubscriptionItemBinding::class.java)

    init {
        binding.clickListener = onClickListener
    }

    fun bind(matchData: MatchSummary) {
        binding.item = matchData
        ViewUtils.loadImageFromCdn(binding.badge, matchData.leagueIconUrl, ImageOptions.create(isCircle = false), null)
        ViewUtils.loadImageFromCdn(binding.thumbnail, matchData.gameImageUrl, ImageOptions.create(isCircle = false), null)
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous match.
        binding.executePendingBindings()
    }
}
