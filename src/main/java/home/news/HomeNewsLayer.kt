/*
 * Shows a swipe-to-refresh news list inside a layer fragment, driven by HomeNewsViewModel and
 * NewsAdapter, with sort buttons, a filter toggle, a "more" button and an info popup. buildLayout
 * registers LiveData observers, sets the paging key, prepares the RecyclerView and starts a banner
 * check. When that check finishes, on success or error, loadInitialData chooses a date or loads
 * the list. List responses return through onRequestSuccess and onRequestError, which either submit
 * the items or show the empty layout and an error popup. The view model's loading, sort and date
 * LiveData drive the spinner, screen tracking and reloads, while the fragment's recyclerStates map
 * passes the date and paging key in from outside.
 */
package home.news

import adapter.NewsAdapter
import ads.holder.BaseAdHolder
import ads.holder.BaseAdViewHolder
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.HomeNewsLayoutBinding
import app.databinding.GartevexDataProvideInfoPopupItemBinding
import app.datetime.DateTimeUtils
import app.errorpopup.ErrorPopup
import app.home2.HomeNewsViewModel
import app.model.detail.ContentTypeHolder
import app.res.LayoutRes
import app.res.StyleRes
import app.res.ViewIds
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import com.fensatra.gartevex.application.GartevexApplication
import app.device.util.DisplayUtils
import display.ScreenInfo
import layer.BaseLayerFragment2
import layer.BaseLayerView
import model.NewsArticle
import popup.Popup
import viewpool.ViewPoolProvider

/**
 * Serves as the click listener, the callback for every view-model request and the swipe-refresh
 * listener; the request ids below tell responses apart.
 */
