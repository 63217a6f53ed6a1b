/*
 * Shows a list of polls as swipeable pages in a ViewPager2, keeps a TabLayout in step with it, and
 * supports pull-to-refresh. Page data comes from the view model's `pagers` list. The adapter gets
 * a copy of that list, and each page's holder is bound whenever its page is selected. Refreshing
 * invalidates the pages and rebinds only the holder on screen. The view model's `loading` LiveData
 * drives the refresh spinner and overlay through `startLoading` and `stopLoading`.
 */
package poll.list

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.PolllistLayoutBinding
import poll.Poll
import app.poll3.PollPagerAdapter
import app.poll4.PollPagerViewHolder
import app.res.FontRes
import app.res.ViewIds
import app.shared.WebEvent
import app.ui.util.ViewUtils
import app.ui2.RequestResultCallback
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layer.BaseFragment
import poll.ui2.PollViewModel

class PollListFragment: BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The binding is inflated by the delegate rather than taken from a layout passed in.
     */
    private val binding : PolllistLayoutBinding by viewBinding(PolllistLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    /**
     * Lazy, so the view model is created on first access, which happens in `onCreateView` once the
     * fragment is attached and `requireActivity` works.
     */
    private val viewModel:PollViewModel by lazy {
        createViewModel()
    }

    private fun bindViewPagerHolder(position: Int){
        lifecycleScope.launch(Dispatchers.Main) {
            // ViewPager2's first child is its internal RecyclerView. If that child is missing or
            // of another type, nothing is bound.
            var pagerRecyclerView = binding.viewPager.getChildAt(0) as? RecyclerView?:return@launch
            val result = ApiUtil.instance.awaitViewHolder(pagerRecyclerView, position)
            // Only a PollPagerViewHolder is bound. Any other holder type, or a null result, is
            // ignored.
            if (result is PollPagerViewHolder){
                val pager = viewModel.pagers[position]
                result.bind(pager)
            }
        }
    }

    private fun setupViewPager(position: Int){
        // The callback is registered before `setupAdapter`, so the selection made by
        // `setCurrentItem` can reach it.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrollStateChanged(state: Int) {
                // Pull-to-refresh is enabled only while the pager is idle, so it is off during a
                // horizontal drag or settle.
                ApiUtil.instance.setSwipeRefreshEnabled(binding.refreshLayout, state == ViewPager2.SCROLL_STATE_IDLE)
            }
            override fun onPageSelected(position: Int) {
                // The guard breaks the loop between the two listeners: the tab listener sets the
                // page, and the page selection would select the tab again.
                if (binding.tabLayout.selectedTabPosition != position){
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }
                // `getOrNull` skips screen tracking when the position has no page instead of
                // throwing.
                val pager = viewModel.pagers.getOrNull(position)
                if (pager != null){
                    trackScreen(pager.screenName)
                }
                bindViewPagerHolder(position)
                super.onPageSelected(position)
            }
        })
        setupAdapter(position)
    }

    private fun setupAdapter(position: Int){
        // The adapter reports page results through this lambda. It forwards them to the view model
        // only when both the callback and the poll are non-null.
        val callback = {position2: Int, requestResultCallback: RequestResultCallback?, pollL: Poll? ->
            if (requestResultCallback != null && pollL != null) onPollItemResult(position2,requestResultCallback, pollL)
        }
        val vpAdapter =  PollPagerAdapter(requireContext(), callback).apply {
            // `toMutableList` gives the adapter its own list, so later changes to `pagers` don't
            // reach it without a new submit.
            submitList(viewModel.pagers.toMutableList())
        }
        binding.viewPager.adapter = vpAdapter
        binding.viewPager.setCurrentItem(position)
    }

    private fun onPollItemResult(position: Int, requestResultCallback: RequestResultCallback, pollL: Poll){
        viewModel.fetchPolls(position, requestResultCallback, pollL)
    }

    private fun setupTabLayout(position: Int){
        addTabSelectionListener()
        // `attach` needs the pager to already have an adapter, which is why `setupViewPager` must
        // run first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager){tab: TabLayout.Tab, tabPosition: Int->
            configureTab(position, tab, tabPosition)
        }.attach()
    }

    /**
     * The color is chosen once, by comparing against the start page. For example, with start page
     * 2, tab 2 gets the selected color and all others the unselected one. Later changes come from
     * the selection listener.
     */
    private fun configureTab(position: Int, tab: TabLayout.Tab, tabPosition: Int) {
        TextView(requireContext()).apply {
            typeface = ResourcesCompat.getFont(requireContext(), FontRes.notosans_medium)
            text = viewModel.pagers[tabPosition].title
            if (tabPosition == position){
                setTextColor(Color.parseColor("#222222"))
            } else {
                setTextColor(Color.parseColor("#999999"))
            }
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Applied after `maxLines` and `ellipsize` are set, so long titles end in an ellipsis
            // at the resized size.
            ViewUtils.reSizeTextSize(this, 14f)
            tab.customView = this
        }
    }

    private fun addTabSelectionListener(){
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The `is TextView` check already excludes null.
                if (tab.customView != null && tab.customView is TextView){
                    (tab.customView as TextView).setTextColor(Color.parseColor("#222222"))
                }
                // Mirrors the guard in `onPageSelected` so the two listeners don't keep
                // re-triggering each other.
                if (binding.viewPager.currentItem != tab.position) {
                    binding.viewPager.setCurrentItem(tab.position, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null && tab.customView is TextView){
                    (tab.customView as TextView).setTextColor(Color.parseColor("#999999"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
    }

    private fun handleRefreshState(isLoading: Boolean){
        if (isLoading) startLoading() else stopLoading()
    }

    private fun PollListFragment.createViewModel(): PollViewModel {
        // Passing the fragment as owner scopes the view model to this fragment, with saved-state
        // support.
        return ViewModelProvider(
            this, SavedStateViewModelFactory(requireActivity().application, this)
        )[PollViewModel::class.java]
    }

    override fun resetState() {
        // A refresh happens only when a refresh type other than NONE is pending, and it runs
        // before the base reset.
        if (getRefreshType() != WebEvent.NONE) { onRefresh() } ; super.resetState()
    }

    /**
     * Used both by the swipe gesture and by `resetState`. Only the current page is rebound, and
     * other pages are rebound when they are next selected.
     */
    override fun onRefresh() {
        viewModel.invalidatePages()
        bindViewPagerHolder(binding.viewPager.currentItem)
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onRelease() {
        viewModel.loading.removeObservers(this)
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while the current activity has touch disabled. Otherwise a touch
        // delay is started, and only the back button has an action.
        lifecycleScope.launch(Dispatchers.Main) {
            var currentActivity = ActivityStack.instance.getCurrentActivity()
            if (currentActivity != null && !currentActivity.isTouchEnabled()){
                return@launch
            }
            currentActivity = ActivityStack.instance.getCurrentActivity()
            currentActivity?.startTouchDelay()
            if (v?.id == ViewIds.poll_list_btn_back){
                ActivityStack.instance.getCurrentActivity()?.dispatchBackPress()
                return@launch
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onRelease()
        viewModel.loading.observe(viewLifecycleOwner) {
            this@PollListFragment.handleRefreshState(it)
        }
        binding.root.apply { layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ) }
        // Lets LiveData used by the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.clickListener = this
        binding.item = viewModel
        binding.refreshLayout.setOnRefreshListener(this)

        // Start on the page whose id matches the "tab" parameter, or the first page.
        val position = (layerFragment.params["tab"]?.toString()
            ?.toIntOrNull()
            ?.let { targetId ->
                viewModel.pagers
                    .indexOfFirst { it.code == targetId }
                    .takeIf { it >= 0 }
            } ?: 0)
        // For example, with tab "7" and page codes [3, 7, 9], the start position is 1. With a
        // missing or non-numeric tab, or no matching code, it is 0.
        setupViewPager(position)
        setupTabLayout(position)
        return binding.root
    }

    fun stopLoading() {
        // Undoes `startLoading` by removing the overlay and hiding the spinner.
        ActivityStack.instance.getCurrentActivity()?.removePipOverlay()
        binding.refreshLayout.isRefreshing = false
    }

    override fun activate() {
        // On activation, the screen of the currently shown page is tracked if that page exists.
        val pager = viewModel.pagers.getOrNull(binding.viewPager.currentItem)
        if (pager != null){
            trackScreen(pager.screenName)
        }
        // Tracking happens before the base activation.
        super.activate()
    }

    fun startLoading() {
        // Paired with `stopLoading`. The `loading` observer switches between the two.
        ActivityStack.instance.getCurrentActivity()?.showAudioOverlay()
        binding.refreshLayout.isRefreshing = true
    }
}
