/*
 * Row holder for a search list whose three inputs are all optional; each one that is present is
 * set on the binding, and a missing view model hides the row's layout.
 */
package app.search.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchNewsTitleItemBinding
import app.search3.SearchViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchNewsTitleViewHolder(
    itemView: View,
    searchViewModel: SearchViewModel?,
    onClickListener: View.OnClickListener?,
    lifecycleOwner: LifecycleOwner?
) : RecyclerView.ViewHolder(itemView) {
    private val binding: SearchNewsTitleItemBinding by viewBinding(SearchNewsTitleItemBinding::class.java
    )

    init {
        if (searchViewModel != null) {
            binding.item = searchViewModel
        } else {
            // GONE also drops the layout's space, so it takes up no room inside the item view.
            binding.itemLayout.visibility = View.GONE
        }
        if (onClickListener != null) {
            binding.clickListener = onClickListener
        }
        if (lifecycleOwner != null) {
            binding.lifecycleOwner = lifecycleOwner
        }
    }
}
