/*
 * Shows a list of BannerItem as banner rows. Each row is inflated from one layout and bound
 * through BannerViewHolder with the single click listener given to the adapter. When a new list is
 * submitted, DiffUtil compares it with the old one using BannerDiffCallback and updates only the
 * rows that changed.
 */
package ui.home.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.banner.BannerViewHolder
import app.res.LayoutRes
import banner3.BannerItem

class BannerAdapter(private val context: Context, private val onClickListener: View.OnClickListener) : ListAdapter<BannerItem, BannerViewHolder>(BannerDiffCallback()) {

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(LayoutRes.globalhome_banner_item, parent, false)
        return BannerViewHolder(view)
    }

    class BannerDiffCallback : DiffUtil.ItemCallback<BannerItem>() {
        override fun areItemsTheSame(oldItem: BannerItem, newItem: BannerItem): Boolean {
            // Row identity is bannerDisplaySeq alone, so old and new items with the same sequence
            // number count as the same row, and only their contents are compared.
            return oldItem.bannerDisplaySeq == newItem.bannerDisplaySeq
        }

        override fun areContentsTheSame(oldItem: BannerItem, newItem: BannerItem): Boolean {
            // Uses BannerItem's equals; if it reports a difference, the matching row is rebound in
            // place instead of being moved or re-inserted.
            return oldItem == newItem
        }
    }
}
