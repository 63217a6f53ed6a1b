/*
 * Feeds HomeModuleItem rows into BannerExpandViewHolder views inflated from banner_expand_item,
 * sharing one click listener across every row. As a ListAdapter, it diffs each submitted list
 * against the current one with ItemDiffCallback and rebinds only the rows that changed.
 */
package ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.model.content.HomeModuleItem
import app.res.LayoutRes
import home.ui.banner.BannerExpandViewHolder

class BannerExpandAdapter(
    private val context: Context,
    private val clickListener: View.OnClickListener
) : ListAdapter<HomeModuleItem, BannerExpandViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerExpandViewHolder {
        return BannerExpandViewHolder(
            LayoutInflater.from(context).inflate(LayoutRes.banner_expand_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BannerExpandViewHolder, position: Int) {
        holder.bind(currentList[position], clickListener)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {
        /**
         * A row keeps its identity only if both id and type match. The same id with a different
         * type counts as a removal plus an insert.
         */
        override fun areItemsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            return oldItem.id == newItem.id && oldItem.getType() == newItem.getType()
        }

        override fun areContentsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            // Content equality relies on HomeModuleItem's equals; when it returns false for a kept
            // item, that row is rebound.
            return oldItem == newItem
        }
    }
}
