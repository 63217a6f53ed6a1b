/*
 * Shows a list of ItemListResponse rows in a RecyclerView, where each row is either a top or a
 * bottom photo grid. ListAdapter diffs each submitted list with FileDiffCallback. getItemViewType
 * reads each row's own type, and onCreateViewHolder turns that type into a holder and layout. Any
 * type other than 8002 becomes a bottom grid. onBindViewHolder passes the row, the shared click
 * listener, the title flag, the position and the paging parameters to whichever holder was made.
 */
package app.ui.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.contents.ItemListResponse
import app.paging.PageParams
import app.res.LayoutRes

import ui.photo.PhotoBotViewHolder
import ui.photo.PhotoTopViewHolder

class PhotoGridAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val isNeedShowTitle: Boolean,
    private val pagingData: PageParams
) : ListAdapter<ItemListResponse, RecyclerView.ViewHolder>(FileDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return currentList[position].getType()
    }

    /**
     * A holder of neither grid type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoTopViewHolder) {
            val data = getItem(position)
            holder.bind(data, onClickListener, isNeedShowTitle, position, pagingData)
            return
        } else if (holder is PhotoBotViewHolder) {
            val data = getItem(position)
            holder.bind(data, onClickListener, isNeedShowTitle, position, pagingData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 8002 is the view type of the top grid row
        return if (viewType == 8002) {
            PhotoTopViewHolder(LayoutInflater.from(context).inflate(LayoutRes.photo_top_grid_layout, parent, false))
        } else {
            PhotoBotViewHolder(LayoutInflater.from(context).inflate(LayoutRes.photo_bot_grid_layout, parent, false))
        }
    }

    class FileDiffCallback : DiffUtil.ItemCallback<ItemListResponse>() {
        override fun areItemsTheSame(oldItem: ItemListResponse, newItem: ItemListResponse): Boolean {
            // Two rows are the same item only when their item lists have equal length and match
            // groupSeq pair by pair. For example, [1,2] against [1,2] matches, [1,2] against [1,3]
            // fails at the second pair, and [1,2] against [1] fails on size. Two empty lists count
            // as the same.
            if (oldItem.itemList.size == newItem.itemList.size) {
                for ((old, new) in oldItem.itemList.zip(newItem.itemList)) {
                    if (old.detail.groupSeq != new.detail.groupSeq) {
                        return false
                    }
                }
            } else {
                return false
            }
            return true
        }

        override fun areContentsTheSame(oldItem: ItemListResponse, newItem: ItemListResponse): Boolean {
            // Relies on ItemListResponse's own equals. DiffUtil calls this only for pairs that
            // areItemsTheSame accepted.
            return oldItem == newItem
        }
    }
}
