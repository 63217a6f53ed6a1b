/*
 * Shows a mixed home news feed in a RecyclerView. Each NewsArticle carries its own viewType:
 * getItemViewType hands it to onCreateViewHolder, which picks a layout and holder.
 * onBindViewHolder then feeds that holder either the article at its position or shared state from
 * HomeNewsViewModel. Updates go through ListAdapter's submitted list, diffed by DiffCallback, and
 * every lookup reads currentList, so positions refer to the list last submitted. The calendar,
 * sort-type and info rows read their data from the view model, not from their list item.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.footer.FooterViewHolder
import app.dummy.DummyViewHolder
import app.home.universalmidad.UniversalGnbAdItemViewHolder
import app.home.universalmidad.UniversalMidAdViewHolder
import app.home2.HomeNewsViewModel
import app.res.LayoutRes
import calendar2.CalendarHolder
import model.NewsArticle
import ui.home.items.BaseItemHolder
import ui.home.items.NewsInfoItemHolder
import ui.home.items.NewsSortTypeItemHolder
import ui.news.NewsViewHolder

class NewsAdapter(
    private val context: Context,
    private val homeNewsViewModel: HomeNewsViewModel,
    private val onClickListener: View.OnClickListener,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<NewsArticle, RecyclerView.ViewHolder>(NewsAdapter.DiffCallback()) {

    /**
     * Two rows count as the same item only when both id and viewType match, so one id used by an
     * article row and an ad row gives two distinct items.
     */
    class DiffCallback : DiffUtil.ItemCallback<NewsArticle>() {
        override fun areItemsTheSame(oldItem: NewsArticle, newItem: NewsArticle): Boolean {
            return oldItem.id == newItem.id && newItem.viewType == oldItem.viewType
        }

        override fun areContentsTheSame(oldItem: NewsArticle, newItem: NewsArticle): Boolean {
            // Contents are compared through NewsArticle's equals, so a rebind after a diff happens
            // only when equals reports a difference.
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsViewHolder -> {
                // When sortOrder has no value the holder is not bound at all and keeps whatever it
                // showed before. The index passed is the position minus headerCount: with 2 header
                // rows, the article at position 5 is numbered 3. The last argument is false only
                // when sortOrder is 2.
                homeNewsViewModel.sortOrder.value?.let {
                    holder.bind(currentList[position], onClickListener,
                        position - homeNewsViewModel.headerCount, homeNewsViewModel.pagingState,
                        it,
                        homeNewsViewModel.sortOrder.value != 2
                    )
                }
            }
            is CalendarHolder -> {
                // Calendar, sort-type and info rows ignore their list item and bind straight to
                // view model state with lifecycleOwner, so they can observe it.
                holder.bind(homeNewsViewModel.dateSelector, lifecycleOwner = lifecycleOwner)
            }
            is FooterViewHolder -> {
                holder.refreshAdapter()
            }
            is NewsSortTypeItemHolder -> {
                holder.bind(homeNewsViewModel, onClickListener, lifecycleOwner)
            }
            is NewsInfoItemHolder -> {
                holder.bind(homeNewsViewModel, onClickListener, lifecycleOwner)
            }
            is UniversalMidAdViewHolder -> {
                // Both ad holders take the item's adPlacement together with the view model's
                // current pagingKey.
                holder.bind(currentList[position].adPlacement, homeNewsViewModel.pagingKey)
            }
            is UniversalGnbAdItemViewHolder -> {
                holder.bind(currentList[position].adPlacement, homeNewsViewModel.pagingKey)
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // View types 36 and 37 share one layout. Any type not listed gets a dummy row instead of
        // an exception. Views are inflated against parent but not attached, because RecyclerView
        // adds them itself.
        return when (viewType) {
            35 -> {
                val view = inflater.inflate(
                    LayoutRes.universal_gnb_ad_item,
                    parent, false
                )
                UniversalGnbAdItemViewHolder(view)
            }
            36, 37 -> {
                val view = inflater.inflate(
                    LayoutRes.universal_mid_ad_item,
                    parent, false
                )
                UniversalMidAdViewHolder(view)
            }
            3000 -> {
                val view = inflater.inflate(LayoutRes.news_item, parent, false)
                NewsViewHolder(view)
            }
            1004 -> {
                val view = inflater.inflate(LayoutRes.news_infomation_item, parent, false)
                NewsInfoItemHolder(view)
            }
            1001 -> {
                val view = inflater.inflate(LayoutRes.news_sorttype_item, parent, false)
                NewsSortTypeItemHolder(view)
            }
            1003 -> {
                val view = inflater.inflate(LayoutRes.calendar_item, parent, false)
                CalendarHolder(view)
            }
            1007 -> {
                FooterViewHolder(inflater.inflate(LayoutRes.footer_layout, parent, false))
            }
            1002 -> {
                // This branch returns from the function directly, with the same result as yielding
                // the holder; onBindViewHolder's empty else branch leaves this holder unbound.
                return BaseItemHolder(inflater.inflate(LayoutRes.news_empty_item, parent, false))
            }
            else-> {
                val view = inflater.inflate(LayoutRes.dummy_item, parent, false)
                DummyViewHolder(view)
            }
        }
    }
}
