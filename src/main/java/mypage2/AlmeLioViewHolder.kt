/*
 * Binds a team row on the my-page list: the row's data-bound view model is the team detail, and
 * the team logo is loaded from the CDN except for one type.
 */
package mypage2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MypageAlmeLioItemBinding
import image.ImageOptions
import team.TeamDetail
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class AlmeLioViewHolder(itemView: View,  private val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    private val binding: MypageAlmeLioItemBinding by viewBinding(MypageAlmeLioItemBinding::class.java)

    /**
     * The click handler is set once when the holder is created, so every later bind reuses the
     * same listener.
     */
    init {
        binding.clickHandler = onClickListener
    }
    fun bind(teamData: TeamDetail) {
        // The view model is assigned before the type check, so bound fields still update for type
        // 1000 even though the logo is not reloaded.
        binding.viewModel = teamData
        // Type 1000 skips the logo load, so the image view keeps its previous content.
        if (teamData.getType() != 1000) {
            ViewUtils.loadImageFromCdn(binding.imageViewPrimary, teamData.teamLogoPath, ImageOptions.create(false), null)
        }
    }
}
