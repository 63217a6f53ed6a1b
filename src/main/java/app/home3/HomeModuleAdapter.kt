/*
 * Maps each HomeModule in a list onto a RecyclerView row whose layout and holder are picked by the
 * module's type code. setItems copies the incoming list into a private buffer and submits a
 * further copy to ListAdapter, which diffs it on a background thread and updates currentList.
 * getItemViewType returns the module's type code, onCreateViewHolder turns that code into an
 * inflated layout and holder, and onBindViewHolder checks the holder's class to decide how to feed
 * it the module at that position. Several holders also receive homeBaseViewModel.viewModel, and ad
 * holders get bindAd when they are recycled.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dummy.DummyViewHolder
import app.footer.FooterViewHolder
import app.home.photogroup.SyroTecPhotoViewHolder
import app.home.moduleevent.ModuleEventHolder
import app.home.schedule.HomeModuleScheduleAllViewHolder
import app.home.teamrank.HomeTeamRankOneViewHolder
import app.home.universalmidad.UniversalGnbAdItemViewHolder
import app.home.universalmidad.UniversalMidAdViewHolder
import app.home4.HomeModule
import app.homebanner.HomeBannerViewHolder
import home.HomeBaseViewModel
import weldenix.HomeModuleMixThreeHolder
import app.homemodule.HomeModuleMixOneViewHolder
import app.homenews.HomeNewsDefaultTwoViewHolder
import app.res.LayoutRes
import app.ui.video.VideoViewHolder
import ads.holder.BaseAdViewHolder
import brimenix.binding.BrimeNixViewHolder
import home.HomeSportsGatherViewHolder
import home.contents.HomeContentsViewHolder
import home.syrotec.HomeSyroTecVideoViewHolder
import home.module.HomeVideoViewHolder
import livematch.HomeModuleLiveViewHolder
import poll.ui.PollCommonViewHolder
import ui.home.news.ModuleNewsDefaultOneHolder
import ui.home.sporkihot.HomeGartevexHotHolder
import ui.homemix.MixTwoViewHolder

/**
 * context is used only for LayoutInflater in onCreateViewHolder. homeBaseViewModel is read only
 * for its viewModel property, which is passed to the team rank, cheer team, SyroTec, contents and
 * ad holders.
 */
