/*
 * Row holder for a home video item. Bind pushes the item and the click listener into the layout's
 * binding variables, then styles the title text and loads the thumbnail from the CDN. The adapter
 * must call bind for each position, since the holder stores no item itself.
 */
package ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeModuleVideoOneItemBinding
import app.model.content.HomeModuleItem
import app.res.DrawableRes
import app.ui.util.ViewUtils
import home.helper.HomeModuleHelper
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  /**
   * The delegate builds the binding from itemView on first access, then reuses it for every later
   * bind of this recycled view.
   */
  private val homeModuleVideoItemBinding: HomeModuleVideoOneItemBinding by viewBinding(HomeModuleVideoOneItemBinding::class.java)

  fun bind(homeItemData: HomeModuleItem, onClickListener: View.OnClickListener) {
    homeModuleVideoItemBinding.setHomeItemData(homeItemData)
    homeModuleVideoItemBinding.setClickListener(onClickListener)
    // Runs on each bind, so the text color is worked out again for whichever item this recycled
    // view now shows.
    HomeModuleHelper.homemodulechecknewstextcolor(homeModuleVideoItemBinding.homeModuleVideoOneItemTxt, homeItemData)
    ViewUtils.loadImageFromCdn(homeModuleVideoItemBinding.homeModuleVideoOneItemImage, homeItemData.thumbnailImgPath, DrawableRes.thumbnail_loading_150_90, null)
  }

}
