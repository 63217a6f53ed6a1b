/*
 * Binds one list row: it pushes the position, click listener, view model, detail item and
 * lifecycle owner into a data-binding layout, shares the click listener with the nested rating
 * view, loads the thumbnail through ViewUtils with a loading placeholder, then runs pending
 * bindings so the row shows current data right away.
 */
package evretor

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.contents.ContentsDetail
import app.syrotec.SyroTecViewModel
import app.databinding.SyroTecListItemBinding
import com.fensatra.gartevex.R
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class SyroTecViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val syroTecListItemBinding by viewBinding(SyroTecListItemBinding::class.java)

    fun bind(
    position: Int,
    onClickListener: View.OnClickListener,
    syroTecDetailData: ContentsDetail,
    syroTecViewModel: SyroTecViewModel,
    lifecycleOwner: LifecycleOwner) {
        syroTecListItemBinding.position = position
        syroTecListItemBinding.clickListener = onClickListener
        syroTecListItemBinding.card = syroTecViewModel
        syroTecListItemBinding.item = syroTecDetailData
        // Giving the binding a lifecycle owner lets LiveData-backed expressions in the layout keep
        // updating after this call.
        syroTecListItemBinding.lifecycleOwner = lifecycleOwner
        syroTecListItemBinding.ratingView.clickListener = onClickListener
        ViewUtils.loadImageFromCdn(syroTecListItemBinding.imageView, syroTecDetailData.thumbnailImgPath, R.drawable.thumbnail_loading_108_72, null)
        // The rating view has its own binding, so it is given the listener separately and flushed
        // before the outer binding.
        syroTecListItemBinding.ratingView.executePendingBindings()
        syroTecListItemBinding.executePendingBindings()
    }
}