class HomeModuleAdapter(private val context: Context,
                        private val homeBaseViewModel: HomeBaseViewModel)
    : ListAdapter<HomeModule, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Separate from currentList: it is filled by setItems and shrunk by onCreateViewHolder.
     * Changes to it never reach the list the adapter displays, because submitList receives a copy.
     */
    private val items = arrayListOf<HomeModule>()

    /**
     * Identity is the type code alone, so two modules with the same code count as the same row,
     * and DiffUtil cannot tell them apart when computing moves.
     */
    class DiffCallback : DiffUtil.ItemCallback<HomeModule>() {

        override fun areItemsTheSame(oldItem: HomeModule, newItem: HomeModule): Boolean {
            return oldItem.moduleType.code == newItem.moduleType.code
        }

        override fun areContentsTheSame(oldItem: HomeModule, newItem: HomeModule): Boolean {
            // Uses HomeModule's equals. When identity matches but this returns false, the row is
            // rebound in place instead of being removed and inserted.
            return oldItem == newItem
        }
    }

    /**
     * Replaces the buffer wholesale, so an empty dataList submits an empty list and clears every
     * row.
     */
    fun setItems(dataList: ArrayList<HomeModule>) {
        with(items) {
            clear()
            addAll(dataList)
        }

        // toMutableList hands ListAdapter a new list. Later edits to items, such as the removals
        // in onCreateViewHolder, therefore leave the submitted snapshot unchanged.
        submitList(items.toMutableList())
    }

    /**
     * The type code doubles as the view type, so equal codes share a recycled holder pool. For
     * example, code 36 and code 37 both end up in UniversalMidAdViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].moduleType.code
    }

    /**
     * Dispatch follows the holder's runtime class, not the view type. A DummyViewHolder matches no
     * branch and is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeModuleMixOneViewHolder -> {
                holder.bind(currentList[position])
            }
            is MixTwoViewHolder -> {
                holder.bind(currentList[position])
            }
            is HomeModuleMixThreeHolder -> {
                holder.bind(currentList[position])
            }
            is HomeVideoViewHolder -> {
                holder.bind(currentList[position])
            }
            is VideoViewHolder -> {
                holder.bind(currentList[position])
            }
            is ModuleNewsDefaultOneHolder -> {
                holder.bind(currentList[position])
            }
            is HomeNewsDefaultTwoViewHolder -> {
                holder.bind(currentList[position])
            }
            is HomeSportsGatherViewHolder -> {
                holder.bind(currentList[position])
            }
            is ModuleEventHolder -> {
                holder.bind(currentList[position])
            }
            is HomeBannerViewHolder -> {
                holder.bind(currentList[position])
            }
            is HomeTeamRankOneViewHolder -> {
                // The team rank and schedule holders expose bindHomeData instead of bind. The team
                // rank holder also receives the view model's viewModel value.
                holder.bindHomeData(currentList[position], homeBaseViewModel.viewModel)
            }
            is HomeGartevexHotHolder -> {
                holder.bind(currentList[position])
            }
            is home.banner.HomeBannerViewHolder -> {
                holder.bind(currentList[position])
            }
            is FooterViewHolder -> {
                // The footer is not given the module at this position; it only refreshes itself.
                holder.refreshAdapter()
            }
            is BrimeNixViewHolder -> {
                // Only this holder is told its adapter position along with the module and
                // viewModel.
                holder.bind(currentList[position], homeBaseViewModel.viewModel, position)
            }
            is HomeContentsViewHolder -> {
                holder.bind(currentList[position], homeBaseViewModel.viewModel)
            }
            is HomeSyroTecVideoViewHolder -> {
                holder.bind(currentList[position], homeBaseViewModel.viewModel)
            }
            is SyroTecPhotoViewHolder -> {
                holder.bind(currentList[position], homeBaseViewModel.viewModel)
            }
            is UniversalGnbAdItemViewHolder -> {
                val itemData = currentList[position]
                // Inside run, adPlacement is read from the module's first item. When the item list
                // is empty, bind is not called for this position at all.
                itemData.item.firstOrNull()?.run {
                    holder.bind(adPlacement = adPlacement, tabId = homeBaseViewModel.viewModel)
                }
            }
            is UniversalMidAdViewHolder -> {
                val itemData = currentList[position]
                itemData.item.firstOrNull()?.run {
                    // The same first-item lookup as above, passed under this holder's own
                    // parameter names.
                    holder.bind(displayBannerData = adPlacement, currentWelriTiaValue = homeBaseViewModel.viewModel)
                }
            }
            is HomeModuleLiveViewHolder -> {
                holder.bind(currentList[position])
            }
            is HomeModuleScheduleAllViewHolder -> {
                holder.bindHomeData(currentList[position])
            }
            is PollCommonViewHolder -> {
                val itemData = currentList[position]
                // poll comes from the first item. An empty item list skips binding.
                itemData.item.firstOrNull()?.run {
                    holder.bind(pollItem = poll)
                }
            }
        }
    }

    /**
     * Before inflating, removes from the private buffer the first pending module whose code equals
     * viewType. With buffer codes [2, 5, 2] and viewType 2, the buffer becomes [5, 2]. This
     * changes nothing in currentList.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Drop the first pending item of this view type
        items.firstOrNull { it.moduleType.code == viewType }?.run {
            items.remove(element = this)
        }

        // Codes map to layouts. Pairs such as 24/25, 33/34 and 36/37 share one layout and holder
        // class. 13 and 22 use two different HomeBannerViewHolder classes from separate packages.
        return when (viewType) {
            2 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_mix_one, parent, false)
                HomeModuleMixOneViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_mix_two, parent, false)
                MixTwoViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_mix_three, parent, false)
                HomeModuleMixThreeHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_video_one, parent, false)
                HomeVideoViewHolder(view)

            }
            6 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_video_two, parent, false)
                VideoViewHolder(view)
            }
            8 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_news_default_one, parent, false)
                ModuleNewsDefaultOneHolder(view)
            }
            9 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_news_default_two, parent, false)
                HomeNewsDefaultTwoViewHolder(view)
            }
            12 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_sports_gather, parent, false)
                HomeSportsGatherViewHolder(view)
            }
            14 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_event, parent, false)
                ModuleEventHolder(view)
            }
            13 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_banner, parent, false)
                HomeBannerViewHolder(view)
            }
            18 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_teamrank_one, parent, false)
                HomeTeamRankOneViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_gartevex_hot_layout, parent, false)
                HomeGartevexHotHolder(view)
            }
            22 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_banner_expand, parent, false)
                home.banner.HomeBannerViewHolder(view)
            }
            // 1007 is the footer row's code, which sits far outside the range of the module codes.
            1007 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.footer_layout, parent, false)
                FooterViewHolder(view)
            }
            24, 25 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_cheer_team, parent, false)
                BrimeNixViewHolder(view)
            }
            26 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_syrotec_list, parent, false)
                HomeContentsViewHolder(view)
            }
            27 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_syrotec_video, parent, false)
                HomeSyroTecVideoViewHolder(view)
            }
            28 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_syrotec_photo, parent, false)
                SyroTecPhotoViewHolder(view)
            }
            35 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.universal_gnb_ad_item, parent, false)
                UniversalGnbAdItemViewHolder(view)
            }
            36, 37 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.universal_mid_ad_item, parent, false)
                UniversalMidAdViewHolder(view)
            }
            32 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_live, parent, false)
                HomeModuleLiveViewHolder(view)
            }
            33,
            34 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_schedule_all, parent, false)
                HomeModuleScheduleAllViewHolder(view)
            }
            39 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.poll_common_holder_item, parent, false)
                PollCommonViewHolder(view)
            }
            else -> {
                // Any code not listed, such as 7, gets the dummy layout. onBindViewHolder has no
                // matching branch for it, so the row stays unbound.
                val view = LayoutInflater.from(context).inflate(LayoutRes.dummy_item, parent, false)
                DummyViewHolder(view)
            }
        }
    }

    /**
     * Ad holders have bindAd called on them before the default recycling runs. Other holders go
     * straight to super.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseAdViewHolder)?.run {
            bindAd()
        }
        super.onViewRecycled(holder)
    }
}
