/*
 * Grid holder for photo lists. Bind copies the item, position, paging params and flags into the
 * layout's binding variables and into the nested header binding, then flushes both.
 */
package ui.photo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contents.ItemListResponse
import app.databinding.PhotoBotGridBinding
import app.paging.PageParams
import by.kirich1409.viewbindingdelegate.viewBinding

class PhotoBotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val photoBotGridLayoutBinding: PhotoBotGridBinding by viewBinding(PhotoBotGridBinding::class.java)

  fun bind(photoListData: ItemListResponse, onClickListener: View.OnClickListener, isNeedShowTitle: Boolean, position: Int, pagingData: PageParams) {
    photoBotGridLayoutBinding.setPosition(position)
    photoBotGridLayoutBinding.setPhoto(photoListData)
    photoBotGridLayoutBinding.setClickListener(onClickListener)
    // isNeedShowTitle is passed into the loading variable.
    photoBotGridLayoutBinding.setLoading(isNeedShowTitle)
    // empty is set to true on every bind, whatever the data holds.
    photoBotGridLayoutBinding.setEmpty(true)
    photoBotGridLayoutBinding.setFilter(pagingData)
    photoBotGridLayoutBinding.headerBinding.setClickListener(onClickListener)
    // Flushing the header and then the root applies the values at once rather than on the next
    // frame, so a recycled row does not briefly show the previous item.
    photoBotGridLayoutBinding.headerBinding.executePendingBindings()
    photoBotGridLayoutBinding.executePendingBindings()
  }

}
