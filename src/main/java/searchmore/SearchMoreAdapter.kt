/*
 * A ListAdapter for a mixed "search more" list whose view type comes from each MainState. Type
 * 3000 gives news rows and 5000 and 5001 give title rows; any other type gives a video row. News
 * and video rows are bound per position with an index derived from the view model's items and its
 * paging value. Title holders get the view model, listener and lifecycle owner at creation and are
 * not bound per position.
 */
package searchmore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.video2.VideoItemViewHolder
import app.res.LayoutRes
import app.search.viewholder.SearchMoreNewsTitleViewHolder
import app.search.viewholder.SearchMoreVodTitleViewHolder
import app.search3.SearchViewModel
import model2.MainState
import ui.news.NewsViewHolder

class SearchMoreAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val searchViewModel: SearchViewModel,
    private val lifecycleOwner: LifecycleOwner,
)
    : ListAdapter<MainState, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Any type other than 3000, 5000 or 5001 falls to the video holder in onCreateViewHolder.
        return currentList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsViewHolder -> {
                val article = currentList[position].primaryStore
                // 현재 아이템의 뷰 index 계산
                val currentViewIndex = position - searchViewModel.items.count { it.viewType != 3000 }
                holder.bind(article, onClickListener, currentViewIndex,
                    searchViewModel.paging, 1, true)
            }
            is VideoItemViewHolder -> {
                // Video rows read secondaryStore, while news rows read primaryStore.
                val data = currentList[position].secondaryStore
                // 현재 아이템의 뷰 index 계산
                val currentViewIndex = position - searchViewModel.items.count { it.viewType != 4001 }
                holder.bindVideo(data, onClickListener, currentViewIndex,
                    searchViewModel.paging, true)
            }
            else -> {
                // Nothing to do;
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3000 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.news_item, parent, false)
                NewsViewHolder(view)
            }
            5000 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.search_more_news_title_item, parent, false)
                SearchMoreNewsTitleViewHolder(view, searchViewModel, onClickListener, lifecycleOwner)
            }
            5001 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.search_more_vod_title_item, parent, false)
                SearchMoreVodTitleViewHolder(view, searchViewModel, onClickListener, lifecycleOwner)
            }
            else -> {
                // Covers 4001 and every unrecognized type.
                val view = LayoutInflater.from(context)
                    .inflate(LayoutRes.video_item, parent, false)
                VideoItemViewHolder(view)
            }
        }
    }

    class ItemDiffCallback: DiffUtil.ItemCallback<MainState>() {
        override fun areItemsTheSame(oldItem: MainState, newItem: MainState): Boolean {
            // Both id and viewType must match, so a news entry and a video entry sharing an id
            // stay distinct rows.
            return oldItem.id == newItem.id && oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(oldItem: MainState, newItem: MainState): Boolean {
            return oldItem == newItem
        }
    }
}
