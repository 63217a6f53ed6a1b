/*
 * Binds one sort option into a row. It hands the item and click listener to the included
 * sortItemView binding, sets the title from the label, and picks the background and text color
 * from the selected flag. Both branches set both the background and the color, so a recycled
 * holder never keeps the previous item's styling.
 */
package app.ui.holder

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.HomeScheduleSortItemBinding as HomeModuleScheduleAllSortItemHolderBinding

import app.res.DrawableRes

import by.kirich1409.viewbindingdelegate.viewBinding

import app.model.SortItem

public class SortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val homeModuleSyroTecListItemBinding: HomeModuleScheduleAllSortItemHolderBinding by viewBinding(HomeModuleScheduleAllSortItemHolderBinding::class.java)


    fun bind(homeTabInfoData: SortItem, onClickListener: View.OnClickListener) {
        homeModuleSyroTecListItemBinding.sortItemView.data = homeTabInfoData
        homeModuleSyroTecListItemBinding.sortItemView.clickListener = onClickListener
        homeModuleSyroTecListItemBinding.sortItemView.titleView.text = homeTabInfoData.label
        // A selected item gets the bg_f7f7f7_c_18 background with #999999 text. An unselected one
        // gets bg_e11956_c_18 with white text.
        if (homeTabInfoData.selected) {
            homeModuleSyroTecListItemBinding.sortItemView.rootLayout.setBackgroundResource(DrawableRes.bg_f7f7f7_c_18)
            homeModuleSyroTecListItemBinding.sortItemView.titleView.setTextColor(Color.parseColor("#999999"))
        } else {
            homeModuleSyroTecListItemBinding.sortItemView.rootLayout.setBackgroundResource(DrawableRes.bg_e11956_c_18)
            homeModuleSyroTecListItemBinding.sortItemView.titleView.setTextColor(Color.parseColor("#ffffff"))
        }
        // Runs on the included sortItemView binding, so its data and clickListener take effect
        // right away.
        homeModuleSyroTecListItemBinding.sortItemView.executePendingBindings()
    }
}
