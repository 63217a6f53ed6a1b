/*
 * Lists sort options, inflating the schedule sort row for each holder and binding it with its item
 * and the shared click listener. As with the match list, the diff callback reports no two items as
 * equal, so each new list fully replaces the rows.
 */
package app.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutRes
import app.ui.holder.SortViewHolder
import app.model.SortItem

class SortAdapter(
        private val context: Context,
        private val clickListener: View.OnClickListener
): ListAdapter<SortItem, SortViewHolder>(SortDiffCallback()) {
    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            // Unlike the match list, the holder gets only its item and the listener, with no
            // last-row flag.
            holder.bind(currentList[position], clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        return SortViewHolder(LayoutInflater.from(context).inflate(LayoutRes.home_module_schedule_all_sort_item_holder, parent, false))
    }

    class SortDiffCallback : DiffUtil.ItemCallback<SortItem>() {
        /**
         * Because this is always false, DiffUtil sees every submitted list as all removals plus
         * all insertions, and the contents check is skipped.
         */
        override fun areItemsTheSame(oldItem: SortItem, newItem: SortItem): Boolean {
            // No items are supposed to be the same
            return false
        }

        override fun areContentsTheSame(oldItem: SortItem, newItem: SortItem): Boolean {
            // Item should never be considered the same
            return false
        }
    }
}
