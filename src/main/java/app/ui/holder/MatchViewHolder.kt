/*
 * Binds one match summary into a RecyclerView row through a data-binding layout, then loads both
 * team badges from the CDN. The view-binding delegate builds the binding lazily from this holder's
 * item view. The final executePendingBindings pushes the bound variables onto the views at once
 * instead of waiting for the next frame.
 */
package app.ui.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.HomeModuleScheduleAllMatchItemHolderBinding

import app.ui.util.ViewUtils

import image.ImageOptions

import by.kirich1409.viewbindingdelegate.viewBinding

import match.MatchSummary

class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val homeModuleScheduleAllMatchItemBinding: HomeModuleScheduleAllMatchItemHolderBinding by viewBinding(HomeModuleScheduleAllMatchItemHolderBinding::class.java)


    fun bind(matchData: MatchSummary, onClickListener: View.OnClickListener, isLastPosition : Boolean) {
        // The caller's isLastPosition flag goes into the layout's isLive variable. isHighlighted
        // is set to true for every row, whatever input is passed.
        homeModuleScheduleAllMatchItemBinding.item = matchData
        homeModuleScheduleAllMatchItemBinding.isLive = isLastPosition
        homeModuleScheduleAllMatchItemBinding.isHighlighted = true
        homeModuleScheduleAllMatchItemBinding.clickListener = onClickListener

        // Both badges use the same ImageOptions.create(false) argument and pass no callback.
        ViewUtils.loadImageFromCdn(homeModuleScheduleAllMatchItemBinding.homeBadge, matchData.homeTeamLogoPath, ImageOptions.create(false), null)
        ViewUtils.loadImageFromCdn(homeModuleScheduleAllMatchItemBinding.awayBadge, matchData.awayTeamLogoPath, ImageOptions.create(false), null)

        homeModuleScheduleAllMatchItemBinding.executePendingBindings()
    }
}
