/*
 * Shows FaqData items in a RecyclerView and picks a row layout from each item's viewType: type
 * 2003 gets an FAQ row, and any other type gets a "more" row with extra right and bottom margins.
 * FAQ rows get the itemtouch callback through their holder. More rows reach it through
 * onItemClicked with the item at the tapped position. New lists are diffed by FaqDiffCallback,
 * which matches items on seq and viewType.
 */
package app.faq4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.faq5.FaqViewHolder
import app.res.LayoutRes
import faq.FaqData
import ui.more.MoreViewHolder
import app.device.util.DisplayUtils

class FaqAdapter(
    private val context: Context,
    private val itemtouch: (data: FaqData) -> Unit
) : ListAdapter<FaqData, RecyclerView.ViewHolder>(FaqDiffCallback()) {

    init {
        // Runs in init because stable ids cannot be switched on once an observer is registered,
        // and it lets RecyclerView keep views tied to items across list updates.
        setHasStableIds(true)
    }

    /**
     * Stable ids come from FaqData.seq alone, so ids must not repeat within one list.
     */
    override fun getItemId(position: Int) = getItem(position).seq.toLong()

    /**
     * The value returned here drives the when in onCreateViewHolder, so an item with viewType 2003
     * gets the FAQ layout.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2003 -> {
                val itemView =
                    LayoutInflater.from(context).inflate(LayoutRes.faq_item_layout, parent, false)
                FaqViewHolder(itemView, itemtouch)
            }
            else -> {
                val itemView =
                    LayoutInflater.from(context).inflate(LayoutRes.more_item, parent, false)
                val vh = MoreViewHolder(itemView)
                // left and top margins keep their defaults
                vh.setMargins(
                    right = DisplayUtils.convertDpToPx(8),
                    bottom = DisplayUtils.convertDpToPx(20)
                )
                return vh
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FaqViewHolder -> holder.bind(getItem(position))
            is MoreViewHolder -> {
                // The position is read when the tap happens, not at bind time, so it follows later
                // moves. NO_POSITION means the row is being removed or not yet laid out, and the
                // tap is dropped.
                holder.moreItemBinding.setClickListener {
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClicked(pos, it)
                    }
                }
            }
        }
    }

    private fun onItemClicked(position: Int, v: View) {
        val faqData = getItem(position)
        itemtouch.invoke(faqData)
    }

    class FaqDiffCallback : DiffUtil.ItemCallback<FaqData>() {
        /**
         * Uses FaqData's equals, and when it reports a change for the same item, that row is bound
         * again.
         */
        override fun areContentsTheSame(oldItem: FaqData, newItem: FaqData) =
            oldItem == newItem

        /**
         * Both fields must match, so an item whose viewType changes under the same seq is treated
         * as a removal plus an insertion and gets a holder for the other layout.
         */
        override fun areItemsTheSame(oldItem: FaqData, newItem: FaqData) =
            oldItem.seq == newItem.seq && oldItem.viewType == newItem.viewType
    }
}
