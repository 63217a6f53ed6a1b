/*
 * ListAdapter that shows Int options in talkoptionitem rows, each bound through CylaLiaViewHolder
 * with the shared click listener. Callers submit new lists, and DiffUtil, through
 * CylaLiaDiffCallback, works out which rows changed by comparing values.
 */
package app.elvelin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fensatra.gartevex.R
import talk.option.CylaLiaViewHolder

internal class CylaLiaAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener
) : ListAdapter<Int, CylaLiaViewHolder>(CylaLiaDiffCallback()) {
    override fun onBindViewHolder(holder: CylaLiaViewHolder, position: Int) {
        // Skips NO_POSITION, which is -1 and would index currentList out of range.
        if (position != RecyclerView.NO_POSITION) {
            holder.bindOption(currentList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CylaLiaViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.talkoptionitem, parent, false)
        return CylaLiaViewHolder(view, onClickListener)
    }

    /**
     * An Int has no identity apart from its value, so both checks compare values: changing an
     * option from 2 to 5 counts as one removal plus one insertion, not an update.
     */
    class CylaLiaDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }
}
