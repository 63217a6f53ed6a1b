/*
 * Holds a news info list row and passes the shared HomeNewsViewModel and click listener into the
 * row's data-binding layout, which it binds lazily from itemView.
 */
package ui.home.items

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsInfomationItemBinding
import app.home2.HomeNewsViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class NewsInfoItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(NewsInfomationItemBinding::class.java)

    fun bind(
        homeNewsViewModel: HomeNewsViewModel,
        onClickListener: View.OnClickListener,
        lifecycleOwner: LifecycleOwner,
    ) {

        binding.apply {
            clickListener = onClickListener
            viewModel = homeNewsViewModel
            // The lifecycle owner lets LiveData used in the layout's binding expressions refresh
            // this row while the owner is active.
            this.lifecycleOwner = lifecycleOwner
        }

    }
}
