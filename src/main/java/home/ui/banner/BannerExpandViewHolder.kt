/*
 * Binds one expanded banner row by handing the item and click listener to the data-binding layout
 * and loading the item's image into contentImgView.
 */
package home.ui.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.content.HomeModuleItem
import app.ui.util.ViewUtils
import app.databinding.BannerExpandItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class BannerExpandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
    private val binding : BannerExpandItemBinding by viewBinding(BannerExpandItemBinding::class.java)

    fun bind(homeItemData: HomeModuleItem, onClickListener: View.OnClickListener)
    {
        binding.clickListener = onClickListener
        binding.viewModel = homeItemData

        ViewUtils.loadImageFromCdn(binding.contentImgView, homeItemData.imageUrl, -1, null)

        // Applies the bindings immediately so a recycled row shows the new item at once.
        binding.executePendingBindings()
    }
}
