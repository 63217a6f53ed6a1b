/*
 * Shows a paged video list in a RecyclerView, with three tabs driven by a ContentsViewModel: a
 * league list, a date view with a calendar, and a theme view. buildLayout registers LiveData
 * observers, sets up the list and sends the banner request; the banner result, success or error,
 * then chooses the list request for the current leagueId. Results come back through
 * RequestResultCallback, keyed by the companion's request ids, and update the adapter and the
 * empty view. Changes to leagueValue, leagueId, selectedCard and the filter key reach the
 * observers, which reset state, switch header holders and refetch. Pause and resume bind or
 * release ads in the visible rows, and pause applies pending tab or listType values stored in the
 * fragment's recyclerStates.
 */
package app.zalverel

import app.ActivityStack
import ads.holder.BaseAdHolder
import ads.holder.BaseAdViewHolder
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.animation.AnimationType
import app.apiutil.ApiUtil
import com.fensatra.gartevex.R
import app.ui2.RequestResultCallback
import content.Content
import app.databinding.ZalveRelLayoutBinding
import app.model.detail.ContentTypeHolder
import app.errorpopup.ErrorPopup
import layer.BaseLayerFragment2
import layer.BaseLayerView
import app.shared.WebEvent
import app.device.util.DisplayUtils
import videolist.VideoListAdapter
import gartevex.contents.ContentsViewModel
import vod.VodItem

/**
 * Acts as click listener, swipe-refresh listener and request callback at once, so the same
 * instance is passed as the callback to every view model request and all results return to
 * onRequestSuccess or onRequestError.
 */
