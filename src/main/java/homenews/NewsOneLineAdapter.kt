package homenews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.model.content.HomeModuleItem
import app.res.LayoutRes
import home.newsline.HomeNewsOneLineViewHolder

/**
 * The one-line news rows of a home module: each row gets the shared click listener, its position,
 * the current row count and the cap the module gives (its item count past the headline).
 */
class NewsOneLineAdapter(private val context: Context, private val onClickListener: View.OnClickListener, private val maxSize: Int) : ListAdapter<HomeModuleItem, HomeNewsOneLineViewHolder>(NewsOneLineDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewsOneLineViewHolder =
        HomeNewsOneLineViewHolder(LayoutInflater.from(context).inflate(LayoutRes.home_module_news_one_line_item, parent, false))

    override fun onBindViewHolder(holder: HomeNewsOneLineViewHolder, position: Int) {
        holder.bindHomeItem(getItem(position), onClickListener, position, itemCount, maxSize)
    }

    class NewsOneLineDiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {
        override fun areItemsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean =
            oldItem.id == newItem.id && oldItem.viewType == newItem.viewType

        override fun areContentsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean = oldItem == newItem
    }
}
