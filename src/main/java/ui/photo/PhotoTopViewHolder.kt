/*
 * Grid holder for the top photo block. Bind loads the item, paging params, position and flags into
 * the layout's variables and into the included layout's click listener, then flushes both
 * bindings.
 */
package ui.photo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contents.ItemListResponse
import app.databinding.PhotoTopGridBinding as PhotoTopGridLayoutBinding
import app.paging.PageParams
import by.kirich1409.viewbindingdelegate.viewBinding

class PhotoTopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val photoTopGridLayoutBinding: PhotoTopGridLayoutBinding by viewBinding(PhotoTopGridLayoutBinding::class.java)

  fun bind(photoListData: ItemListResponse, onClickListener: View.OnClickListener, isNeedShowTitle: Boolean, position: Int, pagingData: PageParams) {
    photoTopGridLayoutBinding.setGridModel(photoListData)
    photoTopGridLayoutBinding.setClickListener(onClickListener)
    // isNeedShowTitle feeds the selected variable here, and position feeds count below.
    photoTopGridLayoutBinding.setSelected(isNeedShowTitle)
    // hasBadge is fixed at true on every bind.
    photoTopGridLayoutBinding.setHasBadge(true)
    photoTopGridLayoutBinding.setTileModel(pagingData)
    photoTopGridLayoutBinding.setCount(position)
    photoTopGridLayoutBinding.includedBinding.setClickListener(onClickListener)
    // The included layout is flushed before the root, so both show this item immediately instead
    // of after the next frame.
    photoTopGridLayoutBinding.includedBinding.executePendingBindings()
    photoTopGridLayoutBinding.executePendingBindings()
  }

}
