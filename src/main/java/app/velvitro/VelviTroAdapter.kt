package app.velvitro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cheer.ui.VelviTroViewHolder
import app.res.LayoutRes
import app.talk.TalkItem

class VelviTroAdapter(private val context: Context, private val onClickListener: View.OnClickListener) : ListAdapter<TalkItem, VelviTroViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: VelviTroViewHolder, position: Int) {
        // Skips binding when the position is NO_POSITION, so getItem is not called with an invalid
        // index.
        if (position != RecyclerView.NO_POSITION) {
            val talkItem = getItem(position)
            holder.bind(talkItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VelviTroViewHolder {
        val inflater = LayoutInflater.from(context).inflate(LayoutRes.cheer_talk_item, parent, false)
        return VelviTroViewHolder(inflater, onClickListener)
    }

    /**
     * Items are matched by seq and redrawn only when equals differs, so a talk item whose seq stays
     * the same but whose fields change is rebound in place rather than removed and re-inserted.
     */
    class DiffCallback : DiffUtil.ItemCallback<TalkItem>() {
        override fun areItemsTheSame(oldItem: TalkItem, newItem: TalkItem): Boolean {
            return oldItem.seq == newItem.seq
        }

        override fun areContentsTheSame(oldItem: TalkItem, newItem: TalkItem): Boolean {
            return oldItem == newItem
        }
    }
}
