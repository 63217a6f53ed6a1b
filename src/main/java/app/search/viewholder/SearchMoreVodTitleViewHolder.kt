/*
 * Row holder for another search list row; on construction it binds the item view and hands the
 * layout the view model and the click listener.
 */
package app.search.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchMoreVodTitleItemBinding
import app.search3.SearchViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchMoreVodTitleViewHolder(
    itemView: View,
    searchViewModel: SearchViewModel,
    onClickListener: View.OnClickListener,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(itemView) {

    private val binding by viewBinding(SearchMoreVodTitleItemBinding::class.java
    )

    init {
        binding.item = searchViewModel
        binding.clickListener = onClickListener
        // The lifecycle owner lets LiveData used in the layout's expressions refresh the views.
        binding.lifecycleOwner = lifecycleOwner
    }
}
