/*
 * Binds one pager page: a pinch-zoom view gets the caller's pinch-zoom action and touch listeners,
 * then loads the item's detail imageUrl from the CDN with a placeholder drawable.
 */
package ui.photo2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contents.ListItem
import app.databinding.EvleZaPagerItemBinding
import app.res.DrawableRes
import app.ui.util.ViewUtils
import app.ui2.ChoiceDialogListener
import by.kirich1409.viewbindingdelegate.viewBinding

class EvleZaPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val evlezaPagerItemBinding by viewBinding(EvleZaPagerItemBinding::class.java)

  /**
   * Both listeners are replaced on every bind, so a recycled holder reports only to the latest
   * ones.
   */
  fun bindItem(data: ListItem, onTouchListener: View.OnTouchListener, pinchZoomActionListener: ChoiceDialogListener) {
    evlezaPagerItemBinding.pinchZoomView.setPinchZoomActionListener(pinchZoomActionListener)
    evlezaPagerItemBinding.pinchZoomView.setOnTouchListener(onTouchListener)

    ViewUtils.loadImageFromCdn(evlezaPagerItemBinding.pinchZoomView, data.detail.imageUrl, DrawableRes.bg_rect_f7f7f7_logo_long, null)
  }
}
