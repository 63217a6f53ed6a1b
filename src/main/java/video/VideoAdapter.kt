package video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.res.LayoutRes
import ui.vod.items.VodThemeItemHolder
import gartevex.contents.ContentsViewModel
import vod.VodItem

class VideoAdapter(private val context: Context, private val onClickListener: View.OnClickListener,
                   private val videoListViewModel: ContentsViewModel, private val lifecycleOwner: LifecycleOwner) : ListAdapter<VodItem, VodThemeItemHolder>(DiffCallback()) {
    /**
     * Identity needs both seq and viewType to match.
     */
    class DiffCallback : DiffUtil.ItemCallback<VodItem>() {
        override fun areItemsTheSame(oldItem: VodItem, newItem: VodItem): Boolean {
            return oldItem.seq == newItem.seq && oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(oldItem: VodItem, newItem: VodItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * This must run before an observer is registered, which happens when the adapter is attached,
     * or RecyclerView throws. With stable ids, seq has to be unique across the whole list.
     */
    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: VodThemeItemHolder, position: Int) {
        holder.bind(currentList[position], onClickListener, videoListViewModel, lifecycleOwner)
    }

    /**
     * Every row uses the same layout and holder, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodThemeItemHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(LayoutRes.vod_theme_item, parent, false)
        return VodThemeItemHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return currentList[position].seq.toLong()
    }
}