class ZalveRelLayer(layerFragment: BaseLayerFragment2) :
    BaseLayerView(layerFragment), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, RequestResultCallback {
    /**
     * Inflated with no parent and attachToRoot false, so init must give the root its layout params
     * before addView.
     */
    private val binding: ZalveRelLayoutBinding by lazy {
        // Inflate home_videolist_layout through data binding
        DataBindingUtil.inflate(
            LayoutInflater.from(layerFragment.requireContext()),
            R.layout.home_videolist_layout,
            null,
            false
        )
    }

    // ViewModel for managing video list data
    private val viewModel: ContentsViewModel by lazy {
        // Each layer builds its own ContentsViewModel here, so the list state lasts as long as
        // this layer object.
        ContentsViewModel()
    }

    // Adapter for displaying video list items in RecyclerView
    private val videoListAdapter: VideoListAdapter by lazy {
        // requireContext throws if the fragment is not attached, so the first access, from
        // setupRecyclerView or a holder lookup, must happen while attached.
        VideoListAdapter(
            layerFragment.requireContext(),
            this,
            viewModel,
            layerFragment.viewLifecycleOwner
        )
    }

    /**
     * The first touch of binding here triggers inflation, so the view exists before buildLayout
     * runs.
     */
    init {
        removeObservers()

        // Set layout parameters for full width and height
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Set the data binding's video list item to the view model
        binding.videoListItem = viewModel
        // Set the click listener for this class
        binding.clickListener = this
        // Set the swipe-to-refresh listener for this class
        binding.swipeRefresh.setOnRefreshListener(this)
        // Set the lifecycle owner for the data binding
        binding.lifecycleOwner = layerFragment.viewLifecycleOwner
        addView(binding.root)
    }

    /**
     * Removes every existing decoration before adding one, so repeated calls do not stack bottom
     * offsets.
     */
    private fun setupRecyclerView() {
        while (binding.zalveRelList.itemDecorationCount > 0) {
            binding.zalveRelList.removeItemDecorationAt(0)
        }
        binding.zalveRelList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Positions are made relative to listStartIndex so header rows are skipped. For
            // example, with listStartIndex 2 and paging.offset 10, adapter position 11 gives
            // currentPosition 9, which equals offset - 1, so that row gets 24dp of bottom spacing.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // 현재 Item의 Position을 가져온다
                val currentPosition = parent.getChildAdapterPosition(view) - viewModel.listStartIndex

                // Only the last list item gets bottom spacing
                if (currentPosition < 0) {
                    // Header rows before listStartIndex keep the offsets RecyclerView passed in.
                    return
                }
                if (currentPosition == viewModel.paging.offset - 1) {
                    outRect.bottom = DisplayUtils.convertDpToPx(24)
                } else {
                    outRect.bottom = 0
                }
            }
        })
        binding.zalveRelList.layoutManager = LinearLayoutManager(layerFragment.requireContext())
        binding.zalveRelList.adapter = videoListAdapter
        ApiUtil.instance.setScrollTopButton(binding.zalveRelList, binding.zalveRelFab)
    }

    /**
     * Handle theme selection change
     */
    private fun onSelectedThemeChanged(videoItem: VodItem?) {
        // A null selection is ignored. Any non-null value fetches again, even one equal to the
        // previous value, so callers avoid setting the same theme twice.
        videoItem?.let {
            viewModel.fetchMoreItems(REQUEST_VIDEO_LIST, this)
        }
    }

    private fun onFilterKeyChanged(filterKey: String) {
        // Only the date tab (leagueId 2) reloads on a filter change; an empty key is ignored.
        if (filterKey.isNotEmpty() && viewModel.leagueId.value == 2) {
            viewModel.reloadLeagueList(REQUEST_VIDEO_LIST, this)
        }
    }

    /**
     * Handle refreshing state change
     */
    private fun onRefreshingChanged(isRefresh: Boolean) {
        // The loading LiveData drives both the swipe spinner and the current activity's pip
        // overlay.
        if (isRefresh) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Handle changes of the league value
     */
    private fun onSortKeyChanged(sortKey: String) {
        // An empty value is ignored. If the sort tab holder exists, list type 1 is selected
        // through it. Otherwise a pending selectedIndex from onPauseLayer is applied, or 1 by
        // default. Setting leagueId then reaches onTabChanged through its observer; for example,
        // selectedIndex 3 opens the theme tab.
        if (sortKey.isEmpty()) {
            return
        }
        val sortTabHolder = videoListAdapter.sortTabHolder
        if (sortTabHolder != null) {
            sortTabHolder.selectListType(1)
        } else if (viewModel.selectedIndex != -1) {
            viewModel.leagueId.value = viewModel.selectedIndex
        } else {
            viewModel.leagueId.value = 1
        }
    }

    /**
     * Selects the appropriate list type for current tab and adjusts filter/fetch behavior.
     */
    private fun onTabChanged(tabIndex: Int?) {
        // -1 returns before resetState. A null index still resets state, matches no branch and
        // tracks the current menuFilter.
        if (tabIndex == -1) {
            return
        }
        // The view model is reset before any tab-specific setup, so the following requests start
        // from a clean paging state.
        viewModel.resetState()
        when (tabIndex) {
            // menuFilter is built as adKey + "/vod/" + listKey. For example, adKey "home" and
            // listKey "kbo" give "home/vod/kbo". If leagueValue is null, the previous filter
            // stays.
            1 -> {
                val listKey = viewModel.leagueValue.value
                if (listKey != null) {
                    viewModel.menuFilter = viewModel.adKey + SCREEN_NAME_VIDEO_LIST + listKey
                }
                viewModel.reloadLeagueList(REQUEST_VIDEO_LIST, this)
                videoListAdapter.calendarHolder?.hideCalendar()
                videoListAdapter.themeHolder?.hide()
                videoListAdapter.sortTypeHolder?.show()
                videoListAdapter.recommendHolder?.showView()
            }

            // No request is sent here. For this tab, the list loads when a non-empty filter key
            // arrives in onFilterKeyChanged.
            2 -> {
                val listKey = viewModel.leagueValue.value
                if (listKey != null) {
                    viewModel.menuFilter = viewModel.adKey + SCREEN_NAME_VIDEO_LIST + listKey + "/date"
                }
                videoListAdapter.calendarHolder?.showCalendar(true)
                videoListAdapter.themeHolder?.hide()
                videoListAdapter.recommendHolder?.hideView()
                videoListAdapter.sortTypeHolder?.show()
            }

            // The theme list request runs next. On success the chosen theme is set in
            // selectedCard, and its observer fetches the videos.
            3 -> {
                val listKey = viewModel.leagueValue.value
                if (listKey != null) {
                    viewModel.menuFilter = viewModel.adKey + SCREEN_NAME_VIDEO_LIST + listKey + "/theme"
                }
                videoListAdapter.calendarHolder?.hideCalendar()
                videoListAdapter.recommendHolder?.hideView()
                videoListAdapter.themeHolder?.show()
                viewModel.fetchVideos(REQUEST_THEME_LIST, this)
            }
        }
        trackEvent(viewModel.menuFilter)
    }

    /**
     * Called after the banner request. -1 requests the first recommended page, whose success sets
     * leagueValue to "all" and so leads back to a tab through onSortKeyChanged. 1 and 2 reload the
     * league list, and any other value, including null and 3, fetches more items.
     */
    private fun refreshTabSelection() {
        when (viewModel.leagueId.value) {
            -1 -> {
                viewModel.requestFirstPage(REQUEST_RECOMMEND_VOD, this)
            }

            1, 2 -> {
                viewModel.reloadLeagueList(REQUEST_VIDEO_LIST, this)
            }

            else -> {
                viewModel.fetchMoreItems(REQUEST_VIDEO_LIST, this)
            }
        }
    }

    /**
     * An unchanged sort type is a no-op. Otherwise the new type is stored in page and the list is
     * refetched for the current tab; with a null leagueId only page changes.
     */
    private fun applySortType(oldSortType: Int, newSortType: Int) {
        if (oldSortType != newSortType) {
            viewModel.page.value = newSortType
            viewModel.leagueId.value?.let { listType ->
                when (listType) {
                    1, 2 -> {
                        viewModel.reloadLeagueList(REQUEST_VIDEO_LIST, this)
                    }

                    else -> {
                        viewModel.fetchMoreItems(REQUEST_VIDEO_LIST, this)
                    }
                }
            }
        }
    }

    private fun updateEmptyState() {
        // The empty view appears only when no item was loaded and no total is known (-1).
        if (viewModel.paging.offset == 0 && viewModel.paging.totalCount == -1) {
            binding.zalveRelList.visibility = View.GONE
            binding.listContainer.visibility = View.VISIBLE
        } else {
            binding.zalveRelList.visibility = View.VISIBLE
            binding.listContainer.visibility = View.GONE
        }
    }

    /**
     * Removes the observers registered on the view model's live data.
     */
    fun removeObservers() {
        // Observers are removed by the fragment as owner; filterKey() may return null, hence the
        // safe call.
        viewModel.loading.removeObservers(layerFragment)
        viewModel.leagueValue.removeObservers(layerFragment)
        viewModel.leagueId.removeObservers(layerFragment)
        viewModel.selectedCard.removeObservers(layerFragment)
        viewModel.page.removeObservers(layerFragment)
        viewModel.videoTab.filterKey()?.removeObservers(layerFragment)
        viewModel.listKey.removeObservers(layerFragment)
    }

    /**
     * If there is no current activity, only the spinner is turned off.
     */
    fun hideLoading() {
        ActivityStack.instance.currentActivity?.removePipOverlay()
        binding.swipeRefresh.isRefreshing = false
    }

    fun showLoading() {
        ActivityStack.instance.currentActivity?.showPipOverlay()
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * Runs once per instance thanks to initUiComplete. Observers go on the view lifecycle owner,
     * so LiveData drops them when the fragment's view is destroyed. They are registered before
     * loadBanners so every change caused by the request chain reaches them.
     */
    override fun buildLayout() {
        if (initUiComplete) {
            return
        }
        layerFragment.viewLifecycleOwner.let { viewLifecycleOwner ->
            viewModel.loading.observe(
                viewLifecycleOwner,
                Observer<Boolean> { isLoading -> onRefreshingChanged(isLoading) })
            viewModel.leagueValue.observe(
                viewLifecycleOwner,
                Observer<String> { sortKey -> onSortKeyChanged(sortKey) })
            viewModel.leagueId.observe(
                viewLifecycleOwner,
                Observer<Int?> { tabIndex -> onTabChanged(tabIndex) })
            viewModel.selectedCard.observe(
                viewLifecycleOwner,
                Observer<VodItem?> { videoItem -> onSelectedThemeChanged(videoItem) })
            viewModel.videoTab.filterKey()?.observe(
                viewLifecycleOwner,
                Observer<String> { filterKey -> onFilterKeyChanged(filterKey) })
        }
        (layerFragment.recyclerStates?.get("parent_welriTiaValue") as? String)?.let {
            // adKey is taken only when the stored value is a String; it prefixes menuFilter and is
            // passed on when the theme screen opens.
            viewModel.adKey = it
        }
        setupRecyclerView()
        // The banner request starts the chain: success or error calls refreshTabSelection, which
        // picks the request to send for the current tab.
        viewModel.loadBanners(REQUEST_CHECK_BANNER, this)
        initUiComplete = true
    }

    /**
     * A result counts as success only when the bundle's network_result is 200; any other value
     * goes to the empty-state check.
     */
    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when (requestId) {
            REQUEST_CHECK_BANNER -> {
                refreshTabSelection()
            }

            REQUEST_THEME_LIST -> {
                if (data.getInt("network_result") == 200) {
                    // Get target seq from the layer parameters
                    val themeSeqValue = layerFragment.recyclerStates?.get("theme_seq")
                        ?: layerFragment.recyclerStates?.get("seq")
                    // The seq may be stored in any type and is parsed from its string form. For
                    // example, "12" gives 12, while a missing or non-numeric value gives -1.
                    val targetSeq = try {
                        themeSeqValue?.toString()?.toInt() ?: -1
                    } catch (e: Exception) {
                        -1
                    }

                    // Clear the seq values once read
                    layerFragment.recyclerStates?.put("seq", null)
                    // Both keys are cleared after reading, so a later theme list load does not
                    // reselect the same theme.
                    layerFragment.recyclerStates?.put("theme_seq", null)

                    if (viewModel.headerItems.size > 0) {
                        // Find theme with matching seq or default to first one
                        val targetTheme =
                            viewModel.headerItems.firstOrNull { targetSeq != -1 && it.seq == targetSeq }
                        if (targetTheme != null) {
                            viewModel.selectedCard.value = targetTheme
                        } else {
                            viewModel.selectedCard.value = viewModel.headerItems[0]
                        }
                        videoListAdapter.themeHolder?.show()
                        videoListAdapter.sortTypeHolder?.show()
                    } else {
                        // With no theme headers, the loaded items are shown directly and the theme
                        // and sort holders are hidden.
                        binding.zalveRelList.visibility = View.VISIBLE
                        videoListAdapter.submitList(viewModel.items.toMutableList())
                        videoListAdapter.themeHolder?.hide()
                        videoListAdapter.sortTypeHolder?.hide()
                    }

                    // The theme holder reloads its list whether or not headers exist.
                    videoListAdapter.themeHolder?.loadList()
                } else {
                    updateEmptyState()
                }
            }

            REQUEST_RECOMMEND_VOD -> {
                if (data.getInt("network_result") == 200) {
                    // Setting leagueValue to "all" goes through onSortKeyChanged, which selects
                    // list type 1.
                    viewModel.setLeagueValue("all")
                } else {
                    updateEmptyState()
                }
            }

            REQUEST_VIDEO_LIST -> {
                if (data.getInt("network_result") == 200) {
                    binding.zalveRelList.visibility = View.VISIBLE
                    // toMutableList hands the adapter a copy of items, not the view model's own
                    // list.
                    videoListAdapter.submitList(viewModel.items.toMutableList())
                    updateEmptyState()
                } else {
                    updateEmptyState()
                }
            }
        }
    }

    /**
     * A failed banner request still moves on to the tab request. The error popup is shown for
     * every request id, including ones with no branch here.
     */
    override fun onRequestError(requestId: Int, code: Int, message: String) {
        when (requestId) {
            REQUEST_CHECK_BANNER -> {
                refreshTabSelection()
            }

            REQUEST_RECOMMEND_VOD -> {
                updateEmptyState()
            }

            REQUEST_VIDEO_LIST -> {
                // A placeholder item is added so the list shows something in place of the failed
                // page.
                viewModel.addEmptyItem()
                videoListAdapter.submitList(viewModel.items.toMutableList())
            }
        }
        ErrorPopup.instance.showErrorMsg(code, message)
    }

    /**
     * Pull-to-refresh restarts the same chain as the first build: banners first, then the tab
     * request.
     */
    override fun onRefresh() {
        viewModel.loadBanners(REQUEST_CHECK_BANNER, this)
    }

    /**
     * Only rows currently attached as RecyclerView children have their ads bound; rows bound later
     * are not covered here.
     */
    override fun onResumeLayer() {
        binding.zalveRelList.children.forEach { view ->
            (binding.zalveRelList.getChildViewHolder(view) as? BaseAdViewHolder)?.bindAd()
        }
        super.onResumeLayer()
    }

    /**
     * Besides tracking and releasing ads, this consumes a one-shot "listType" or "tab" entry from
     * recyclerStates, and listType wins. The entry is cleared before it is applied, and parse
     * failures are swallowed. For example, tab "date" maps to 2 and an unknown tab maps to 1.
     * Without a sort tab holder, the index is stored in selectedIndex for onSortKeyChanged.
     */
    override fun onPauseLayer() {
        trackEvent(viewModel.menuFilter)
        binding.zalveRelList.children.forEach { view ->
            (binding.zalveRelList.getChildViewHolder(view) as? BaseAdViewHolder)?.releaseAd()
        }
        val listType = layerFragment.recyclerStates?.get("listType")
        if (listType != null) {
            try {
                layerFragment.recyclerStates?.put("listType", null)
                val sortTabHolder = videoListAdapter.sortTabHolder
                if (sortTabHolder != null) {
                    sortTabHolder.selectListType(listType.toString().toInt())
                } else {
                    viewModel.selectedIndex = listType.toString().toInt()
                }
            } catch (e: Exception) {
            }
        } else {
            val tabValue = layerFragment.recyclerStates?.get("tab")
            if (tabValue != null) {
                try {
                    layerFragment.recyclerStates?.put("tab", null)
                    val listTabIndex = when (tabValue) {
                        "all" -> 1
                        "date" -> 2
                        "theme" -> 3
                        else -> 1
                    }
                    val sortTabHolder = videoListAdapter.sortTabHolder
                    if (sortTabHolder != null) {
                        sortTabHolder.selectListType(listTabIndex)
                    } else {
                        viewModel.selectedIndex = listTabIndex
                    }
                } catch (e: Exception) {
                }
            }
        }
        super.onPauseLayer()
    }

    override fun resetState() {
        // A full refresh, jumping to the top without animation and restarting the banner chain,
        // happens only for WebEvent.ALL with no pending listType. Otherwise only the ads in the
        // attached rows are refreshed.
        if (refreshType == WebEvent.ALL && (layerFragment.recyclerStates?.get("listType") == null)) {
            onScroll(false)
            onRefresh()
        } else {
            binding.zalveRelList.children.forEach { view ->
                (binding.zalveRelList.getChildViewHolder(view) as? BaseAdHolder)?.refreshAd()
            }
        }
        super.resetState()
    }

    /**
     * super runs first; a paused layer does not scroll.
     */
    override fun onScroll(smooth: Boolean) {
        super.onScroll(smooth)
        if (isPaused()) {
            return
        }
        if (smooth) {
            binding.zalveRelList.smoothScrollToPosition(0)
        } else {
            binding.zalveRelList.scrollToPosition(0)
        }
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while touch is disabled, and the touch delay starts before the null
        // check, so even a null view starts it.
        if (ActivityStack.instance.currentActivity?.isTouchEnabled == false) {
            return
        }
        ActivityStack.instance.currentActivity?.startTouchDelay()
        if (v == null) {
            return
        }
        when (v.id) {
            // Opens the content detail with contents type code 2 and the item's vod type, then
            // redraws that row at its index in items.
            R.id.video_item_root, R.id.video_recommend_layout_item_root -> {
                val content = v.tag
                if (content != null && content is Content) {
                    ActivityStack.instance.currentActivity?.let {
                        it.doitContentDetail(content.seq, ContentTypeHolder().apply {
                            this.contentsType.code = 2
                            this.vodType = content.vod
                        })
                    }
                    videoListAdapter.notifyItemChanged(viewModel.items.indexOf(content))
                }
            }

            R.id.btn_more_layout -> {
                // The theme tab (3) pages with requestMoreItems, and other tabs with
                // requestLeagueList; a null leagueId does nothing.
                viewModel.leagueId.value?.let { listType ->
                    when (listType) {
                        3 -> viewModel.requestMoreItems(
                            REQUEST_VIDEO_LIST,
                            this
                        )

                        else -> {
                            viewModel.requestLeagueList(REQUEST_VIDEO_LIST, this)
                        }
                    }
                }
            }

            R.id.vod_theme_item_root -> {
                val vodTheme = v.tag
                if (vodTheme is VodItem) {
                    if (vodTheme.viewType == 1000) {
                        // Opens the video theme screen instead of selecting the theme
                        ActivityStack.instance.currentActivity?.let {
                            it.changeLayerFragment(
                                "zalderia",
                                "zalderia_zalderia",
                                AnimationType.ANIMATION_TYPE_OPEN,
                                false,
                                false,
                                HashMap<String, Any?>().apply {
                                    this["welriTiaValue"] = viewModel.adKey
                                })
                        }
                    } else {
                        // The same seq is not set again, because every selectedCard change fetches
                        // through the observer; the theme strip still snaps to the tapped item.
                        val selectedTheme = viewModel.selectedCard.value
                        if (selectedTheme != null) {
                            if (selectedTheme.seq != vodTheme.seq) {
                                viewModel.selectedCard.value = vodTheme
                            }
                        } else {
                            viewModel.selectedCard.value = vodTheme
                        }
                        videoListAdapter.themeHolder?.snapToPosition(viewModel.headerItems.indexOf(vodTheme))
                    }
                }
            }

            // Each sort button's tag must hold its Int sort type. If page is null the click is
            // ignored.
            R.id.videolist_sorttype_btn_past, R.id.videolist_sorttype_btn_mostview, R.id.videolist_sorttype_btn_latest -> {
                v.tag?.let { sortValue ->
                    viewModel.page.value?.let { sortType ->
                        applySortType(sortType, sortValue as Int)
                    }
                }
            }
        }
    }

    /**
     * The request ids route results in onRequestSuccess and onRequestError, and
     * SCREEN_NAME_VIDEO_LIST is the path segment placed in menuFilter.
     */
    companion object {
        // 배너 조회
        const val REQUEST_CHECK_BANNER = 0

        //카테고리 조회
        const val REQUEST_THEME_LIST = 1

        // 추천영상 조회
        const val REQUEST_RECOMMEND_VOD = 2

        // 영상 조회
        const val REQUEST_VIDEO_LIST = 3

        const val SCREEN_NAME_VIDEO_LIST = "/vod/"
    }
}
