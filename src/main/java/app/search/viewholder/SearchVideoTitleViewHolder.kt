/*
 * Follows the same optional-input pattern as the news title row, but for the video title layout:
 * the view model goes to the binding's viewModel variable, and without one the content layout is
 * hidden.
 */
package app.search.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchVideoTitleItemBinding
import app.search3.SearchViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchVideoTitleViewHolder(
    itemView: View,
    searchViewModel: SearchViewModel?,
    onClickListener: View.OnClickListener?,
    lifecycleOwner: LifecycleOwner?
) : RecyclerView.ViewHolder(itemView) {

    private val binding: SearchVideoTitleItemBinding by viewBinding(SearchVideoTitleItemBinding::class.java
    )

    init {
        if (searchViewModel != null) {
            binding.viewModel = searchViewModel
        } else {
            binding.contentLayout.visibility = View.GONE
        }
        // A null listener or lifecycle owner leaves that binding variable unset rather than
        // clearing it.
        if (onClickListener != null) {
            binding.clickListener = onClickListener
        }
        if (lifecycleOwner != null) {
            binding.lifecycleOwner = lifecycleOwner
        }
    }

}
