/*
 * Holds one home-team notice row and passes its notice text view to ViewUtils.reSizeTextSize with
 * 12 once, at construction, not again on rebind.
 */
package ui.hometeam

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeTeamNoticeInfoItemBinding
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeTeamNoticeInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  private val homeTeamNoticeInfoItemBinding by viewBinding(HomeTeamNoticeInfoItemBinding::class.java)

  init {
    ViewUtils.reSizeTextSize(homeTeamNoticeInfoItemBinding.noticeText, 12f)
  }
}
