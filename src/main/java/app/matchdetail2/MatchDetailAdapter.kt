/*
 * Shows a match's broadcast channels in a list that ListAdapter diffs. Each row gets its channel,
 * the shared click listener, the view model's selectedSeq and its own position, and
 * ChannelItemViewHolder uses all of them when binding.
 */
package app.matchdetail2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import broadcast.BroadcastChannel
import app.broadcast.ChannelItemViewHolder
import app.res.LayoutRes
import selrinia.VelviTroViewModel

class MatchDetailAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val matchDetailViewModel: VelviTroViewModel
) : ListAdapter<BroadcastChannel, ChannelItemViewHolder>(
    MatchDetailDiffCallback()
) {
    /**
     * Two channels are the same item when their channelType matches. Their contents count as
     * unchanged only when both are the same object, so a new list of equal but freshly created
     * objects rebinds every matching row.
     */
    class MatchDetailDiffCallback : DiffUtil.ItemCallback<BroadcastChannel>() {
        override fun areItemsTheSame(oldItem: BroadcastChannel, newItem: BroadcastChannel): Boolean =
            oldItem.channelType == newItem.channelType

        override fun areContentsTheSame(oldItem: BroadcastChannel, newItem: BroadcastChannel): Boolean =
            oldItem === newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelItemViewHolder {
        return ChannelItemViewHolder(
            LayoutInflater.from(context).inflate(LayoutRes.matchdetail_channel_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChannelItemViewHolder, position: Int) {
        if (position > -1) {
            currentList[position].let { data ->
                holder.bind(data, onClickListener, matchDetailViewModel.selectedSeq, position)
            }
        }
    }
}
