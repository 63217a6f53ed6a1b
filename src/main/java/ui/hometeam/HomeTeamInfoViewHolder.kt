/*
 * Holds one home-team info row and passes its name view to ViewUtils.reSizeTextSize with 14 once,
 * at construction rather than on each bind.
 */
package ui.hometeam

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeTeamInfoItemBinding
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeTeamInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  private val homeTeamInfoItemBinding by viewBinding(HomeTeamInfoItemBinding::class.java)

  init {
    ViewUtils.reSizeTextSize(homeTeamInfoItemBinding.nameView, 14.0f)
  }
}
