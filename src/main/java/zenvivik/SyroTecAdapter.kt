/*
 * Feeds a list of ListItem rows into a RecyclerView, inflating syrotec_list_item for each holder
 * and binding each row's detail with its position, the click listener, the view model and the
 * lifecycle owner. New lists are diffed with DiffCallback, so only added, removed or changed rows
 * are rebound.
 */
package zenvivik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fensatra.gartevex.R
import evretor.SyroTecViewHolder
import app.contents.ListItem
import app.syrotec.SyroTecViewModel

class SyroTecAdapter(
    private val context: Context,
    private val clickListener: View.OnClickListener,
    private val syroTecViewModel: SyroTecViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<ListItem, SyroTecViewHolder>(DiffCallback()) {
    override fun onBindViewHolder(
        holder: SyroTecViewHolder,
        position: Int,
    ) {
        // Guards against a negative position before getItem reads the current list.
        if (position < 0) return
        holder.apply {
            // Only the detail of the ListItem reaches the holder, together with the shared
            // listener, view model and lifecycle owner.
            bind(position, clickListener, getItem(position).detail, syroTecViewModel, lifecycleOwner)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SyroTecViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val itemView =
            LayoutInflater
                .from(context)
                .inflate(
                    R.layout.syrotec_list_item,
                    parent,
                    false,
                )
        return SyroTecViewHolder(itemView)
    }

    /**
     * Rows keep their identity by contentId; a matching row is rebound only when the whole
     * ListItem differs by equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean = oldItem.detail.contentId == newItem.detail.contentId

        override fun areContentsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean = oldItem == newItem
    }
}
