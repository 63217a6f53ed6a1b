/*
 * DiffUtil callback that compares two lists with equals, so an item whose fields change shows up
 * as a removal plus an insertion rather than as a change.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<D>(private val oldItems: List<D>, private val newItems: List<D>) : DiffUtil.Callback() {

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]

}
