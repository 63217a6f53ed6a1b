/*
 * A fragment that shows tabbed FAQ search results in a ViewPager2 linked to a TabLayout, with a
 * search box and pull-to-refresh. On view creation it wires the pager, the tabs, the refresh
 * listener and a debounced text stream, then asks the view model for the tab list under
 * REQUEST_FAQ_TAB_LIST. A successful tab-list reply builds the tabs from viewModel.searchGroups
 * and searches the first group. Later searches come from typing, page selection, refresh or an
 * item with viewType 1000, and each passes this fragment as the callback. Their replies come back
 * through onRequestSuccess and onRequestError, which push a group's items and totalCount into the
 * adapter page at that group's index, while loadingState drives the refresh spinner.
 */
package faq2

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.ActivityStack
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.MypageFaqLayoutBinding
import dialog.PopupBuilder
import app.errorpopup.ErrorPopup
import app.faq.FaqPagerAdapter
import faq.FaqData
import java.util.concurrent.TimeUnit
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import network.NetworkState
import popup.YesPopupFragment
import app.res.FontRes
import app.res.ViewIds
import app.search.SearchViewModel
import toast.ToastManager
import io.reactivex.rxjava3.kotlin.addTo
import com.jakewharton.rxbinding4.widget.textChanges
import app.ui.util.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FaqFragment : BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RequestResultCallback {
    /**
     * Built lazily on first use in setupViewPager, because creating it calls requireContext() and
     * so needs the fragment to be attached.
     */
    private val adapter: FaqPagerAdapter by lazy { createAdapter() }
    /**
     * Scoped to this fragment, so searchGroups and searchKeyword live as long as the fragment's
     * view model store.
     */
    private val viewModel: SearchViewModel by lazy { createViewModel() }

    private val binding: MypageFaqLayoutBinding by viewBinding(MypageFaqLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    /**
     * Receives loadingState values and mirrors them on the swipe-refresh spinner.
     */
    private fun handleRefreshState(refreshing: Boolean) {
        if (refreshing) showRefreshing() else hideRefreshing()
    }

    /**
     * One-button popup whose confirm action dismisses the popup and dispatches a back press,
     * leaving the screen; it is used when the tab list fails or comes back empty.
     */
    private fun showRetryDialog() {
        val param = PopupBuilder().apply {
            setButtonType(ToastManager.ToastType.BUTTON_YES)
            setMessage(GartevexApplication.getInstance().getStringResourceByName("response_data_not_response"))
            setConfirmText(GartevexApplication.getInstance().getStringResourceByName("ok"))
            setCallback(object : TypedCallback {
                override fun onCallback(callbackType: Int) {
                    layerFragment.dismissPopup()
                    ActivityStack.getInstance().currentActivity?.dispatchBackPress()
                }
            })
        }

        layerFragment.showDialogPopup(YesPopupFragment::class.java, param)
    }

    private fun createAdapter(): FaqPagerAdapter {
        return FaqPagerAdapter(requireContext()) { model -> onFaqClicked(model) }
    }

    /**
     * Item clicks pass a touch gate and a connectivity check first; a viewType of 1000 loads a
     * page of the current tab's group instead of opening a detail layout.
     */
    private fun onFaqClicked(model: FaqData) {
        hideKeyboard()

        val activity = ActivityStack.getInstance().currentActivity
        // Returns only when an activity exists and has touch disabled; with no current activity
        // the click still goes on.
        if (activity != null && !activity.isTouchEnabled) return

        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        if (!NetworkState.getInstance().isConnected) {
            ToastManager.getInstance().show(
                ToastManager.ToastType.BUTTON_TOAST,
                GartevexApplication.getInstance().getStringResourceByName("network_not_connect")
            )
            return
        }

        if (model.viewType == 1000) {
            // Guards the index, since the pager can point past searchGroups before the tabs are
            // loaded, for example item 0 when the list is empty.
            if (viewModel.searchGroups.size > binding.pager.currentItem) {
                val keyword = viewModel.searchKeyword.value
                if (keyword != null) {
                    viewModel.loadSearchPage(
                        viewModel.searchGroups[binding.pager.currentItem].viewType,
                        this,
                        keyword,
                        true
                    )
                }
            }
        } else {
            // The seq is written into recyclerStates before the layout change, so it is already
            // there when the "mypage_faq_detail" layout is switched in.
            layerFragment.recyclerStates["seq"] = model.seq
            layerFragment.changeLayoutFragment(
                "mypage_faq_detail",
                AnimationType.ANIMATION_TYPE_SLIDE,
                false
            )
        }
    }

    private fun hideKeyboard() {
        ApiUtil.getInstance().hideKeyboard()
        // Clearing focus as well as hiding the keyboard stops the search field from holding focus
        // afterwards.
        binding.mypageFaqLayoutSearchEdit.clearFocus()
    }

    private fun setupViewPager() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Swipe-to-refresh is enabled only while the pager is idle, so a refresh is not
                // started while a horizontal drag or settle is in progress.
                ApiUtil.getInstance().setSwipeRefreshEnabled(
                    binding.swipeRefresh,
                    state == ViewPager2.SCROLL_STATE_IDLE
                )
            }

            override fun onPageSelected(position: Int) {
                // The position check prevents a loop with onTabSelected, which moves the pager in
                // return.
                if (binding.tabLayout.selectedTabPosition != position) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }

                // No search starts while a refresh is already running.
                if (binding.swipeRefresh.isRefreshing) return

                try {
                    val keyword = viewModel.searchKeyword.value
                    if (keyword != null && position < viewModel.searchGroups.size) {
                        // Searches only when the group was never loaded (totalCount of -1) or its
                        // note differs from the current keyword; for example, keyword "card" with
                        // note "" triggers a reset search. Exceptions here are swallowed.
                        if (viewModel.searchGroups[position].expansion.totalCount == -1 || !keyword.equals(viewModel.searchGroups[position].note)) {
                            viewModel.searchWithReset(
                                viewModel.searchGroups[position].viewType,
                                this@FaqFragment,
                                keyword,
                                true
                            )
                        }
                    }
                } catch (exception: Exception) { }

                super.onPageSelected(position)
            }
        })

        // The adapter is set after the callback is registered, so later page changes reach the
        // callback.
        binding.pager.setAdapter(adapter)
    }

    private fun setupTabLayout(){
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                hideKeyboard()
                val textView = tab.customView
                if (textView is TextView) {
                    // Selected tabs use the dark color and unselected tabs use the grey one,
                    // matching the initial colors set in configureTab.
                    textView.setTextColor(Color.parseColor("#222222"))
                }

                if (binding.pager.currentItem != tab.position) {
                    binding.pager.setCurrentItem(tab.position, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView
                if (textView is TextView) {
                    textView.setTextColor(Color.parseColor("#999999"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                hideKeyboard()
            }
        })
    }

    private fun attachTabMediator() {
        // Submits a new list copied from searchGroups; the mediator then calls configureTab for
        // each position when it is attached.
        adapter.submitList(viewModel.searchGroups.toMutableList())

        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab, position -> configureTab(tab, position) }

        tabLayoutMediator.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val mediumFont = ResourcesCompat.getFont(requireContext(), FontRes.notosans_medium)
        val view = TextView(requireContext()).apply {
            text = viewModel.searchGroups[position].title
            // Position 0 starts in the selected color because the first tab is the one selected at
            // first; both branches use the same medium font.
            if (position == 0) {
                setTextColor(Color.parseColor("#222222"))
                typeface = mediumFont
            } else {
                setTextColor(Color.parseColor("#999999"))
                typeface = mediumFont
            }
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            ViewUtils.reSizeTextSize(this, 14f)
        }
        tab.setCustomView(view)
    }

    private fun createViewModel(): SearchViewModel {
        // Uses SavedStateViewModelFactory, so the view model can receive a SavedStateHandle tied
        // to this fragment.
        return ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))
            .get(SearchViewModel::class.java)
    }

    fun showRefreshing() {
        binding.swipeRefresh.setRefreshing(true)
    }

    /**
     * A failed tab-list request shows the retry dialog; a failed page request resubmits that
     * group's existing items and totalCount so the page shows what it already had. The error popup
     * is shown in both cases.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        var index = -1

        if (requestId != REQUEST_FAQ_TAB_LIST) {
            // The group whose viewType equals the request id is found; if none matches, index
            // stays -1 and nothing is submitted.
            for (searchGroup in viewModel.searchGroups) {
                if (searchGroup.viewType == requestId) {
                    index = viewModel.searchGroups.indexOf(searchGroup)
                    break
                }
            }

            if (index > -1) {
                adapter.submitPage(index, viewModel.searchGroups[index].items, viewModel.searchGroups[index].expansion.totalCount)
            }
        } else {
            showRetryDialog()
        }

        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    /**
     * Pull-to-refresh reruns the search for the current tab; when the pager index is beyond
     * searchGroups the spinner is stopped directly.
     */
    override fun onRefresh() {
        hideKeyboard()

        val keyword = viewModel.searchKeyword.value
        if (keyword != null) {
            if (viewModel.searchGroups.size > binding.pager.currentItem) {
                viewModel.searchWithReset(
                    viewModel.searchGroups[binding.pager.currentItem].viewType,
                    this,
                    keyword,
                    true
                )
            } else {
                binding.swipeRefresh.setRefreshing(false)
            }
        }
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // The "network_result" status selects the path, and page replies carry their group
        // position under "index", which must be a valid index into searchGroups.
        if (data.getInt("network_result") == 200) {
            if (requestId == REQUEST_FAQ_TAB_LIST) {
                // An empty tab list is handled like a failed request.
                if (viewModel.searchGroups.size == 0) {
                    showRetryDialog()
                } else {
                    attachTabMediator()

                    val keyword = viewModel.searchKeyword.value
                    if (keyword != null) {
                        // Once the tabs are attached, the first group is searched with the current
                        // keyword.
                        viewModel.searchWithReset(
                            viewModel.searchGroups[0].viewType,
                            this,
                            keyword,
                            false
                        )
                    }
                }
            } else {
                adapter.submitPage(data.getInt("index"), viewModel.searchGroups[data.getInt("index")].items, viewModel.searchGroups[data.getInt("index")].expansion.totalCount)
            }
        } else {
            if (requestId == REQUEST_FAQ_TAB_LIST) {
                showRetryDialog()
                // Reports the non-200 status code with an empty message.
                ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
            } else {
                // On a non-200 page reply the group's current items are still resubmitted, so the
                // page leaves its loading state.
                adapter.submitPage(data.getInt("index"), viewModel.searchGroups[data.getInt("index")].items, viewModel.searchGroups[data.getInt("index")].expansion.totalCount)
            }
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    fun hideRefreshing() {
        binding.swipeRefresh.setRefreshing(false)
    }

    /**
     * Removes the observers registered with the fragment itself as owner; onCreateView calls it
     * first so that recreating the view does not stack observers on that owner.
     */
    override fun onRelease() {
        viewModel.loadingState.removeObservers(this)
        viewModel.searchKeyword.removeObservers(this)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        val activity = ActivityStack.getInstance().currentActivity
        // Same touch gate as onFaqClicked: clicks are dropped while the current activity has touch
        // disabled.
        if (activity != null && !activity.isTouchEnabled) return

        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        v?.let { view ->
            if (view.id != ViewIds.mypage_faq_layout_btn_delete) {
                hideKeyboard()
            }

            when (view.id) {
                ViewIds.mypage_faq_layout_btn_back -> {
                    ActivityStack.getInstance().currentActivity?.dispatchBackPress()
                }

                ViewIds.mypage_faq_layout_btn_search -> {
                    viewModel.searchKeyword.value?.let { keyword ->
                        if (keyword.replace(" ", "").replace("\n", "").isNullOrEmpty()) {
                            ToastManager.getInstance().show(
                                ToastManager.ToastType.BUTTON_TOAST,
                                GartevexApplication.getInstance()
                                    .getStringResourceByName("inputonemorestring")
                            )
                        }
                    }
                }

                ViewIds.mypage_faq_layout_btn_delete -> {
                    // Clearing the text goes through textChanges, so the debounced stream then
                    // runs a search with an empty keyword.
                    binding.mypageFaqLayoutSearchEdit.requestFocus()
                    binding.mypageFaqLayoutSearchEdit.setText("")
                    ApiUtil.getInstance().showKeyboard(binding.mypageFaqLayoutSearchEdit)
                }

                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        onRelease()
        setupViewPager()
        setupTabLayout()

        viewModel.loadingState.observe(viewLifecycleOwner) { handleRefreshState(it) }

        binding.swipeRefresh.setOnRefreshListener(this)

        // Each change is written to searchKeyword in map, before the debounce, so the keyword is
        // current even while a search is pending; with a 350 ms debounce, typing "abc" quickly
        // runs one search, for "abc".
        binding.mypageFaqLayoutSearchEdit
            .textChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { searchText ->
                searchText.toString().also { viewModel.searchKeyword.setValue(it) }
            }
            .debounce(350, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { keyword ->
                if (!binding.swipeRefresh.isRefreshing
                    && viewModel.searchGroups.size > binding.pager.currentItem
                    && (keyword.replace(" ", "").replace("\n", "").isNotEmpty()
                            || keyword.isEmpty())
                ) {
                    viewModel.searchWithReset(
                        viewModel.searchGroups[binding.pager.currentItem].viewType,
                        this,
                        keyword,
                        false
                    )
                }
            }
            .addTo(disposables)

        with(binding.root) {
            // Makes the root view fill its parent in both directions.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Supplies the data-binding variables, and sets the view lifecycle owner so bound LiveData
        // values update the layout.
        binding.setClickListener(this)
        binding.setFaqViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        // Starts the tab-list request, whose result arrives in onRequestSuccess or onRequestError.
        viewModel.loadSearchResults(
            REQUEST_FAQ_TAB_LIST,
            this
        )

        trackScreen(SCREEN_NAME_FAQ)

        return binding.root
    }

    override fun activate() {
        // The screen is tracked again each time the fragment is activated, not only when its view
        // is created.
        trackScreen(SCREEN_NAME_FAQ)

        super.activate()
    }

    companion object {
        /**
         * onRequestError and onRequestSuccess tell a tab-list reply from a page reply by this id;
         * page requests use each group's viewType instead.
         */
        const val REQUEST_FAQ_TAB_LIST = -1
        const val SCREEN_NAME_FAQ = "my/cs/faq"
    }
}
