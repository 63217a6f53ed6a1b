/*
 * Shows team tabs over a ViewPager2, with one page and one tab per entry in the view model's teams
 * list. onCreateView wires the binding and asks the view model for the team list. A successful
 * response with network_result 200 runs populateTabs, which picks the start tab, builds the tabs
 * and listeners, sets up the pager adapter and then attaches a TabLayoutMediator. Tabs, pages and
 * selectedLeagueCode all index into viewModel.teams by position. A failed request shows an error
 * popup whose callback closes the layer and navigates back.
 */
package ui.cheerteamsetting.layout

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.ActivityStack
import app.apiutil.ApiUtil
import app.brimenix.BrimeNixSettingViewModel
import app.databinding.CheerteamsettingLayoutBinding
import app.errorpopup.ErrorPopup
import app.home.brimenix.BrimeNixSettingAdapter
import app.res.FontRes
import app.res.ViewIds
import app.shared.WebEvent
import app.ui.util.ViewUtils
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import layer.BaseFragment
import org.json.JSONObject
import team.TeamDetail

class BrimeNixSettingLayout : BaseFragment(),
                                 View.OnClickListener,
                                 RequestResultCallback,
                                 SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val SCREEN_NAME_CHEER_TEAM_SETTING = "my/teamsetting"
        /**
         * Request id passed to requestTeamList and matched again in onRequestSuccess to decide
         * that the tabs should be built.
         */
        const val REQUEST_CHEER_TEAM_INFO = 0
    }

    /**
     * Inflated by the delegate itself (CreateMethod.INFLATE), so onCreateView returns binding.root
     * instead of using the inflater it is given.
     */
    private val binding: CheerteamsettingLayoutBinding by viewBinding(CheerteamsettingLayoutBinding::class.java, CreateMethod.INFLATE)

    /**
     * Created on first use and scoped to this fragment. requireActivity inside createViewModel
     * means the first access must happen while the fragment is attached.
     */
    private val viewModel: BrimeNixSettingViewModel by lazy {
        createViewModel()
    }

    private fun createViewModel(): BrimeNixSettingViewModel {
        return ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)
        )[BrimeNixSettingViewModel::class.java]
    }

    // 어댑터 콜백을 뷰모델로 전달
    private fun onTeamSelected(index: Int, requestCallback: RequestResultCallback, welriTia: String, leagueCode: String) {
        // Called from the adapter's requestTeamList lambda. The adapter's callback is forwarded
        // unchanged, so the team-info response goes back to the adapter, not to this fragment.
        viewModel.requestTeamInfo(
                index = index,
                requestCallback = requestCallback,
                welriTia = welriTia,
                leagueCode = leagueCode)
    }


    // 탭 데이터 채우기
    private fun populateTabs() {
        val welriTiaValue = layerFragment.params["welriTiaValue"]
        val leagueCodeValue = layerFragment.params["leagueCodeValue"]

        // Start tab: the first team matching welriTiaValue, else the first matching
        // leagueCodeValue, else 0. A -1 from indexOfFirst becomes null so the chain moves on to
        // the next fallback.
        val startPosition = welriTiaValue?.let { sports ->
            val index = viewModel.teams.indexOfFirst { it.welriTia == sports }
            if (index == -1) null else index
        }
            ?: leagueCodeValue?.let { league ->
                val index = viewModel.teams.indexOfFirst { it.leagueCode == league}
                // Example: with teams [(welriTia "a", league "L1"), (welriTia "b", league "L2")],
                // a welriTiaValue of "z" and a leagueCodeValue of "L2", the first lookup gives -1
                // and becomes null, the second finds index 1, and startPosition is 1.
                if (index == -1) null else index
            }
            ?: run { 0 }

        // populateTabs runs on every successful team-list response. Clearing the tabs and tab
        // listeners first keeps repeated calls from duplicating tabs or stacking colour listeners.
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.clearOnTabSelectedListeners()
        viewModel.teams.forEach { item ->
            val tab: TabLayout.Tab = binding.tabLayout.newTab()
            val customView =
                TextView(requireContext()).apply {
                    text = item.name
                    tag = item
                    typeface = ResourcesCompat.getFont(requireContext(), FontRes.notosans_medium)
                    gravity = Gravity.CENTER
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    ViewUtils.reSizeTextSize(this, 14f)
                    // Only the tab at startPosition starts dark and publishes its league code as
                    // selectedLeagueCode. All other tabs start grey.
                    if(viewModel.teams.indexOf(item) == startPosition){
                        setTextColor(android.graphics.Color.parseColor("#222222"))
                        viewModel.selectedLeagueCode.value = item.leagueCode
                    } else {
                        setTextColor(android.graphics.Color.parseColor("#999999"))
                    }
                }
            tab.customView = customView
            binding.tabLayout.addTab(tab)
        }


        // On ACTION_UP, returning true while the current activity has touch disabled swallows the
        // tap so the tab does not switch. Otherwise a touch delay is started and false lets the
        // tab handle the tap normally.
        ApiUtil.instance.setTabTouchListener(
                tabLayoutChildren = binding.tabLayout.children.toList(),
                onTouchListener = object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (event.action == MotionEvent.ACTION_UP) {
                            ActivityStack.instance.getCurrentActivity()?.let {
                                if (!it.isTouchEnabled()) return true
                            }
                            ActivityStack.instance.getCurrentActivity()?.startTouchDelay()
                        }
                        return false
                    }
                }
        )
        // Keeps the colours in step with the selection: the selected tab's TextView turns dark and
        // the unselected one turns grey. Tabs without a TextView custom view are left alone.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val customView: View? = this.customView
                    if (customView != null && customView is TextView) {
                        customView.setTextColor(android.graphics.Color.parseColor("#222222"))
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val customView: View? = this.customView
                    if (customView != null && customView is TextView) {
                        customView.setTextColor(android.graphics.Color.parseColor("#999999"))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // The pager callback registration also sets the adapter, so it must run first:
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet.
        registerPageCallback(startPosition)
        setupTabMediator(startPosition)
    }

    private fun setupTabMediator(startPosition: Int) {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(startPosition, tab, position)
        }.attach()
    }

    // 각 탭 설정
    private fun configureTab(startPosition: Int, tab: TabLayout.Tab, position: Int) {
        // The mediator calls this for each page position, so viewModel.teams must have at least as
        // many entries as the adapter has items. Colouring follows startPosition, as in
        // populateTabs.
        val tabView = TextView(requireContext()).apply {
            text = viewModel.teams[position].name
            tag = viewModel.teams[position]
            typeface = ResourcesCompat.getFont(requireContext(), FontRes.notosans_medium)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            ViewUtils.reSizeTextSize(this, 14f)
            if(startPosition == position){
                setTextColor(android.graphics.Color.parseColor("#222222"))
            } else {
                setTextColor(android.graphics.Color.parseColor("#999999"))
            }
        }
        tab.customView = tabView
    }

    private fun registerPageCallback(startPosition: Int) {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Pull-to-refresh is allowed only while the pager is idle, so a horizontal swipe
                // between pages cannot start a refresh.
                ApiUtil.instance.setSwipeRefreshEnabled(binding.swipeRefresh, state == ViewPager2.SCROLL_STATE_IDLE)
            }

            override fun onPageSelected(position: Int) {
                // While a refresh is running, page changes neither move the tab nor update
                // selectedLeagueCode.
                if (binding.swipeRefresh.isRefreshing) return
                // Selects the tab only when it differs from the page, which avoids a redundant
                // reselect when the change came from a tab tap.
                if (binding.tabLayout.selectedTabPosition != position) {
                    binding.tabLayout.getTabAt(position)?.apply {
                        binding.tabLayout.selectTab(this)
                    }

                }
                // A position outside teams publishes an empty league code instead of throwing.
                viewModel.selectedLeagueCode.value = viewModel.teams.getOrNull(position)?.leagueCode ?: ""
                super.onPageSelected(position)
            }
        })
        setupPager(startPosition)
    }

    // Pager 설정
    private fun setupPager(startPosition: Int) {
        with(binding.viewPager) {
            val adapter =
                BrimeNixSettingAdapter(requireContext(), this@BrimeNixSettingLayout, requestTeamList = { index, requestCallback, welriTiaValue, leagueCodeValue ->
                    onTeamSelected(index, requestCallback, welriTiaValue, leagueCodeValue)

                }).apply {
                    // The adapter receives its own copy of teams, so later changes to the view
                    // model's list do not alter the submitted list.
                    submitList(viewModel.teams.toMutableList())
                }
            setAdapter(adapter)

            // Jumps straight to the start page without the smooth-scroll animation.
            binding.viewPager.setCurrentItem(startPosition, false)
        }
    }


    private fun onRefreshChanged(refreshing: Boolean) {
        if (refreshing) {
            showRefreshing()
        } else {
            hideRefreshing()
        }
    }

    override fun resetState() {
        // Refreshes only when a refresh type other than WebEvent.NONE is set, and does so before
        // the base reset runs.
        if(getRefreshType() != WebEvent.NONE){
            onRefresh()
        }
        super.resetState()
    }

    override fun onRequestError(requestId: Int, code: Int, message: String) {
        // Responses that arrive after the fragment is detached are dropped, because the popup and
        // the layer close need a live fragment.
        if (!isAdded) return
        ErrorPopup.instance.showErrorMsg(code, message, object : TypedCallback {
            override fun onCallback(callbackType: Int) {
                layerFragment.close()
                ActivityStack.instance.getCurrentActivity()?.handleBackNavigation()
            }
        })
    }

    override fun onRefresh() {

        // Clears each team's entries and then builds a new adapter at the current page, so the
        // pages are rebuilt from the emptied teams. The refresh indicator itself is driven only
        // through the viewModel.refreshing observer.
        viewModel.teams.forEach { team ->
            team.entries.clear()
        }
        setupPager(binding.viewPager.currentItem)
    }

    override fun onRequestSuccess(requestId: Int, resultData: Bundle) {
        if (!isAdded) return
        val netWorkResult = resultData.getInt("network_result")
        // Only a network_result of 200 counts as success. A 200 for any request id other than
        // REQUEST_CHEER_TEAM_INFO does nothing. Any other value goes to the popup with an empty
        // message and then closes the screen.
        if (netWorkResult == 200) {
            when (requestId) {
                REQUEST_CHEER_TEAM_INFO -> {
                    populateTabs()
                }
            }
        } else {
            ErrorPopup.instance.showErrorMsg(netWorkResult, "", object : TypedCallback {
                override fun onCallback(callbackType: Int) {
                    layerFragment.close()
                    ActivityStack.instance.getCurrentActivity()?.handleBackNavigation()
                }
            })
        }

    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Called both at the start of onCreateView and in onDestroy.
     */
    override fun onRelease() {
        viewModel.refreshing.removeObservers(this)
        viewModel.selectedLeagueCode.removeObservers(this)

    }

    // 클릭 리스너
    override fun onClick(v: View?) {
        // Uses the same touch gate as the tab listener: taps are ignored while the activity has
        // touch disabled, and otherwise a touch delay starts before the click is handled.
        ActivityStack.instance.getCurrentActivity()?.let {
            if (!it.isTouchEnabled()) return
        }
        ActivityStack.instance.getCurrentActivity()?.startTouchDelay()
        when (v?.id) {
            ViewIds.cheerteamsetting_layout_top_close -> {
                ActivityStack.instance.getCurrentActivity()?.handleBackNavigation()
            }

            ViewIds.cheer_team_item_layout -> {
                (v.tag as? TeamDetail)?.apply {
                    val currentActivity = ActivityStack.instance.getCurrentActivity()
                    if (currentActivity != null) {
                        currentActivity.doitScreenAction(
                            "teamdetail",
                            "teamdetail_teamdetail",
                            false,
                            false,
                            JSONObject().apply {
                                this.put("seq", teamSeq)
                            }.toString()
                        )
                    }
                }
            }

        }
    }

    // 프래그먼트 생성
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Removes any earlier observers before observing refreshing for this view's lifecycle.
        onRelease()
        viewModel.refreshing.observe(viewLifecycleOwner) { onRefreshChanged(it) }
        trackScreen(SCREEN_NAME_CHEER_TEAM_SETTING)

        // The inflated root is given match-parent size in both directions.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.apply {
            clickListener = this@BrimeNixSettingLayout
            tabModel = viewModel
            lifecycleOwner = this@BrimeNixSettingLayout
            swipeRefresh.setOnRefreshListener(this@BrimeNixSettingLayout)
        }

        // Starts the load chain: its success callback builds the tabs and pager through
        // populateTabs.
        viewModel.requestTeamList(REQUEST_CHEER_TEAM_INFO, this)

        return binding.root
    }

    // 프래그먼트 제거
    override fun onDestroy() {
        onRelease()
        super.onDestroy()
    }

    fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun deactivate() {
        super.deactivate()
    }


    override fun activate() {
        // Tracks the screen again each time the layer is activated, as well as once at creation.
        trackScreen(BrimeNixSettingLayout.SCREEN_NAME_CHEER_TEAM_SETTING)
        super.activate()
    }


    fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }
}
