/*
 * Binds one broadcast channel row by pushing the selected channel code, the channel, the click
 * handler and the row index into the data-binding layout.
 */
package app.broadcast

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import broadcast.BroadcastChannel
import app.databinding.MatchdetailChannelItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * 채널 list
 */
class ChannelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding by viewBinding(MatchdetailChannelItemBinding::class.java)

    fun bind(
        broadCastData : BroadcastChannel,
        onClickListener : View.OnClickListener,
        currentChannelCode : Int,
        position : Int
    ) {
        binding .apply {
            setPosition(currentChannelCode)
            setChannel(broadCastData)
            setClickHandler(onClickListener)
            setIndex(position)
            // Applies the new values at once, so a recycled row shows its new channel right away
            // instead of after the next frame.
            executePendingBindings()
        }
    }
}
