/*
 * Shows one event banner in a recycled item: bind hands the click listener and the item to the
 * layout's data-binding variables, then loads the item's imagePath into eventImage through
 * ViewUtils.loadImageFromCdn, using img_load_vod_banner as the drawable argument.
 */
package app.home.event

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeModuleEventPagerItemBinding
import app.model.content.HomeModuleItem
import app.res.DrawableRes
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class EventPagerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val homeModuleEventPagerItemBinding: HomeModuleEventPagerItemBinding by viewBinding(HomeModuleEventPagerItemBinding::class.java
    )

    fun bind(homeItemData: HomeModuleItem, onClickListener: View.OnClickListener) {
        homeModuleEventPagerItemBinding.clickListener = onClickListener
        homeModuleEventPagerItemBinding.eventItem = homeItemData

        ViewUtils.loadImageFromCdn(
            homeModuleEventPagerItemBinding.eventImage,
            homeItemData.imagePath,
            DrawableRes.img_load_vod_banner,
            null
        )
    }
}
