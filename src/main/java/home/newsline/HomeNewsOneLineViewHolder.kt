/*
 * Binds one home news row. The item and the click listener go to the layout binding and its ad
 * view, the position and sizes feed binding variables, and the title color follows read or watched
 * state.
 */
package home.newsline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeModuleNewsOneLineItemBinding
import app.model.content.HomeModuleItem
import home.helper.HomeModuleHelper
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeNewsOneLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding: HomeModuleNewsOneLineItemBinding by viewBinding(HomeModuleNewsOneLineItemBinding::class.java)

    fun bindHomeItem(homeItemData: HomeModuleItem, onClickListener: View.OnClickListener, currentPosition: Int, listSize: Int, originSize: Int) {
        binding.setItem(homeItemData)
        binding.setClickListener(onClickListener)
        binding.adView.setClickListener(onClickListener)
        binding.setColorRes(currentPosition)
        binding.setSizeRes(listSize)
        binding.setMarginRes(originSize)
        HomeModuleHelper.homemodulechecknewstextcolor(binding.titleView, homeItemData)
        // Runs pending binding expressions now, so the recycled row is correct before it is drawn.
        binding.executePendingBindings()
    }
}
