/*
 * Holds the news sort-type row and binds the same HomeNewsViewModel and click listener into both
 * the row's layout and its nested selectedIndicator binding.
 */
package ui.home.items

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsSortTypeItemBinding
import app.home2.HomeNewsViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class NewsSortTypeItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(NewsSortTypeItemBinding::class.java)

    fun bind(
        homeNewsViewModel: HomeNewsViewModel,
        onClickListener: View.OnClickListener,
        liftCycleOwner: LifecycleOwner
    ) {

        binding.apply {
            sortType = homeNewsViewModel
            clickHandler = onClickListener
            // The nested indicator binding gets the view model, listener and lifecycle owner set
            // directly on it, so it updates together with the row.
            selectedIndicator.viewModel = homeNewsViewModel
            selectedIndicator.clickListener = onClickListener
            selectedIndicator.lifecycleOwner = liftCycleOwner
            lifecycleOwner = liftCycleOwner
        }
    }
}
