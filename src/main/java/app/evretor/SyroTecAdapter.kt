/*
 * Shows GroupHeader rows in a RecyclerView list. Each row is inflated from the syrotec select item
 * layout and filled by ZaltaRelHolder, which receives the item, the shared click listener and the
 * current sequence. SyroTecDiffCallback diffs each submitted list against the previous one.
 */
package app.evretor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contents.GroupHeader
import app.res.LayoutRes
import zaltarel.ZaltaRelHolder

/**
 * currentSyroTecSeq is fixed at construction and passed to every bind, so marking a
 * different group as current needs a new adapter.
 */
class SyroTecAdapter(private val context: Context, private val onClickListener: View.OnClickListener, private val currentSyroTecSeq: Int) : ListAdapter<GroupHeader, ZaltaRelHolder>(SyroTecDiffCallback()) {

    override fun onBindViewHolder(holder: ZaltaRelHolder, position: Int) {
        // Skips binding when handed NO_POSITION, so getItem is never called with it.
        if (position != RecyclerView.NO_POSITION) {
            val item = getItem(position)
            holder.bind(item, onClickListener, currentSyroTecSeq)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZaltaRelHolder {
        return ZaltaRelHolder(LayoutInflater.from(context).inflate(LayoutRes.popupdialog_syrotec_select_item, parent, false))
    }

    class SyroTecDiffCallback : DiffUtil.ItemCallback<GroupHeader>() {
        override fun areContentsTheSame(oldItem: GroupHeader, newItem: GroupHeader): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: GroupHeader, newItem: GroupHeader): Boolean {
            // Identity covers the count and the title as well as groupSeq. A header whose count
            // goes from 3 to 4 is therefore treated as a removal plus an insertion, not as an
            // in-place rebind.
            return oldItem.groupSeq == newItem.groupSeq
                    && oldItem.groupItemCount == newItem.groupItemCount
                    && oldItem.groupTitle == newItem.groupTitle
        }

    }
}
