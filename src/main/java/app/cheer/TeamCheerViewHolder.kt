/*
 * Binds one team into an item row. The click listener is attached once, when the holder is
 * created. Each bind sets the team, loads its logo into the icon from the CDN, then flushes the
 * bindings.
 */
package app.cheer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrimeNixItemBinding
import app.ui.util.ViewUtils
import image.ImageOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import team.TeamDetail

class TeamCheerViewHolder(
        itemView: View, clickListener: View.OnClickListener
): RecyclerView.ViewHolder(itemView) {

    private val binding: BrimeNixItemBinding by viewBinding(BrimeNixItemBinding::class.java)

    init {
        binding.clickHandler = clickListener
    }

    fun bind(teamData: TeamDetail) {
        binding.team = teamData

        ViewUtils.loadImageFromCdn(binding.cheerIcon, teamData.teamLogoPath, ImageOptions.create(false), null)

        // Flushing now applies the new team before the row is drawn, so a recycled row does not
        // show the previous team for a frame.
        binding.executePendingBindings()
    }
}
