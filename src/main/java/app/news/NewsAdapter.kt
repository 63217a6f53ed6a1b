/*
 * Shows home news module items in a list, creating each row from the default news layout and
 * letting ListAdapter's diffing decide which rows change. Each row receives the shared click
 * listener plus its position, the current item count and maxSize.
 */
package app.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.home.HomeNewsViewHolder
import app.model.content.HomeModuleItem
import app.res.LayoutRes

class NewsAdapter(private val context: Context, private val onClickListener: View.OnClickListener, private val maxSize: Int) : ListAdapter<HomeModuleItem, HomeNewsViewHolder>(NewsDiffCallback()) {
    override fun onBindViewHolder(viewHolder: HomeNewsViewHolder, i: Int) {
        val homeModuleItem: HomeModuleItem = getItem(i)
        viewHolder.bind(homeModuleItem, onClickListener, i, itemCount, maxSize)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): HomeNewsViewHolder {
        // Inflated against the parent but not attached; RecyclerView attaches it.
        val inflate = LayoutInflater.from(context).inflate(LayoutRes.home_module_news_default, viewGroup, false)
        return HomeNewsViewHolder(inflate, false)
    }

    class NewsDiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {
        override fun areItemsTheSame(homeModuleItem: HomeModuleItem, newHomeModuleItem: HomeModuleItem): Boolean {
            // Rows match when both id and viewType are equal, so the same id under a different
            // view type is treated as a new item.
            return homeModuleItem.id == newHomeModuleItem.id && homeModuleItem.viewType == newHomeModuleItem.viewType
        }

        override fun areContentsTheSame(homeModuleItem: HomeModuleItem, newHomeModuleItem: HomeModuleItem): Boolean {
            return homeModuleItem == newHomeModuleItem
        }
    }
}
