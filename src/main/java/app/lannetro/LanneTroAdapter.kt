/*
 * A ListAdapter that shows each HomeModuleItem's word as a ranked row. One click listener is
 * shared by every row. DiffUtil matches rows by word and compares their contents with equals, so
 * submitting a new list updates only the rows that changed.
 */
package app.lannetro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.model.content.HomeModuleItem
import app.res.LayoutRes

class LanneTroAdapter(
    context: Context,
    onClickListener: View.OnClickListener
) :
    ListAdapter<HomeModuleItem, LanneTroViewHolder>(DiffCallback()) {
    private val context: Context = context
    private val clickListener: View.OnClickListener = onClickListener
    class DiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {
        override fun areItemsTheSame(
            oldItem: HomeModuleItem,
            newItem: HomeModuleItem
        ): Boolean {
            // Two items with the same word count as one row, even if their other fields differ.
            return oldItem.word == newItem.word
        }

        override fun areContentsTheSame(
            oldItem: HomeModuleItem,
            newItem: HomeModuleItem
        ): Boolean {
            // Equal items are not rebound. Any difference that equals detects rebinds the row.
            return (oldItem == newItem)
        }
    }

    override fun onBindViewHolder(
        holder: LanneTroViewHolder,
        position: Int
    ) {
        // Skips a negative position such as RecyclerView's no-position value.
        if (position > -1) {
            // The rank shown is one-based, so position 0 is displayed as "1".
            holder.bind(position + 1, currentList.get(position).word, clickListener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanneTroViewHolder {

        return LanneTroViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutRes.home_gartevex_hot_extend_item, parent, false
            )
        )
    }
}
