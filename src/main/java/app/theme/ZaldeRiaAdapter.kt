/*
 * Shows a list of VodItem rows in a RecyclerView through ListAdapter. Each row is inflated from
 * LayoutRes.zalderia_item into a ThemeItemViewHolder and bound with the one shared click listener.
 * List diffing comes from ZaldeRiaDiffCallback.
 */
package app.theme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.res.LayoutRes
import app.theme.view.ThemeItemViewHolder
import vod.VodItem

class ZaldeRiaAdapter(
    private val context: Context,
    private val clickListener: View.OnClickListener
) : ListAdapter<VodItem, ThemeItemViewHolder>(ZaldeRiaDiffCallback()) {

    override fun onBindViewHolder(holder: ThemeItemViewHolder, position: Int) {
        val vodItem = currentList[position]
        holder.bind(vodItem, clickListener)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeItemViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes.zalderia_item, parent, false)
        return ThemeItemViewHolder(view)
    }

    /**
     * Items match only when both id and firstVodSeq are equal, so the same id with a new
     * firstVodSeq counts as a removal plus an insertion. Content changes rely on VodItem's equals.
     */
    class ZaldeRiaDiffCallback : DiffUtil.ItemCallback<VodItem>() {
        override fun areItemsTheSame(oldItem: VodItem, newItem: VodItem): Boolean {
            return oldItem.id == newItem.id && oldItem.firstVodSeq == newItem.firstVodSeq
        }

        override fun areContentsTheSame(oldItem: VodItem, newItem: VodItem): Boolean {
            return oldItem == newItem
        }
    }

}
