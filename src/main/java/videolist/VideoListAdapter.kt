/*
 * Feeds a RecyclerView with Content items, taking each row's view type from the item's viewType.
 * onCreateViewHolder maps types to holders and stores several of them in properties that outside
 * code can read. At creation it also shows or hides some holders based on the view model's
 * leagueId. onBindViewHolder fills only some holder kinds from view model state such as paging, ad
 * key and date state. The diff callback treats id plus viewType as identity.
 */
package videolist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gartevex.contents.ContentsViewModel
import app.footer.FooterViewHolder
import app.home.sorttab.SortTabViewHolder
import app.home.universalmidad.UniversalGnbAdItemViewHolder
import app.home.universalmidad.UniversalMidAdViewHolder
import app.home.video2.VideoItemViewHolder
import app.res.LayoutRes
import app.ui.home.VideoListEmptyViewHolder
import calendar2.CalendarHolder
import content.Content
import app.dummy.DummyViewHolder
import home.videolist.VideoListSortTypeViewHolder
import home.videolist2.VideoListThemeHolder
import video.recommend.VideoRecommendViewHolder

class VideoListAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val videoListViewModel: ContentsViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<Content, RecyclerView.ViewHolder>(VideoListDiffCallback()) {

    /**
     * These properties hold the most recently created holder of each kind and stay null until that
     * type is created. sortTypeHolder, recommendHolder, themeHolder and sortTabHolder are set in
     * onCreateViewHolder, while calendarHolder is only set when it is bound.
     */
    var sortTypeHolder: VideoListSortTypeViewHolder? = null
        private set
    var recommendHolder: VideoRecommendViewHolder? = null
        private set
    var themeHolder: VideoListThemeHolder? = null
        private set
    var calendarHolder: CalendarHolder? = null
        private set
    var sortTabHolder: SortTabViewHolder? = null
        private set

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder kinds without a branch here, such as sort type, recommend, theme, sort tab and
        // dummy, get no bind call and rely on what they received in their constructors.
        when (holder) {
            is VideoItemViewHolder -> {
                // The position passed on is relative to the first list item. For example, adapter
                // position 5 with listStartIndex 3 gives 2. isHideComment is true whenever
                // page.value is anything other than 2, including null.
                val item = currentList[position]
                holder.bindVideo(
                    videoData = item,
                    onClickListener = onClickListener,
                    position = position - videoListViewModel.listStartIndex,
                    pagingData = videoListViewModel.paging,
                    isHideComment = (videoListViewModel.page.value != 2)
                )
            }
            is UniversalGnbAdItemViewHolder -> {
                holder.bind(currentList[position].adConfig, videoListViewModel.adKey)
            }
            is UniversalMidAdViewHolder -> {
                holder.bind(currentList[position].adConfig, videoListViewModel.adKey)
            }
            is VideoListEmptyViewHolder -> {
                // If leagueId has no value, the empty text is left unbound.
                videoListViewModel.leagueId.value?.let {
                    holder.bindEmptyText(it)
                }
            }
            is CalendarHolder -> {
                // Assigned on every bind, so this reference is null until the calendar row has
                // been bound at least once.
                calendarHolder = holder
                holder.bind(
                    holderData = videoListViewModel.videoTab.dateState,
                    lifecycleOwner = lifecycleOwner
                )
            }
            is FooterViewHolder -> {
                // Runs on every bind of the footer row, not only when it is created.
                holder.refreshAdapter()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        when (viewType) {
            1003 -> {
                return CalendarHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.calendar_item, parent, false
                    )
                ).apply {
                    // The calendar is hidden for any leagueId other than 2; a null leagueId leaves
                    // it as inflated.
                    videoListViewModel.leagueId.value?.let {
                        if (it != 2) hideCalendar()
                    }
                }
            }
            1001 -> {
                val sortHolder = VideoListSortTypeViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.videolist_sorttype_item, parent, false
                    ), onClickListener, videoListViewModel, lifecycleOwner
                )
                // Stored before returning so that the 4005 branch can later show or hide it; if
                // type 4005 is created first, those sortTypeHolder calls do nothing.
                sortTypeHolder = sortHolder
                return sortHolder
            }
            1002 -> {
                return VideoListEmptyViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.videolist_empty_item, parent, false
                    )
                )
            }
            1007 -> {
                return FooterViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.footer_layout, parent, false
                    )
                )
            }
            35 -> {
                return UniversalGnbAdItemViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.universal_gnb_ad_item, parent, false
                    )
                )
            }
            4001 -> {
                return VideoItemViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.video_item, parent, false
                    )
                )
            }
            4003 -> {
                val holder = VideoRecommendViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.video_recommend_item, parent, false
                    ), onClickListener, videoListViewModel.pageItems
                )
                // Assigned before the visibility check so the check can go through the property.
                // The view is hidden unless leagueId is 1, and a null leagueId hides nothing.
                recommendHolder = holder
                videoListViewModel.leagueId.value?.let {
                    if (it != 1) {
                        recommendHolder?.hideView()
                    }
                }
                return holder
            }
            4005 -> {
                val themeHolder = VideoListThemeHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.videolist_themelist_item, parent, false
                    ), onClickListener, videoListViewModel, lifecycleOwner
                )
                this.themeHolder = themeHolder
                // The theme list only shows in mode 3 and only when it has header items
                videoListViewModel.leagueId.value?.let {
                    // The sort type holder is shown for every leagueId except 3. With leagueId 3
                    // it follows the theme holder's visibility: an empty headerItems hides both
                    // holders, and a non-empty one shows both. A null leagueId changes neither
                    // holder.
                    if (it != 3) {
                        sortTypeHolder?.show()
                        this.themeHolder?.hide()
                    } else {
                        if (videoListViewModel.headerItems.size == 0) {
                            this.themeHolder?.hide()
                            sortTypeHolder?.hide()
                        } else {
                            this.themeHolder?.show()
                            sortTypeHolder?.show()
                        }
                    }
                }
                return themeHolder
            }
            // Two view types share one holder class and one layout.
            36, 37 -> {
                return UniversalMidAdViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.universal_mid_ad_item, parent, false
                    )
                )
            }
            4004 -> {
                return SortTabViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.sort_tab_item, parent, false
                    ), videoListViewModel
                ).apply {
                    sortTabHolder = this
                }
            }
            else -> {
                // Any view type not listed above gets a dummy row, so an unknown type still
                // produces a holder.
                return DummyViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.dummy_item, parent, false
                    )
                )
            }
        }
    }

    class VideoListDiffCallback : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            // Matching on viewType as well as id means the same id under a different type counts
            // as a different item, so it is removed and inserted rather than rebound.
            return oldItem.id == newItem.id && oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(
            oldItem: Content,
            newItem: Content,
        ): Boolean {
            // Relies on Content's equals to decide whether a matched row needs rebinding.
            return oldItem == newItem
        }
    }

}
