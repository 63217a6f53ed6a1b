/*
 * Binds PollData items into one common poll row layout, and every row shares a single click
 * listener. Paging info stored by setPagingState is read on each bind to decide whether the last
 * row shows a split. Items are matched by id when new lists are diffed.
 */
package app.poll2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.res.LayoutRes
import poll.Poll
import poll.PollData
import poll.ui.PollCommonViewHolder

class PollAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener
) : ListAdapter<PollData, PollCommonViewHolder>(PollDiffCallback()) {

    private var pagingState: Poll? = null

    class PollDiffCallback : DiffUtil.ItemCallback<PollData>() {
        override fun areContentsTheSame(oldItem: PollData, newItem: PollData) =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: PollData, newItem: PollData) =
            oldItem.id == newItem.id
    }

    override fun onBindViewHolder(holder: PollCommonViewHolder, position: Int) {
        val itemData = getItem(position)

        // With 20 items loaded and totalCount 35, position 19 gets isSplitNeeded true. With
        // totalCount 20, the check 20 < 20 fails and no split shows.
        val isLastPosition = itemCount - 1 == position
        // without paging info the total is taken as -1, so no split is shown
        val isSplitNeeded =
            isLastPosition && itemCount < (pagingState?.pager?.totalCount ?: -1)

        holder.bind(itemData, position, isSplitNeeded)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollCommonViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(LayoutRes.poll_common_holder_item, parent, false)
        return PollCommonViewHolder(itemView, onClickListener)
    }

    /**
     * Storing new state does not rebind any rows, so the new total only takes effect the next time
     * the last row is bound.
     */
    fun setPagingState(pollsDataList: Poll?) {
        pagingState = pollsDataList
    }
}
