/*
 * Shows HomeModuleItems in a list that is diffed by NewsDiffCallback when a new list is submitted.
 * Each row is bound with its position, the current list size and the maxSize given at
 * construction, so the holder sees where it sits in the list.
 */
package app.home.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.home.HomeNewsViewHolder
import app.model.content.HomeModuleItem
import app.res.LayoutRes

class HomeNewsAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val maxSize: Int) : ListAdapter<HomeModuleItem, HomeNewsViewHolder>(NewsDiffCallback()) {

    override fun onBindViewHolder(holder: HomeNewsViewHolder, position: Int) {
        val data = currentList[position]
        // currentList is the list last applied by the diff, so position and size refer to the same
        // snapshot.
        holder.bind(data, onClickListener, position, currentList.size, maxSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewsViewHolder {
        val homeitem = LayoutInflater.from(context).inflate(LayoutRes.home_module_news_default, parent, false)
        // Every row made here is built with isCanShowPlayBtn false.
        return HomeNewsViewHolder(homeitem, isCanShowPlayBtn = false)
    }

    /**
     * Identity needs both id and code to match; an item keeping its id but changing code counts as
     * a removal plus an insertion.
     */
    class NewsDiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {
        override fun areItemsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            return oldItem.id == newItem.id && oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            // Uses HomeModuleItem's equals; a true result skips rebinding that row.
            return oldItem == newItem
        }
    }
}
