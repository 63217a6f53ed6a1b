/*
 * Runs a search screen. It binds a layout that holds a search box, a horizontal strip of recent
 * words, a short list of hot keywords, a result list and a "more" list, and it sends every click
 * and editor action through onClick and submitKeyword. Submitting a keyword logs an analytics
 * event, writes the word into the edit box and asks SearchViewModel for the first page, with this
 * fragment as the RequestResultCallback. Replies come back through onRequestSuccess or
 * onRequestError, tagged with one of the three request ids in the companion object. The fragment
 * then saves history and submits fresh lists built from the view model's current items. The
 * adapters and view model are lazy, so they are first built inside onCreateView.
 */
package search

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import jalvato.AnalyticsTracker
import app.apiutil.ApiUtil
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui2.RequestResultCallback
import com.jakewharton.rxbinding4.widget.textChanges
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.SearchLayoutBinding
import app.ads.config.ConfigValues
import app.model.content.HomeModuleItem
import app.model.detail.ContentTypeHolder
import app.device.util.DisplayUtils
import display.ScreenInfo
import app.errorpopup.ErrorPopup
import formatter.ContentNameFormatter
import app.lannetro.LanneTroAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import layer.BaseFragment
import app.userdata.LeagueRepository
import model.NewsArticle
import network.NetworkState
import recentword.RecentWordAdapter
import searchmore.SearchMoreAdapter
import searchresult.SearchResultAdapter
import toast.ToastManager
import content.Content
import app.search3.SearchViewModel

class SearchFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {
    /**
     * Lazy, so it is created on first use, which is setupResultList during onCreateView; that one
     * instance is reused afterwards.
     */
    private val resultAdapter by lazy { createResultAdapter() }

    private val moreAdapter by lazy { createMoreAdapter() }

    /**
     * Receives viewModel.history when it is built; each history change below is followed by
     * notifyDataSetChanged rather than a newly submitted list.
     */
    private val recentWordAdapter by lazy { createRecentWordAdapter() }

