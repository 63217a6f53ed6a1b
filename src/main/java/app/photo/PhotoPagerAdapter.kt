/*
 * Feeds list items to a pager of photo view holders and passes each holder the same touch listener
 * and pinch-zoom choice listener when it is bound. ListAdapter diffs submitted lists with
 * PhotoDiffCallback.
 */
package app.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.contents.ListItem
import app.res.LayoutRes
import app.ui2.ChoiceDialogListener
import ui.photo2.EvleZaPagerViewHolder

class PhotoPagerAdapter(private val context: Context, private val onTouchListener: View.OnTouchListener, private val pinchZoomActionListener: ChoiceDialogListener) : ListAdapter<ListItem, EvleZaPagerViewHolder>(PhotoDiffCallback()) {
    override fun onCreateViewHolder(viewGroup: ViewGroup,i: Int): EvleZaPagerViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes.evleza_pager_item, viewGroup, false)
        return EvleZaPagerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: EvleZaPagerViewHolder, i: Int) {
        // Only a non-negative position is looked up with getItem.
        if(i > -1) {
            val listItem: ListItem = getItem(i)
            viewHolder.bindItem(listItem, onTouchListener, pinchZoomActionListener)
        }
    }

    class PhotoDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(listItem: ListItem, newListItem: ListItem): Boolean {
            // Identity is the detail seq alone; an item with the same seq but changed fields is
            // updated in place, because areContentsTheSame compares with equals.
            return listItem.detail.seq == newListItem.detail.seq
        }

        override fun areContentsTheSame(listItem: ListItem, newListItem: ListItem): Boolean {
            return listItem == newListItem
        }
    }
}