class HomeNewsLayer(layerFragment: BaseLayerFragment2) : BaseLayerView(layerFragment), View.OnClickListener, RequestResultCallback, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        //request ids
        const val REQUEST_CHECK_BANNER = 0
        /**
         * The two list ids are handled the same way on success, except that only REQUEST_NEWS_LIST
         * scrolls back to position 0.
         */
        const val REQUEST_NEWS_LIST = 1
        const val REQUEST_NEWS_LIST_MORE = 2

        /**
         * Screen names appended to the parent sports code
         */
        const val SCREEN_NAME_NEWS_LATEST = "/news/latest"
        /**
         * Appended to the String stored under "parent_welriTiaValue"; for a code X this gives
         * "X/news/most".
         */
        const val SCREEN_NAME_NEWS_MOST = "/news/most"

        /**
         * Inflated with a null parent and attachToRoot false, so the root has no layout params
         * until init sets MATCH_PARENT.
         */
        private fun createBinding(layerFragment: BaseLayerFragment2): HomeNewsLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(layerFragment.requireContext()),
            LayoutRes.home_news_layout, null, false
        )

        private fun createViewModel(): HomeNewsViewModel {
            return HomeNewsViewModel()
        }

        private fun createAdapter(layerFragment: BaseLayerFragment2, layer: HomeNewsLayer): NewsAdapter {
            return NewsAdapter(layerFragment.requireContext(), layer.viewModel, layer, layerFragment.viewLifecycleOwner)
        }
    }

    private val binding by lazy {
        createBinding(layerFragment)
    }

    private val viewModel by lazy {
        createViewModel()
    }

    private val adapter by lazy {
        createAdapter(layerFragment, this)
    }

    private var infoPopup: Popup? = null

    /**
     * removeObservers runs first and is the first access to the lazy viewModel, so the view model
     * exists before any binding or adapter work.
     */
    init {
        removeObservers()
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.lifecycleOwner = layerFragment.viewLifecycleOwner
        addView(binding.root)
    }

    /**
     * ALL clears the saved list state and runs the full banner-then-list pipeline; any other
     * refresh type leaves the data alone and only reloads ads in currently attached rows.
     */
    override fun resetState() {
        if (refreshType == WebEvent.ALL) {
            clearListStatus()
            onRefresh()
        } else {//refresh visible ad holders only
            binding.newsList.children.forEach {
                val holder = binding.newsList.getChildViewHolder(it)

                if (holder is BaseAdHolder) {
                    holder.refreshAd()
                }
            }
        }
        super.resetState()
    }

    /**
     * Clicks are ignored while the current activity has touch disabled; otherwise a touch delay
     * starts before the view is checked.
     */
    override fun onClick(v: View?) {
        val activity = ActivityStack.instance.currentActivity
        if (activity != null && !activity.isTouchEnabled()) {
            return
        }
        ActivityStack.instance.currentActivity?.startTouchDelay()
        if (v == null) {
            return
        }
        when (v.id) {
            ViewIds.home_news_fab -> {
                binding.newsList.smoothScrollToPosition(0)
            }

            /**
             * 소식 최신 정렬
             */
            ViewIds.news_sorttype_btn_latest -> {
                // The button's tag holds the target sort order and must be an Int; nothing happens
                // if the tag or the current order is null.
                v.tag?.let {
                    viewModel.sortOrder.value?.let { currentOrder ->
                        updateSortType(currentOrder, it as Int)
                    }
                }
            }

            /**
             * 소식 많이 본 정렬
             */
            ViewIds.news_sorttype_btn_mostview -> {
                v.tag?.let {
                    viewModel.sortOrder.value?.let { currentOrder ->
                        updateSortType(currentOrder, it as Int)
                    }
                }
            }

            /**
             * 소식 제보
             */
            ViewIds.news_exceptionphoto_btn, ViewIds.news_exceptionphoto_image_btn -> {
                // A null filter value leaves everything unchanged; otherwise the flag flips and
                // the first page is requested again.
                viewModel.filterEnabled.value?.let { isFiltered ->
                    viewModel.filterEnabled.value = !isFiltered
                    viewModel.refreshNewsList(REQUEST_NEWS_LIST, this)
                }
            }

            /*
             * 인포 팝업
            */
            ViewIds.news_infomation_image -> {
                showInfoPopup(v)
            }

            /**
             * 인포 팝업 닫기
             */
            ViewIds.popup_sporkidataprovide_close -> {
                dismissInfoPopup()
            }

            /**
             * 소식 더보기
             */
            ViewIds.btn_more_layout -> {
                viewModel.fetchNewsList(REQUEST_NEWS_LIST_MORE, this)
            }

            /**
             * 소식 상세 클릭
             */
            ViewIds.news_item_root -> {
                v.tag?.let { tag ->
                    if (tag is NewsArticle) {
                        // Content type code 1 is passed to the detail screen; afterwards the row
                        // is redrawn at its index in viewModel.items, so that index must match the
                        // adapter position.
                        ActivityStack.instance.currentActivity?.doitContentDetail(tag.articleId, ContentTypeHolder().apply {
                            contentsType.code = 1
                        })
                        adapter.notifyItemChanged(viewModel.items.indexOf(tag))
                    }
                }
            }
        }
    }

    //setup recycler list
    private fun setupRecycler() {
        //remove previous decorations
        while (binding.newsList.itemDecorationCount > 0)
            // Clears earlier decorations so that calling setup again does not stack the bottom
            // spacing.
            binding.newsList.removeItemDecorationAt(0)
        //bottom spacing for the last item
        binding.newsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Positions are shifted by headerCount, and header rows get no offset. With
                // headerCount 2 and totalCount 10, only adapter position 11 receives the 24dp
                // bottom gap.
                if (parent.getChildAdapterPosition(view) - viewModel.headerCount < 0) {
                    return
                }
                if (parent.getChildAdapterPosition(view) - viewModel.headerCount == viewModel.pagingState.totalCount - 1) {
                    outRect.bottom = DisplayUtils.convertDpToPx(24)
                } else {
                    outRect.bottom = 0
                }
            }
        })

        binding.newsList.layoutManager = LinearLayoutManager(layerFragment.requireContext())
        binding.newsList.adapter = adapter
        // Uses a shared recycled view pool under a fixed key, so other lists using the same key
        // can reuse these rows.
        binding.newsList.setRecycledViewPool(ViewPoolProvider.instance.getViewPool("view_pool_key_news_list"))

        //showing fab button when scrolled
        ApiUtil.instance.setScrollTopButton(binding.newsList, binding.headerImage)
    }

    /**
     * initUiComplete stops observers and the banner request from being registered again on later
     * builds.
     */
    override fun buildLayout() {
        if (initUiComplete) {
            return
        }

        //add observer for loading
        viewModel.loading.observe(layerFragment.viewLifecycleOwner, ::onRefreshChanged)

        //add observer for sort order
        viewModel.sortOrder.observe(layerFragment.viewLifecycleOwner, ::onSortTypeChanged)

        //add observer for date
        viewModel.dateSelector.dateSource?.observe(layerFragment.viewLifecycleOwner, ::onDateChanged)

        // pagingKey must be set before loadBannerAds below, because the first request
        // is made right after setup.
        layerFragment.recyclerStates["parent_welriTiaValue"]?.let {
            // Only a String value is used as the paging key; any other type is ignored.
            if (it is String) {
                viewModel.pagingKey = it
            }
        }

        //setup recycler
        setupRecycler()

        //check banner
        viewModel.loadBannerAds(REQUEST_CHECK_BANNER, this)

        // Set only after every setup step has run.
        initUiComplete = true
    }

    override fun onResumeLayer() {
        //track
        trackEvent(viewModel.screenName)

        saveListState()

        //visible ad holders
        binding.newsList.children.forEach {
            (binding.newsList.getChildViewHolder(it) as? BaseAdViewHolder)?.bindAd()
        }
        // Attached ad rows are bound again on resume and released on pause, so only ads in visible
        // rows are active.
        super.onResumeLayer()
    }

    override fun onPauseLayer() {
        //list status
        restoreListState()

        //visible ad holders
        binding.newsList.children.forEach {
            (binding.newsList.getChildViewHolder(it) as? BaseAdViewHolder)?.releaseAd()
        }
        super.onPauseLayer()
    }

    private fun clearListStatus() {
        // The key is prefixed with layoutKey, so each layer keeps its own list state in the
        // fragment.
        layerFragment.clearRecyclerState("${layoutKey}list_status")
    }

    private fun saveListState() {
        layerFragment.saveRecyclerStatus(binding.newsList, "${layoutKey}list_status")
    }

    private fun restoreListState() {
        layerFragment.restoreChildRecyclerStatus(binding.newsList, "${layoutKey}list_status")
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when (requestId) {
            REQUEST_CHECK_BANNER -> {
                // The banner result is not inspected; completing the check always moves on to
                // loading data.
                loadInitialData()
            }

            REQUEST_NEWS_LIST, REQUEST_NEWS_LIST_MORE -> {
                // Only result 200 shows the list. A missing key reads as 0 in Bundle.getInt and
                // goes to the error branch.
                when (val resultCode = data.getInt("network_result")) {
                    200 -> {
                        binding.newsList.visibility = View.VISIBLE
                        binding.rootLayout.visibility = View.GONE
                        // A copy of the items is submitted, so the adapter holds a snapshot rather
                        // than the view model's own list.
                        adapter.submitList(viewModel.items.toMutableList())
                        if (requestId == REQUEST_NEWS_LIST) {
                            binding.newsList.scrollToPosition(0)
                        }
                    }
                    else -> {
                        updateEmptyState()
                        ErrorPopup.instance.showErrorMsg(resultCode, "")
                    }
                }
            }
        }
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // A failed banner check still loads the list; list failures show the empty state and an
        // error popup.
        if (requestId == REQUEST_CHECK_BANNER) {
            loadInitialData()
        } else {
            updateEmptyState()
            ErrorPopup.instance.showErrorMsg(errorCode, errorMsg)
        }
    }

    private fun loadInitialData() {
        // A stored date is given as yyyyMMdd and converted to yyyy-MM-dd. With no stored date and
        // an empty date source, today is used; otherwise the list is reloaded directly. In the
        // first two branches no list request is made here.
        val date = layerFragment.recyclerStates["date"]
        if (date != null) {
            viewModel.updateDate(DateTimeUtils.convertDateFormat(date.toString(), "yyyyMMdd", "yyyy-MM-dd"))
            notifyBannerChanged()
        } else {
            if (viewModel.dateSelector.dateSource?.value?.isEmpty() == true) {
                viewModel.updateDate(DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyy-MM-dd"))
                notifyBannerChanged()
            } else {
                viewModel.refreshNewsList(REQUEST_NEWS_LIST, this)
            }
        }

        // The stored date is used once and then cleared, so later refreshes do not apply it again.
        layerFragment.recyclerStates["date"] = null
    }

    //update the view based on loading status
    private fun onRefreshChanged(isLoading: Boolean) {
        // Connected to the loading LiveData, so the spinner and overlay follow every request the
        // view model tracks.
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    //update the view based on sort order
    private fun onSortTypeChanged(sortOrder: Int?) {
        layerFragment.recyclerStates["parent_welriTiaValue"]?.let {
            if (it is String) {
                // Sort order 1 maps to the latest screen and 2 to the most-viewed screen. For a
                // code X, order 1 gives "X/news/latest". Other values keep the previous
                // screenName but still track it.
                when (sortOrder) {
                    // Sort order 1 is the latest view and 2 is the most-viewed view.
                    1 -> {
                        viewModel.screenName = "$it${SCREEN_NAME_NEWS_LATEST}"
                    }

                    2 -> {
                        viewModel.screenName = "$it${SCREEN_NAME_NEWS_MOST}"
                    }
                }

                trackEvent(viewModel.screenName)
            }
        }
    }

    private fun onDateChanged(date: String) {
        // Empty date strings are ignored; a non-empty date updates the selector and reloads the
        // first page.
        if (date.isNotEmpty()) {
            viewModel.dateSelector.updateDateFromSource()
            viewModel.refreshNewsList(REQUEST_NEWS_LIST, this)
        }
    }

    private fun notifyBannerChanged() {
        // Only the first item with viewType 1003 is redrawn; if there is none, nothing happens.
        val position = viewModel.items.indexOfFirst { it.viewType == 1003 }
        if (position != -1) {
            adapter.notifyItemChanged(position)
        }
    }

    //switch the sort order between latest and most views
    private fun updateSortType(currentSortOrder: Int, newSortOrder: Int) {
        // Choosing the order that is already active sends no request.
        if (currentSortOrder != newSortOrder) {
            viewModel.sortOrder.value = newSortOrder
            viewModel.refreshNewsList(REQUEST_NEWS_LIST, this)
        }
    }

    private fun updateEmptyState() {
        // The empty layout is shown only when totalCount is 0; otherwise the list stays visible
        // even after an error.
        if (viewModel.pagingState.totalCount == 0) {
            binding.newsList.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
        } else {
            binding.newsList.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
        }
    }

    fun showLoading() {
        ActivityStack.instance.currentActivity?.showAudioOverlay()
        binding.swipeRefreshLayout.isRefreshing = true
    }

    fun hideLoading() {
        ActivityStack.instance.currentActivity?.removePipOverlay()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /*
     * 인포 팝업
    */
    private fun showInfoPopup(target: View) {
        // Closes any open popup first, so at most one info popup exists at a time.
        dismissInfoPopup() //아이프 팝업 닫기
        val binding = DataBindingUtil.inflate<GartevexDataProvideInfoPopupItemBinding>(LayoutInflater.from(context), LayoutRes.sporkidataprovideinfopopupitem, null, false).apply {
            messageText.text = GartevexApplication.instance.getStringResourceByName("popup_mostview_infomation_msg")
            setClickListener(this@HomeNewsLayer)

            /**
             * 가로 사이즈 조절(기종별대응)
             */
            messageText.layoutParams?.apply {
                (this as? ConstraintLayout.LayoutParams)?.matchConstraintMaxWidth = (ScreenInfo.getinstance().width * 0.68).toInt()
            }

            /**
             *  가로 사이즈 조절 target에 따라 변동(left)
             */
            leftIcon.layoutParams?.apply {
                if (this is ConstraintLayout.LayoutParams) {
                    // Moves the left icon to the target's on-screen x plus 5dp; if this throws,
                    // the icon keeps its layout margin.
                    try {
                        val loc = IntArray(2)
                        target.getLocationOnScreen(loc)
                        leftMargin = loc[0] + DisplayUtils.convertDpToPx(5)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        infoPopup = Popup.create()
            .setContentView(binding.root)
            .setAnimationStyle(StyleRes.BottomPopAnim)
            .setFocusable(true)
            .build()

        // Anchored below the target, aligned to its left edge, 3dp lower.
        infoPopup?.show(target, Popup.BELOW, Popup.ALIGN_LEFT, 0, DisplayUtils.convertDpToPx(3))
    }

    /*
     * 아이프 팝업 닫기
    */
    private fun dismissInfoPopup() {
        infoPopup?.let {
            it.dismiss()
        }
        // Cleared after dismissing, so a null infoPopup means no popup is open.
        infoPopup = null
    }

    /**
     * Removes only observers whose owner is layerFragment itself, for the sort, loading, date and
     * filter LiveData.
     */
    fun removeObservers() {
        viewModel.sortOrder.removeObservers(layerFragment)
        viewModel.loading.removeObservers(layerFragment)
        viewModel.dateSelector.dateSource?.removeObservers(layerFragment)
        viewModel.filterEnabled.removeObservers(layerFragment)
    }

    /**
     * SwipeRefInvoke
     */
    override fun onRefresh() {
        // A swipe refresh starts with the banner check; the list reload follows from its callback
        // through loadInitialData.
        viewModel.loadBannerAds(REQUEST_CHECK_BANNER, this)
    }
}
