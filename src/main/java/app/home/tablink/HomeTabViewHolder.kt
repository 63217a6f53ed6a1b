/*
 * Binds one HomeItem link row by setting the item and the shared click listener as variables on a
 * lazily created view binding.
 */
package app.home.tablink

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterLinkItemBinding
import home.HomeItem
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeTabViewHolder(itemView: View, private val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    private val binding: FooterLinkItemBinding by viewBinding(FooterLinkItemBinding::class.java)

    fun bind(homeTabListData: HomeItem) {
        binding.linkItem = homeTabListData
        binding.clickListener = onClickListener
    }
}
