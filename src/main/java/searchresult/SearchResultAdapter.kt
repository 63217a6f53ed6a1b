/*
 * Lists search results as a RecyclerView ListAdapter of MainState items, with updates diffed by
 * SearchDiffCallback. Each item's viewType picks one of five holder kinds, and any unknown type
 * falls back to a video holder. News and video holders are bound per position. Their index and
 * paging offset are derived from counts over searchViewModel's suggest items rather than from
 * currentList. Title holders receive the view model, click listener and lifecycle owner when they
 * are created.
 */
package searchresult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.paging.PageParams
import app.res.LayoutRes
import app.search.viewholder.SearchNewsTitleViewHolder
import app.search.viewholder.SearchVideoTitleViewHolder
import app.divider.DividerViewHolder
import app.home.video2.VideoItemViewHolder
import app.search3.SearchViewModel
import app.device.util.DisplayUtils
import model2.MainState
import ui.news.NewsViewHolder

/**
 * The context is used only to inflate item views; the listener, view model and lifecycle owner are
 * passed on to holders.
 */
class SearchResultAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val searchViewModel: SearchViewModel,
    private val lifecycleOwner: LifecycleOwner

) :
    ListAdapter<MainState, RecyclerView.ViewHolder>(SearchDiffCallback()) {



    class SearchDiffCallback : DiffUtil.ItemCallback<MainState>() {

        override fun areItemsTheSame(oldItem: MainState, newItem: MainState): Boolean {
            // Items match only when id and viewType both agree; the same id under a new viewType
            // is treated as a removal plus an insertion.
            return oldItem.id == newItem.id && oldItem.viewType == newItem.viewType;
        }


        override fun areContentsTheSame(oldItem: MainState, newItem: MainState): Boolean {
            // Relies on MainState's equals, so rebinding happens only when that reports a
            // difference.
            return oldItem.equals(newItem)

        }
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 3000, 5000, 5001 and 1008 map to news, news-title, video-title and divider holders;
            // every other value falls to the video branch.
            3000 -> {
                val view =
                    LayoutInflater.from(context).inflate(LayoutRes.news_item, parent, false)
                NewsViewHolder(view)
            }
            5000 -> {
                val view =
                    LayoutInflater.from(context).inflate(
                        LayoutRes.search_news_title_item,
                        parent,
                        false
                    )
                SearchNewsTitleViewHolder(view, searchViewModel, onClickListener, lifecycleOwner)
            }
            5001 -> {
                val view =
                    LayoutInflater.from(context).inflate(
                        LayoutRes.search_video_title_item,
                        parent,
                        false
                    )
                SearchVideoTitleViewHolder(view, searchViewModel, onClickListener, lifecycleOwner)
            }

            1008 -> {
                val view =
                        LayoutInflater.from(context).inflate(
                            LayoutRes.divider_item,
                            parent,
                            false
                        )
                val dividerViewHolder =  DividerViewHolder(view)
                // Every divider gets a fixed 10dp height, converted to pixels, and the background
                // color string.
                dividerViewHolder.setHeightAndBackground(DisplayUtils.convertDpToPx(10), "#ffffff")


                return  dividerViewHolder
            }


            else -> {
                val view =
                        LayoutInflater.from(context).inflate(
                            LayoutRes.video_item,
                            parent,
                            false
                        )
                VideoItemViewHolder(view)
            }
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsViewHolder -> {

                // The news index is position - 1, so position 3 gives index 2; the offset counts
                // suggest items whose viewType is 3000.
                holder.bind(getItem(position).primaryStore, onClickListener,position - 1 , PageParams().apply {
                    this.offset = searchViewModel.getSuggestItems().filter { it.viewType == 3000 }.count()
                }, 1 , true)

            }

            is VideoItemViewHolder -> {
                // Index subtracts the number of non-4001 suggest items from position. With suggest
                // types [5000, 3000, 3000, 5001, 4001, 4001], that count is 4, so position 5 gives
                // index 1. The offset is the 4001 count, here 2.
                holder.bindVideo(getItem(position).secondaryStore, onClickListener,(position -  searchViewModel.getSuggestItems().filter { it.viewType != 4001  }.count())  , PageParams().apply {
                    this.offset = searchViewModel.getSuggestItems().filter { it.viewType == 4001 }.count()
                }, true )

            }

            else -> {

            }
        }
    }

}
