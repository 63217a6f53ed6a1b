/*
 * RecyclerView adapter that places a fixed number of header rows before a list of data items.
 * Positions below headerCount are headers; every later position maps to an item index by
 * subtracting headerCount. View types travel to RecyclerView as enum ordinals and come back
 * through fromValue. A click listener, if set, is wired onto each holder when it is created.
 * replaceAll swaps the whole list and refreshes either with a diff or a full reload.
 */
package app.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.Adapter] for a list of data that can contain header views.
 *
 * @param headerCount How many header views will be present in the list.
 */
abstract class HeaderedListAdapter<D, VH : BindingViewHolder<out ViewDataBinding, D>>
(private val headerCount: Int = 0) : RecyclerView.Adapter<VH>() {

    enum class ViewType { HEADER, ITEM;
        companion object {
            /**
             * Inverts getItemViewType, so the enum's declaration order must stay in step with the
             * ordinals handed out there.
             */
            fun fromValue(value: Int) = values()[value]
        }
    }

    interface ClickListener<D> {
        fun onItemClick(data: D, itemPosition: Int, layoutPosition: Int)
        fun onHeaderClick() {}
    }

    private var clickListener: ClickListener<D>? = null
    private val items = mutableListOf<D>()

    /**
     * With headerCount 2, adapter position 5 maps to items[3].
     */
    private fun toItemPosition(adapterPosition: Int) = adapterPosition - headerCount
    private fun viewTypeFor(position: Int) = if (position < headerCount) ViewType.HEADER else ViewType.ITEM

    protected fun getItems(): List<D> = items

    /**
     * Create a new view holder for this adapter based on a [ViewType].
     */
    abstract fun createViewHolder(parent: ViewGroup, viewType: ViewType): VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (viewTypeFor(position)) {
            ViewType.HEADER -> Unit
            // Headers are never bound; only item rows receive data.
            ViewType.ITEM -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewHolder = createViewHolder(parent, ViewType.fromValue(viewType))
        // The listener is read once per holder at creation, so holders created before
        // setClickListener get no click handling, and holders already wired keep calling the
        // listener they captured.
        clickListener?.let { listener ->
            viewHolder.itemView.setOnClickListener {
                when {
                    // The position is read at click time rather than at creation, so the handler
                    // stays correct after the holder is rebound to another row.
                    viewHolder.adapterPosition >= headerCount -> {
                        listener.onItemClick(
                                data = getItem(viewHolder.adapterPosition),
                                itemPosition = toItemPosition(viewHolder.adapterPosition),
                                layoutPosition = viewHolder.adapterPosition
                        )
                    }
                    viewHolder.adapterPosition < headerCount -> listener.onHeaderClick()
                }
            }
        }
        return viewHolder
    }

    open fun getItem(position: Int): D =
            items[toItemPosition(position)]

    override fun getItemCount(): Int =
            items.size + headerCount

    override fun getItemViewType(position: Int): Int =
            viewTypeFor(position).ordinal

    override fun onViewRecycled(holder: VH) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    open fun replaceAll(items: List<D>, useDiffCallback: Boolean = false) {
        // The diff is calculated before the stored list is cleared, because the callback reads
        // this.items directly; it is calculated even when the result goes unused.
        val diff = DiffUtil.calculateDiff(ListDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        when(useDiffCallback) {
            true -> diff.dispatchUpdatesTo(this)
            else -> notifyDataSetChanged()
        }
    }

    /**
     * Only holders created after this call pick the listener up.
     */
    fun setClickListener(clickListener: ClickListener<D>?) {
        this.clickListener = clickListener
    }

}
