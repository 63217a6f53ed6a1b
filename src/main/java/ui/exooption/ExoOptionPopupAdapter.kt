/*
 * Shows a list of ViewHolderState entries as rows of a popup, one row per entry of the adapter's
 * current list. Each row is inflated from the option layout and wrapped in an
 * ExoOptionPopupViewHolder that gets the shared click listener, view model and lifecycle owner, so
 * every row reports to the same owner. Rows are filled by passing the entry to the holder's
 * bindPopupData.
 */
package ui.exooption

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.res.LayoutRes
import popup2.PopupViewModel
import ui.exoplayer.ExoOptionPopupViewHolder
import viewholder.state.ViewHolderState

/**
 * The constructor arguments are stored only so they can be handed to each new row holder.
 */
class ExoOptionPopupAdapter(
    private val context: Context,
    private val clickListener: View.OnClickListener,
    private val viewModel: PopupViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<ViewHolderState, ExoOptionPopupViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: ExoOptionPopupViewHolder, position: Int) {
        val item = currentList[position]
        holder.bindPopupData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExoOptionPopupViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(LayoutRes.exoplayer_option_popup_list_item, parent, false)
        return ExoOptionPopupViewHolder(view, clickListener, viewModel, lifecycleOwner)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<ViewHolderState>() {
        /**
         * Both checks use equality, so an entry whose content changed is not matched to its old
         * row: DiffUtil removes the old row and inserts a new one instead of rebinding in place.
         */
        override fun areItemsTheSame(oldItem: ViewHolderState, newItem: ViewHolderState) = (oldItem == newItem)
        override fun areContentsTheSame(oldItem: ViewHolderState, newItem: ViewHolderState) = (oldItem == newItem)
    }
}
