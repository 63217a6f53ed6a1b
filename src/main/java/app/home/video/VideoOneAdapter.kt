/*
 * Feeds a RecyclerView of home module video items through a ListAdapter, so each newly submitted
 * list is diffed against the previous one and only changed rows rebind. Every row uses the same
 * layout, and each holder gets its item plus the one shared click listener.
 */
package app.home.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.model.content.HomeModuleItem
import app.res.LayoutRes
import ui.home.HomeVideoViewHolder

internal class VideoOneAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener
) : ListAdapter<HomeModuleItem, HomeVideoViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: HomeVideoViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeVideoViewHolder {
        return HomeVideoViewHolder(LayoutInflater.from(context).inflate(LayoutRes.home_module_video_one_item, parent, false))
    }

    /**
     * Two entries count as the same row only when both id and type match; matching rows are then
     * rebound only when equals reports a change.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {
        override fun areItemsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            return oldItem.id == newItem.id && oldItem.getType() == newItem.getType()
        }

        override fun areContentsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            return oldItem == newItem
        }
    }
}
