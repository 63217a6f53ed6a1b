/*
 * Row holder for a search list that gives its layout the search view model, a click listener and a
 * lifecycle owner once, at construction.
 */
package app.search.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchMoreNewsTitleItemBinding
import app.search3.SearchViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchMoreNewsTitleViewHolder(
    itemView: View,
    searchViewModel: SearchViewModel,
    onClickListener: View.OnClickListener,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The delegate binds from itemView on first access, which is the init block below.
     */
    private val binding by viewBinding(SearchMoreNewsTitleItemBinding::class.java
    )

    init {
        binding.item = searchViewModel
        binding.clickListener = onClickListener
        binding.lifecycleOwner = lifecycleOwner
    }
}