    private val searchLayoutBinding: SearchLayoutBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Scoped to this fragment through a SavedStateViewModelFactory built from the activity's
     * application, with this fragment as the saved-state owner.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Shows at most five hot keywords. It marks the view model as searching only when the list is
     * non-empty, and it installs a new LanneTroAdapter on each call.
     */
    private fun setupHotKeywords(list: ArrayList<HomeModuleItem>) {
        viewModel.searching.value = list.size > 0

        // This runs again on every refreshSearchHistory, and RecyclerView adds up the offsets of
        // all its decorations, so old decorations are removed first to keep spacing from stacking.
        while (searchLayoutBinding.teamRecycler.itemDecorationCount > 0) {
            searchLayoutBinding.teamRecycler.removeItemDecorationAt(0)
        }
        searchLayoutBinding.teamRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                // With 8 keywords only 5 are shown, so position 4 is last and gets 3dp top and
                // 24dp bottom; position 0 gets 0 top and 3dp bottom; the others get 3dp on each
                // side. With a single keyword, position 0 takes the first branch and the 24dp gap
                // is not applied.
                if (itemPosition == 0) {
                    outRect.top = 0
                    outRect.bottom = DisplayUtils.convertDpToPx(3)
                } else if (itemPosition == minOf(list.size, 5) - 1) {
                    outRect.top = DisplayUtils.convertDpToPx(3)
                    outRect.bottom = DisplayUtils.convertDpToPx(24)
                } else {
                    outRect.top = DisplayUtils.convertDpToPx(3)
                    outRect.bottom = DisplayUtils.convertDpToPx(3)
                }
            }
        })
        searchLayoutBinding.teamRecycler.layoutManager = LinearLayoutManager(requireContext())
        searchLayoutBinding.teamRecycler.adapter = LanneTroAdapter(requireContext(), this).apply {
            // take(5) keeps the rows shown in step with the minOf(list.size, 5) used by the
            // decoration above.
            submitList(list.take(5).toMutableList())
        }

    }

    private fun createRecentWordAdapter(): RecentWordAdapter {
        return RecentWordAdapter(requireContext(), this, viewModel.history)
    }

    /**
     * Rebuilds the hot-keyword list from the repository's cached words, copying only the word into
     * new HomeModuleItems. If the layer left a keyword in recyclerStates, that keyword is searched
     * right away.
     */
    private fun refreshSearchHistory() {
        setupHotKeywords(ArrayList(LeagueRepository.getInstance().hotKeywords.map { HomeModuleItem().apply { word = it.word } }))

        layerFragment.recyclerStates["keyword"]?.toString()?.let { keyword ->
            val clickLocation = layerFragment.recyclerStates["click_location"]?.toString() ?: ContentNameFormatter.format("global")
            submitKeyword(keyword, "추천검색어", clickLocation)
        }
    }

    /**
     * Observer of viewModel.loading, wired in onCreateView: true calls the current activity's
     * showSearchDialog and false calls hideSearchDialog.
     */
    private fun onSearchVisibleChanged(visible: Boolean) {
        if (visible) {
            openSearchOverlay()
        } else {
            closeSearchOverlay()
        }
    }

    /**
     * Only the keyboard's search action runs a search, and only when the activity reports that its
     * search dialog is hidden; a null activity yields null, which is not false, so nothing runs.
     * Every action is reported as handled by returning true.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?) = run {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && ActivityStack.getInstance().currentActivity?.isSearchDialogVisible() == false) {
            clearSearchFocus()
            // keyword is fed by the textChanges stream set up in onCreateView; a null value skips
            // the search, and an empty one is rejected inside submitKeyword.
            viewModel.keyword.value?.let { submitKeyword(it, "직접입력", ContentNameFormatter.format("search_search")) }
        }
        true
    }

    private fun scrollListToTop() {
        searchLayoutBinding.searchLayoutList.scrollToPosition(0)
    }

    private fun createResultAdapter(): SearchResultAdapter {
        return SearchResultAdapter(requireContext(), this, viewModel, viewLifecycleOwner)
    }

    private fun createMoreAdapter(): SearchMoreAdapter {
        return SearchMoreAdapter(requireContext(), this, viewModel, viewLifecycleOwner)
    }

    private fun createViewModel(): SearchViewModel {
        val factory = SavedStateViewModelFactory(requireActivity().application, this)
        return ViewModelProvider(this, factory)[SearchViewModel::class.java]
    }

    fun openSearchOverlay() {
        ActivityStack.getInstance().currentActivity?.showSearchDialog()
    }

    /**
     * Shared entry for the IME action, recent-word taps, hot-keyword taps and a pending layer
     * keyword. The type label and click location only feed the analytics event. An empty keyword
     * returns before anything is logged.
     */
    private fun submitKeyword(keyword: String, keyWordType: String, clickLocation: String) {
        if (keyword.isEmpty()) return

        AnalyticsTracker.getInstance().logSearchStart(ConfigValues().apply {
            value14 = keyword
            value2 = clickLocation
            value15 = keyWordType
        })

        // Setting the text fires textChanges, so viewModel.keyword follows the submitted word; the
        // page-0 result then arrives through this fragment's RequestResultCallback methods.
        searchLayoutBinding.searchSearchedit.setText(keyword)
        viewModel.searchFirstPage(0, this, keyword)
    }

    /**
     * GONE collapses the footer so it takes no layout space.
     */
    private fun hideNoResult() {
        searchLayoutBinding.footerLayout.visibility = View.GONE
    }

    private fun clearSearchFocus() {
        ApiUtil.getInstance().hideKeyboard()
        searchLayoutBinding.searchSearchedit.clearFocus()
    }

    /**
     * Sets up the vertical result list, which gets 50dp below its last row, and the horizontal
     * strip that shows recent words. Old decorations are cleared first because RecyclerView sums
     * the offsets of every decoration.
     */
    private fun setupResultList() {
        while (searchLayoutBinding.searchLayoutList.itemDecorationCount > 0) {
            searchLayoutBinding.searchLayoutList.removeItemDecorationAt(0)
        }
        searchLayoutBinding.searchLayoutList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Compared with the live itemCount on each layout pass, so the gap follows the
                // list as it grows; with 12 items, only position 11 gets 50dp.
                if (parent.getChildAdapterPosition(view) == resultAdapter.itemCount - 1) {
                    outRect.bottom = DisplayUtils.convertDpToPx(50)
                } else {
                    outRect.bottom = 0
                }
            }
        })

        ApiUtil.getInstance().setScrollTopButton(searchLayoutBinding.searchLayoutList, searchLayoutBinding.searchLayoutListFab)
        searchLayoutBinding.searchLayoutList.layoutManager = LinearLayoutManager(requireContext())
        searchLayoutBinding.searchLayoutList.adapter = resultAdapter

        while (searchLayoutBinding.resultRecycler.itemDecorationCount > 0) {
            searchLayoutBinding.resultRecycler.removeItemDecorationAt(0)
        }
        searchLayoutBinding.resultRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                // The first and last items get half of the screen's side margin as outer spacing
                if (itemPosition == 0) {
                    // On a 1080px-wide screen this is 1080 * 0.0834 / 2 ≈ 45.04, truncated to 45px
                    // outside, with 2dp inside. Middle items get 2dp on each side, so neighbours
                    // sit 4dp apart.
                    outRect.left = (ScreenInfo.getinstance().width * 0.08340000000000003 / 2.0f).toInt()
                    outRect.right = DisplayUtils.convertDpToPx(2)
                } else if (itemPosition == viewModel.history.size - 1) {
                    outRect.left = DisplayUtils.convertDpToPx(2)
                    outRect.right = (ScreenInfo.getinstance().width * 0.08340000000000003 / 2.0f).toInt()
                } else {
                    outRect.left = DisplayUtils.convertDpToPx(2)
                    outRect.right = DisplayUtils.convertDpToPx(2)
                }
            }
        })
        searchLayoutBinding.resultRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        searchLayoutBinding.resultRecycler.adapter = recentWordAdapter
    }

    /**
     * Same pattern for the "more" list: decorations are cleared, the last row gets a 50dp bottom
     * gap, and the scroll-top button, layout manager and adapter are attached.
     */
    private fun setupMoreList() {
        while (searchLayoutBinding.searchLayoutMoreList.itemDecorationCount > 0) {
            searchLayoutBinding.searchLayoutMoreList.removeItemDecorationAt(0)
        }
        searchLayoutBinding.searchLayoutMoreList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                // RecyclerView zeroes the Rect before each call, so setting only bottom for the
                // last row leaves its other sides at 0.
                if (itemPosition == moreAdapter.itemCount - 1) {
                    outRect.bottom = DisplayUtils.convertDpToPx(50)
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        })

        ApiUtil.getInstance().setScrollTopButton(searchLayoutBinding.searchLayoutMoreList, searchLayoutBinding.searchLayoutMoreListFab)
        searchLayoutBinding.searchLayoutMoreList.layoutManager = LinearLayoutManager(requireContext())
        searchLayoutBinding.searchLayoutMoreList.adapter = moreAdapter
    }

    fun closeSearchOverlay() {
        ActivityStack.getInstance().currentActivity?.hideSearchDialog()
    }

    /**
     * Ignored once the fragment is no longer added, so no popup shows for a screen that is gone. A
     * failed hot-keyword request also hides the footer, and every request id then shows the code
     * and message.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (!isAdded) return

        when (requestId) {
            REQUEST_SEARCH_HOT -> {
                hideNoResult()
            }
        }
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    /**
     * The Bundle's network_result picks the branch for each id: 200 applies the new data, and any
     * other code shows a popup with that code and an empty message.
     */
    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        if (!isAdded) return

        when (requestId) {
            REQUEST_SEARCH_RESULT -> {
                if (data.getInt("network_result") == 200) {
                    // The last keyword is saved before reloadHistory so the strip includes it; the
                    // callback given to submitList scrolls the result list back to the top.
                    LeagueRepository.getInstance().saveKeyword(viewModel.lastKeyword)
                    viewModel.reloadHistory()
                    resultAdapter.submitList(viewModel.getSuggestItems().toMutableList()) {
                        this.scrollListToTop()
                    }
                    recentWordAdapter.notifyDataSetChanged()
                } else {
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
            REQUEST_SEARCH_MORE -> {
                if (data.getInt("network_result") == 200) {
                    // toMutableList hands over a fresh copy, so later changes to viewModel.items
                    // do not alter the submitted list.
                    moreAdapter.submitList(viewModel.items.toMutableList())
                } else {
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
            REQUEST_SEARCH_HOT -> {
                if (data.getInt("network_result") == 200) {
                    // The repository now holds hot keywords, so refreshSearchHistory can rebuild
                    // the list from it.
                    refreshSearchHistory()
                } else {
                    hideNoResult()
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
        }
    }

    /**
     * While the "more" view is showing, this clears the more items, submits the emptied list,
     * switches visibleType back to the search list and returns false. In any other state,
     * including a null visibleType, it returns true.
     */
    override fun canCancel(): Boolean {
        viewModel.visibleType.value?.let {
            if (it == "search_ui_visible_type_search_more") {
                viewModel.resetItems()
                moreAdapter.submitList(viewModel.items.toMutableList())
                viewModel.visibleType.value = "search_ui_visible_type_search_list"
                return false
            }
        }
        return true
    }

    /**
     * Removes, from each of these twelve LiveData fields, the observers registered with this
     * fragment as owner; onCreateView calls this first.
     */
    override fun onRelease() {
        viewModel.run {
            visibleType.removeObservers(this@SearchFragment)
            resultCount.removeObservers(this@SearchFragment)
            loading.removeObservers(this@SearchFragment)
            keyword.removeObservers(this@SearchFragment)
            suggestHasMore.removeObservers(this@SearchFragment)
            searchHasMore.removeObservers(this@SearchFragment)
            hasNextPage.removeObservers(this@SearchFragment)
            suggestTotal.removeObservers(this@SearchFragment)
            searchTotal.removeObservers(this@SearchFragment)
            suggestMoreCount.removeObservers(this@SearchFragment)
            searchMoreCount.removeObservers(this@SearchFragment)
            searching.removeObservers(this@SearchFragment)
        }
    }

    /**
     * Click handler for the layout, set through setClickHandler; the adapters are built with this
     * fragment too. Clicks are dropped while the activity reports touch disabled. Otherwise a
     * touch delay starts before the view is checked, so even a null view starts it.
     */
    override fun onClick(v: View?) {
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled == false) return

        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        if (v == null) return

        // Every click but the delete button hides the keyboard; delete keeps focus because it
        // reopens the keyboard on the emptied box.
        if (v.id != R.id.search_search_delete) {
            clearSearchFocus()
        }

        when (v.id) {
            R.id.search_layout_back -> {
                ActivityStack.getInstance().currentActivity?.dispatchBackPress()
            }
            R.id.search_search_delete -> {
                // The "more" items are reset and the emptied list submitted, then the keyword is
                // cleared, then the box is focused and emptied, and the keyboard opens on it.
                viewModel.resetItems()
                moreAdapter.submitList(viewModel.items.toMutableList())
                viewModel.clearKeyword()
                searchLayoutBinding.searchSearchedit.requestFocus()
                searchLayoutBinding.searchSearchedit.setText("")
                ApiUtil.getInstance().showKeyboard(searchLayoutBinding.searchSearchedit)
            }
            R.id.latestsearchword_holder_root -> {
                (v.tag as? String)?.let {
                    submitKeyword(it, "최근검색어", ContentNameFormatter.format("search_search"))
                }
            }
            R.id.search_ui_layout_btn_delete_all_latest_searchword -> {
                viewModel.clearHistory()
                recentWordAdapter.notifyDataSetChanged()
            }
            R.id.latestsearchword_holder_btn_delete -> {
                (v.tag as? String)?.let {
                    LeagueRepository.getInstance().removeSearchKeyword(it)
                    viewModel.reloadHistory()
                    recentWordAdapter.notifyDataSetChanged()
                }
            }
            R.id.search_ui_layout_ban_email -> {
                ApiUtil.getInstance().sendHelpEmail()
            }
            R.id.search_news_title_item_more_layout -> {
                // Both "more" rows check connectivity and show a toast instead of sending a
                // request when offline; they differ only in the view type passed, 3000 or 4001.
                if (!NetworkState.getInstance().isConnected()) {
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                } else {
                    viewModel.requestWithType(REQUEST_SEARCH_MORE, this, 3000)
                }
            }
            R.id.search_video_title_item_more_layout -> {
                if (!NetworkState.getInstance().isConnected()) {
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                } else {
                    viewModel.requestWithType(REQUEST_SEARCH_MORE, this, 4001)
                }
            }
            R.id.search_more_news_exceptionphoto_image_btn, R.id.search_more_news_exceptionphoto_btn -> {
                // Flips hasNextPage and re-requests with view type 3000; a null value skips both
                // steps.
                viewModel.hasNextPage.value?.let {
                    viewModel.hasNextPage.value = !it
                    viewModel.dispatchRequest(REQUEST_SEARCH_MORE, this, 3000)
                }
            }
            R.id.btn_more_layout -> {
                // Paging uses the suggest loader when the current view type is 3000 and the search
                // loader otherwise.
                if (viewModel.getViewType() == 3000) {
                    viewModel.loadMoreSuggest(REQUEST_SEARCH_MORE, this)
                } else {
                    viewModel.loadMoreSearch(REQUEST_SEARCH_MORE, this)
                }
            }
            R.id.news_item_root -> {
                val newsArticle = v.tag as? NewsArticle
                if (newsArticle != null) {
                    // Opens the detail with content type code 1, then redraws the row whose
                    // primaryStore id matches the article in both the result list and the "more"
                    // list.
                    ActivityStack.getInstance().currentActivity?.doitContentDetail(newsArticle.id, ContentTypeHolder().apply { contentsType.code = 1 })
                    resultAdapter.notifyItemChanged(viewModel.getSuggestItems().indexOfFirst { it.primaryStore.id == newsArticle.id })
                    moreAdapter.notifyItemChanged(viewModel.items.indexOfFirst { it.primaryStore.id == newsArticle.id })
                    return
                }
            }
            R.id.video_item_root -> {
                val video = v.tag as? Content
                if (video != null) {
                    ActivityStack.getInstance().currentActivity?.doitContentDetail(video.id, ContentTypeHolder().apply {
                        contentsType.code = 2
                        vodType = video.vod
                    })
                    // Same as the news branch, but it passes the video's vod type and matches rows
                    // on secondaryStore.
                    resultAdapter.notifyItemChanged(viewModel.getSuggestItems().indexOfFirst { it.secondaryStore.id == video.id })
                    moreAdapter.notifyItemChanged(viewModel.items.indexOfFirst { it.secondaryStore.id == video.id })
                    return
                }
            }
            R.id.home_gartevex_hot_extend_item_root -> {
                v.tag?.let {
                    // The tag's toString is used as the keyword, with the same type label as a
                    // pending layer keyword.
                    submitKeyword(it.toString(), "추천검색어", ContentNameFormatter.format("search_search"))
                }
                return
            }
        }
    }

    /**
     * Runs in this order: it detaches observers, observes loading for the dialog and copies every
     * text change into viewModel.keyword, disposed with disposables. It then sets up both lists
     * and loads history. Hot keywords are requested only when the repository has none cached;
     * otherwise they are shown at once.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onRelease()
        viewModel.loading.observe(viewLifecycleOwner, ::onSearchVisibleChanged)
        searchLayoutBinding.searchSearchedit.textChanges().subscribeOn(AndroidSchedulers.mainThread()).map { it.toString() }.subscribe { viewModel.keyword.value = it }.addTo(disposables)
        searchLayoutBinding.searchSearchedit.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? -> onEditorAction(v, actionId, event) }
        searchLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        searchLayoutBinding.setClickHandler(this)
        searchLayoutBinding.searchModel = viewModel
        searchLayoutBinding.lifecycleOwner = viewLifecycleOwner
        setupResultList()
        setupMoreList()
        viewModel.reloadHistory()
        recentWordAdapter.notifyDataSetChanged()
        if (LeagueRepository.getInstance().hotKeywords.size == 0) {
            viewModel.loadSuggestions(REQUEST_SEARCH_HOT, this)
        } else {
            refreshSearchHistory()
        }
        trackScreen(SCREEN_NAME_SEARCH)
        return searchLayoutBinding.root
    }

    override fun activate() {
        // The screen view is also tracked when this layer is activated.
        trackScreen(SCREEN_NAME_SEARCH)
        super.activate()
    }

    /**
     * The request ids are the requestId values that onRequestSuccess and onRequestError switch on;
     * SCREEN_NAME_SEARCH is the name passed to trackScreen on creation and on activation.
     */
    companion object {
        const val SCREEN_NAME_SEARCH = "search"
        const val REQUEST_SEARCH_RESULT = 0
        const val REQUEST_SEARCH_MORE = 1
        const val REQUEST_SEARCH_HOT = 2
    }
}
