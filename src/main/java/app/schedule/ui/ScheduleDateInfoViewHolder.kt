/*
 * Fills a schedule date-info row by handing a match summary and a highlight date string to its
 * data-binding layout, then applying them straight away.
 */
package app.schedule.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.databinding.ScheduleDateinfoItemBinding
import match.MatchSummary

class ScheduleDateInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val scheduleDateInfoItemBinding by viewBinding(ScheduleDateinfoItemBinding::class.java)

    fun bind(matchData: MatchSummary,highLightDate:String) {
        scheduleDateInfoItemBinding.dateInfo=matchData
        scheduleDateInfoItemBinding.date=highLightDate
        // Applies the bound values now rather than on the next frame, so a recycled row is drawn
        // with this item's data.
        scheduleDateInfoItemBinding.executePendingBindings()
    }
}
