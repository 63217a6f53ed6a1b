/*
 * Shows a mixed list of NoticeItem entries as either a notice row or a "more" row, chosen by each
 * item's getType(). Submitted lists are diffed by DiffCallback. onCreateViewHolder picks the
 * holder from the view type, and onBindViewHolder fills it and wires taps to the itemtouch
 * callback.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.notice.NoticeItem
import app.res.LayoutRes
import app.device.util.DisplayUtils.convertDpToPx
import ui.more.MoreViewHolder
import ui.notice.NoticeItemViewHolder

class HomeAdapter(private val context: Context, private val itemtouch: (NoticeItem) -> Unit) :
    ListAdapter<NoticeItem, RecyclerView.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<NoticeItem>() {
        /**
         * Identity needs both id and type to match, so a notice item and a more item that share an
         * id count as different items.
         */
        override fun areItemsTheSame(oldItem: NoticeItem, newItem: NoticeItem): Boolean = oldItem.id == newItem.id && oldItem.getType() == newItem.getType()

        override fun areContentsTheSame(oldItem: NoticeItem, newItem: NoticeItem): Boolean = oldItem == newItem
    }

    override fun getItemViewType(position: Int): Int = currentList[position].getType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is NoticeItemViewHolder -> {
            holder.binding.notice = currentList[position]
            holder.binding.noticeLayout.setOnClickListener {
                // The position is read at tap time, not at bind time, so the item stays current
                // after moves; getOrNull skips the tap when the holder has no position (-1).
                currentList.getOrNull(holder.bindingAdapterPosition)?.let(itemtouch)
            }
        }
        is MoreViewHolder -> {
            holder.moreItemBinding.setClickListener {
                currentList.getOrNull(holder.bindingAdapterPosition)?.let(itemtouch)
            }
        }
        else -> {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // View type 2000 gets the notice layout; every other type falls through to the more row,
        // which gets 8dp top and 20dp bottom margins.
        2000 -> {
            val view = LayoutInflater.from(context).inflate(LayoutRes.notice_item_layout, parent, false)
            NoticeItemViewHolder(view)
        }
        else -> {
            val view = LayoutInflater.from(context).inflate(LayoutRes.more_item, parent, false)
            MoreViewHolder(view).apply {
                setMargins(top = convertDpToPx(8), bottom = convertDpToPx(20))
            }
        }
    }
}
