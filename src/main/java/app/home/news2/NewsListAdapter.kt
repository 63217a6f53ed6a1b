/*
 * Lists news items in a ListAdapter. Every row uses the home_module_news_default layout and a
 * HomeNewsViewHolder that shares the adapter's canShowPlayBtn flag. NewsDiffCallback treats two
 * items as the same row when both id and contentId match, and it redraws a row when the items are
 * not equal.
 */
package app.home.news2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.home.HomeNewsViewHolder
import app.model.content.HomeModuleItem
import app.res.LayoutRes

class NewsListAdapter(
    private val context: Context,
    private val clickListener: View.OnClickListener,
    private val originSize: Int,
    private val canShowPlayBtn: Boolean,
) : ListAdapter<HomeModuleItem, HomeNewsViewHolder>(NewsDiffCallback()) {

    override fun onBindViewHolder(holder: HomeNewsViewHolder, position: Int) {
        // The holder gets its position, the current list size and the constructor's originSize,
        // along with the shared click listener.
        holder.bind(currentList[position], clickListener, position, currentList.size, originSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewsViewHolder {
        // viewType is ignored, so each row inflates the same layout whatever type RecyclerView
        // requests.
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.home_module_news_default, parent, false)
        return HomeNewsViewHolder(view, canShowPlayBtn)
    }

    class NewsDiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {
        override fun areItemsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            return oldItem.id == newItem.id && oldItem.contentId == newItem.contentId
        }

        override fun areContentsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean {
            return oldItem == newItem
        }
    }

}
