/*
 * Shows HomeModuleItem rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the current one using DiffCallback. An item's viewType picks its holder: 10001 inflates
 * the global cheer team layout, and any other value inflates the type layout. Binding then passes
 * the item and the shared click listener to whichever of the two holders was made.
 */
package cheer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.content.HomeModuleItem
import app.res.LayoutRes
import ui.homecheer.BrimeNixGlobalViewHolder
import ui.homecheer.BrimeNixTypeViewHolder

class BrimeNixAdapter(private val context: Context, private val onClickListener: View.OnClickListener) :
    ListAdapter<HomeModuleItem, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    /**
     * A holder of any other class stays unbound, because onCreateViewHolder only ever creates
     * these two kinds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrimeNixGlobalViewHolder) {
            holder.bind(getItem(position), onClickListener)
        } else if (holder is BrimeNixTypeViewHolder) {
            holder.bind(getItem(position), onClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 10001 is the view type of the global cheer team item
        return if (viewType == 10001) {
            BrimeNixGlobalViewHolder(LayoutInflater.from(context).inflate(LayoutRes.home_module_cheer_team_global_item, parent, false))
        } else {
            BrimeNixTypeViewHolder(LayoutInflater.from(context).inflate(LayoutRes.home_module_cheer_team_type_item, parent, false))
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {
        override fun areItemsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            // Two items count as the same row only when both teamSeq and viewType match. Items
            // with no team (teamSeq -1) that share a view type therefore all match one another.
            return oldItem.teamSeq == newItem.teamSeq && oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            return oldItem == newItem
        }
    }
}
