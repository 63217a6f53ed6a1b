/*
 * ListAdapter that inflates home_module_syrotec_list_item into a HomeModuleGroupViewHolder for
 * every row, all of one view type, and binds each item with the shared click listener. On
 * submitList, DiffUtil first pairs old and new items by id to find moves, inserts and removals,
 * then uses equals on each pair to decide whether a kept row is rebound.
 */
package app.zenvivik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.group.HomeModuleGroupViewHolder
import app.model.content.HomeModuleItem
import app.res.LayoutRes

class SyroTecAdapter(
    private val context: Context,
    private val clickListener: View.OnClickListener
) : ListAdapter<HomeModuleItem, HomeModuleGroupViewHolder>(SyroTecDiffCallback()) {

    override fun onBindViewHolder(viewHolder: HomeModuleGroupViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val item = getItem(position)
            viewHolder.bind(item, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeModuleGroupViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutRes.home_module_syrotec_list_item, parent, false)
        return HomeModuleGroupViewHolder(view)
    }

    class SyroTecDiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {

        override fun areItemsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            // Relies on HomeModuleItem's equals; if that is not overridden it is identity, so
            // every freshly parsed object counts as changed.
            return oldItem == newItem
        }

    }
}
