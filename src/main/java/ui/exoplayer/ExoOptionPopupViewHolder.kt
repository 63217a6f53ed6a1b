/*
 * RecyclerView holder for one row of the player option popup. The click listener, view model and
 * lifecycle owner are set once per holder, while bindPopupData swaps the row's item on each bind.
 */
package ui.exoplayer

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExoplayerOptionPopupListItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import popup2.PopupViewModel
import viewholder.state.ViewHolderState

/**
 * Name     : ExoOptionPopupViewHolder
 * Comment  : ExoPlayer 옵션 팝업 ViewHolder
 */
class ExoOptionPopupViewHolder(
    itemView: View,
    onClickListener: View.OnClickListener,
    exoOptionPopupViewModel: PopupViewModel,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is created from the item view when first read, which happens in init.
     */
    private val binding by viewBinding(ExoplayerOptionPopupListItemBinding::class.java)

    init {
        binding.setClickListener(onClickListener)
        binding.setViewModel(exoOptionPopupViewModel)
        binding.setLifecycleOwner(lifecycleOwner)
    }

    fun bindPopupData(exoOptionPopupData: ViewHolderState) {
        binding.setItem(exoOptionPopupData)
        // position is passed as a drawable resource id. For example, -1 clears the check icon, and
        // any other value sets that drawable.
        if (exoOptionPopupData.position != -1) binding.checkIcon.setImageResource(exoOptionPopupData.position)
        else binding.checkIcon.setImageDrawable(null)
    }

}
