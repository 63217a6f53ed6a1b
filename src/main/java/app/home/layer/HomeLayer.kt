/*
 * Runs the home screen: a ViewPager2 with one page per HomeItem in LeagueRepository, a main
 * TabLayout with one tab per item, and a sub TabLayout built from the selected item's sort list.
 * Tab selection runs through onMainTabSelected, initSubTab and restoreSubTabSelection into
 * selectLayout. selectLayout writes a layout key into the LayoutKeyHelper view model, updates the
 * matching HomeItem and moves the pager; a swipe comes back through onPageSelected into selectTab.
 * recyclerStates holds the parent main-tab code under "parent_welriTiaValue" and saved tab names
 * that initMainTab reads once. initialTabPending holds back the pager and reselect callbacks until
 * setup is done, and currentLayout receives the layer lifecycle calls.
 */
package app.home.layer

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ActivityStack
import com.fensatra.gartevex.R
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.databinding.HomeLayerBinding
import app.databinding.MaintabItemBinding
import app.debuglog.DebugLog
import app.home.pager.HomePagerViewHolder
import home.HomeItem
import app.model.SortItem
import app.userdata.LeagueRepository
import app.ui.util.ViewUtils
import app.device.util.DisplayUtils
import app.viewmodel.LayoutKeyHelper
import banner.BannerManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import dialog.PopupBuilder
import home.ui.HomeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import layer.BaseFragment
import layer.BaseLayerFragment2
import layer.BaseLayerView
import syvorio.SyvoRio

class HomeLayer : BaseLayerFragment2(), View.OnClickListener {
    /**
     * Inflated by the view-binding delegate rather than bound to an existing view, so onCreateView
     * returns its root and every view access below goes through it.
     */
    private val homeLayerBinding by viewBinding(HomeLayerBinding::class.java, CreateMethod.INFLATE)

    /**
     * Created lazily with a SavedStateViewModelFactory scoped to this fragment, so first access
     * needs the fragment attached; requireActivity throws otherwise. It holds the current page
     * key, the pending sub tab code and the saved tab strip scroll.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this)).get(LayoutKeyHelper::class.java)
    }

    /**
     * Gives outside code the same instance that this layer reads and writes.
     */
    fun getHomeViewModel(): LayoutKeyHelper = viewModel
    /**
     * Null until initPager creates it; onCreateView resets it first, so the notifyItemChanged call
     * in selectLayout only reaches the adapter of the current view.
     */
    private var pagerAdapter: HomeAdapter? = null
    /**
     * This class only reads and clears the map; a key with no entry means selectLayout and
     * onPageSelected skip the layout swap.
     */
    val layoutsByKey = HashMap<String, BaseLayerView>() // 레이아웃 캐시 (pageKey -> 뷰)

    /**
     * Receives the lifecycle forwards in activate, deactivate and onEnter and the forced onScroll
     * from selectTab; in this file it changes only through swapLayout.
     */
    var currentLayout: BaseLayerView? = null
    /**
     * False until initMainTab has chosen the starting tab. While false, onPageSelected and
     * onTabReselected return at once, so pager and tab changes made during setup don't rewrite the
     * page key or call selectTab.
     */
    var initialTabPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is reset before any tab or pager callback can read it.
        viewModel.reset()
        initialTabPending = false  // 초기 탭 대기 상태 초기화
        setContainerId(homeLayerBinding.homeLayerPager.id)
        // 프래그먼트 재생성 시 pagerAdapter 초기화
        pagerAdapter = null
        layoutsByKey.clear()

        homeLayerBinding.setClickListener(this)
        homeLayerBinding.lifecycleOwner = viewLifecycleOwner
        // Both values are read before initMainTab blanks these keys, so the check below sees what
        // was saved before setup.
        val layoutName = recyclerStates.get("home_maintab_name")
        val subTabCode = recyclerStates.get("home_subtab_name")

        // The pager gets its callback and adapter before the tabs are built, because the delayed
        // tab selection in initMainTab ends in selectLayout, which moves the pager and notifies
        // pagerAdapter.
        initPager() // 페이저 설정

        if (LeagueRepository.getInstance().homeItems.isNotEmpty()) {
            initMainTab() // HomeItems 데이터가 있을때만 초기화
        }

        // Without a complete saved pair of tab names, the layout comes from the "layout_name"
        // argument and defaults to "global". The code is stored as the parent code first, because
        // selectLayout finds the page index from the parent code, not from its own argument; e.g.
        // layout_name "X" gives page getPageIndex("X") with layout key makeLayoutKey(thatIndex,
        // "X").
        if (layoutName == null || subTabCode == null ||
            !(layoutName is String) ||
            !(subTabCode is String) ||
            layoutName.length <= 0 ||
            subTabCode.length <= 0
        ) {
            if (LeagueRepository.getInstance().homeItems.isNotEmpty()) { // HomeItems 데이터가 있을때만 레이아웃 설정
                val arguments = arguments
                if (arguments != null) {
                    recyclerStates["parent_welriTiaValue"] = arguments.getString("layout_name", "global")
                    selectLayout(arguments.getString("layout_name", "global"))
                } else {
                    recyclerStates["parent_welriTiaValue"] = "global"
                    selectLayout("global")
                }
            }
        }
        ViewUtils.loadImageFromCdn(homeLayerBinding.imageRight, LeagueRepository.getInstance().bannerImage.imageUrl, -1, null)
        if (LeagueRepository.getInstance().homeItems.isEmpty()) { // 메인 탭이 없는 경우 에러 표시
            ApiUtil.getInstance().showErrorActivity()
        }
        // The intro ad that the start-up loaded shows once over home (SyvoRio clears its placement),
        // unless its "Don't show today" was tapped today (SyvoRio saves that under bannerSubject).
        if (BannerManager.getInstance().getSavedDisplayBanner("gartevexIntro") != null && !BannerManager.getInstance().isClosedToday("gartevexIntro"))
            showDialogPopup(SyvoRio::class.java, PopupBuilder().apply { params["bannerSubject"] = "gartevexIntro" })
        return homeLayerBinding.root
    }

    /**
     * Returns true only when back may leave home. With a popup or layer open, it returns true if
     * the tagged popup checked below is showing. Otherwise it dismisses the popups when they can
     * be dismissed and returns false either way.
     */
    override fun canCancel(): Boolean {
        if (hasActivePopupOrLayer()) {
            if (canDismissPopup()) {
                if (isPopupTagShowing("gartevexPopup")) { // gartevexPopup 이 표시 중이면 닫지 않음
                    return true
                } else {
                    dismissAllPopups()
                }
            }
            return false            // 팝업이 열려있을때, 닫을 수 있는 상태는 닫고, 아닌 경우는 취소 처리함.
        }

        // On any page other than global, back returns to it instead of leaving. The global item's
        // layout key, or a key built from its index when that is empty, is split into main and sub
        // codes for selectTab.
        val globalIndex = viewModel.getPageIndex("global")
        if (homeLayerBinding.homeLayerPager.currentItem != globalIndex) {
            val layoutKey = LeagueRepository.getInstance().homeItems[globalIndex].getLayoutKey()
            val (mainTabCode, subTabCode) = if (layoutKey.isNotEmpty()) {
                viewModel.splitLayoutKey(layoutKey)
            } else {
                viewModel.splitLayoutKey(viewModel.makeLayoutKey(globalIndex))
            }
            selectTab(mainTabCode, subTabCode)
            return false
        }
        return true
    }

    override fun findLayerFragment(layoutname: String): BaseFragment? {
        return null
    }

    /**
     * The current layout is notified before the base class runs; activate and onEnter keep the
     * same order.
     */
    override fun deactivate() { // 선택된 레이아웃 resume 처리
        currentLayout?.onResumeLayer()
        super.deactivate()
    }

    override fun activate() { // 선택된 레이아웃 pause 처리
        currentLayout?.onPauseLayer()
        super.activate()
    }

    override fun onEnter() { // 선택된 레이아웃의 hidelayer 호출
        currentLayout?.onHideLayer()
        super.onEnter()
    }

    override fun onConfigChanged() { // orientation 값이 7이면 저장된 스크롤 위치 복원, 아니면 현재 스크롤 위치 저장
        val orientation = ActivityStack.getInstance().getCurrentActivity()?.getOrientation()
        if (orientation == 7) {
            // Runs 50 ms later on a new main-thread scope that is not tied to the view lifecycle;
            // the activity check and the empty catch cover a view that is gone by then. A saved
            // value of 0 is not applied, and the value is zeroed after use so a later pass doesn't
            // reapply it.
            CoroutineScope(Dispatchers.Main).launch {
                delay(50)
                if (isActive) {
                    try {
                        if (activity != null) {
                            if (viewModel.getScrollX() > 0) homeLayerBinding.homeLayerMainTabLayout.scrollX = viewModel.getScrollX()
                            viewModel.setScrollX(0)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

        } else {
            // Any other orientation value stores the main tab strip's horizontal scroll for the
            // branch above to reapply.
            try { // 스크롤 위치 저장
                val position = homeLayerBinding.homeLayerMainTabLayout.scrollX
                viewModel.setScrollX(position)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * layoutName only becomes the sub part of the key; the page comes from the stored parent code.
     * If the pager already shows that page, the matching HomeItem is updated and the cached layout
     * swapped in. Otherwise the item at that index is updated and the pager jumps there.
     */
    private fun selectLayout(layoutName: String) { // 레이아웃 선택시, pageKey 설정 및 해당 레이아웃으로 이동
        // A missing parent code falls back to page 0; the cast expects the stored value to be a
        // String.
        val pageIndex = recyclerStates["parent_welriTiaValue"]?.let {
            viewModel.getPageIndex(it as String)
        } ?: 0

        viewModel.setPageKey(viewModel.makeLayoutKey(pageIndex, layoutName))

        if (homeLayerBinding.homeLayerPager.currentItem == pageIndex) { // 현재 페이지와 같은 경우, 레이아웃 변경 후 레이아웃 변경 처리
            val homeItem = LeagueRepository.getInstance().homeItems.find {
                it.getCode() == viewModel.splitLayoutKey(viewModel.getPageKey())[0]
            }
            // Acts only when the key really changed, so selecting the same sub tab again neither
            // re-notifies the adapter nor swaps layouts.
            if (homeItem != null && homeItem.getLayoutKey() != viewModel.getPageKey()) {
                homeItem.setLayoutKey(viewModel.getPageKey())
                pagerAdapter?.notifyItemChanged(LeagueRepository.getInstance().homeItems.indexOf(homeItem))

                // The swap needs a layout already cached for the new key; without one only the
                // adapter refresh above takes effect.
                val newLayout = layoutsByKey.get(viewModel.getPageKey())
                if(newLayout != null) swapLayout(currentLayout, newLayout)
            }
        } else { // 다른 페이지인 경우 레이아웃 변경 후 페이지 변경 처리
            LeagueRepository.getInstance().homeItems.get(pageIndex).setLayoutKey(viewModel.getPageKey())

            try { // 레이아웃 변경하기 위해 리사이클러뷰 바인딩 처리
                // The pager's first child is checked as its internal RecyclerView. If the target
                // page's holder is attached, it is rebound with the new key before the page
                // change; any failure is swallowed and only the page move follows.
                if (homeLayerBinding.homeLayerPager.childCount > 0 && homeLayerBinding.homeLayerPager[0] is RecyclerView &&
                    (homeLayerBinding.homeLayerPager[0] as RecyclerView).findViewHolderForAdapterPosition(pageIndex) != null)
                {
                    (((homeLayerBinding.homeLayerPager[0] as RecyclerView).findViewHolderForAdapterPosition(pageIndex)) as HomePagerViewHolder)
                        .bind(LeagueRepository.getInstance().homeItems.get(pageIndex), true)
                }
            } catch (e: Exception) {}


            // The jump is not animated; once initialTabPending is set, the resulting
            // onPageSelected rebuilds the key from the position and syncs the tabs.
            homeLayerBinding.homeLayerPager.setCurrentItem(pageIndex, false) // 페이지 변경
        }
    }

    private fun initPager() {
        homeLayerBinding.homeLayerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page selections made before initial tab setup finishes, such as the adapter's
                // first page, are ignored.
                if (!initialTabPending) return
                // The key is rebuilt from the position alone. Split into main and sub codes, it
                // drives selectTab so the tab strips follow a swipe.
                viewModel.setPageKey(viewModel.makeLayoutKey(position))
                DebugLog.logInfo("!!!!!!!!!! onPageSelected : $position , ${viewModel.toString()}.currentPageKey")
                selectTab(viewModel.splitLayoutKey(viewModel.getPageKey())[0], viewModel.splitLayoutKey(viewModel.getPageKey())[1])

                // A cached layout for the key is built, then swapped in only when some layout is
                // already current and its key differs; with no current layout nothing is swapped.
                layoutsByKey.get(viewModel.getPageKey())?.let { newLayout ->
                    newLayout.buildLayout() // 레이아웃 빌드

                    if (currentLayout != null && currentLayout?.layoutKey != viewModel.getPageKey()) swapLayout(currentLayout, newLayout) // 레이아웃 변경
                }

                onStatusChanged(true) // 페이지 변경 후, 스와이프 가능하도록 처리
            }
        })
        if (LeagueRepository.getInstance().homeItems.isNotEmpty()) {
            // Keeping as many offscreen pages as there are items keeps every page bound after
            // creation, so selectLayout can usually find its view holder.
            homeLayerBinding.homeLayerPager.offscreenPageLimit = LeagueRepository.getInstance().homeItems.size
        }
        pagerAdapter = HomeAdapter(requireContext(), this)
        homeLayerBinding.homeLayerPager.setAdapter(pagerAdapter)
    }

    override fun onStatusChanged(status: Boolean) {
        // False stops swiping until a later call with true; onPageSelected always passes true.
        homeLayerBinding.homeLayerPager.isUserInputEnabled = status
        super.onStatusChanged(status)
    }

    private fun initMainTab() {
        // Builds one tab per HomeItem and attaches the listeners. It then selects the saved main
        // tab after a delay, or marks setup done at once when that is the first tab.
        var selectPosition = 0
        val mainTabName = recyclerStates["home_maintab_name"]
        // 메인 탭 이름이 없거나, 유효하지 않은 경우, 첫번째 탭을 선택
        var nameExist = false
        // Only a non-empty string that matches a HomeItem code is used; e.g. a name matching the
        // third item gives selectPosition 2 and that item's code as parent. Anything else keeps
        // position 0 and records the first item's code.
        mainTabName?.let {
            if (it is String && it.isNotEmpty()) {
                for(homeItem in LeagueRepository.getInstance().homeItems) {
                    if(homeItem.getCode() == it) {
                        selectPosition = LeagueRepository.getInstance().homeItems.indexOf(homeItem)
                        saveParentCode(homeItem)
                        nameExist = true
                        break
                    }
                }
            }
        }
        if(!nameExist) selectDefaultMainTab()


        for (homeItem in LeagueRepository.getInstance().homeItems) { // 메인탭 설정
            val tab = homeLayerBinding.homeLayerMainTabLayout.newTab()
            val tabBinding = DataBindingUtil.inflate<MaintabItemBinding>(
                LayoutInflater.from(requireContext()),
                R.layout.maintab_item,
                null,
                false
            )
            // 커스텀 텍스트 뷰 설정
            tabBinding.tabLabel.text = homeItem.getLabel() // 커스텀 텍스트 설정
            tabBinding.root.tag = homeItem // 탭 정보 저장
            // Index 0 starts in the selected colour because TabLayout selects the first tab added;
            // the listener below recolours later changes.
            if (LeagueRepository.getInstance().homeItems.indexOf(homeItem) == 0) { // 첫번째 탭은 선택 처리
                tabBinding.tabLabel.setTextColor(Color.parseColor("#e11956"))
            } else { // 나머지 탭은 선택 안됨 처리
                tabBinding.tabLabel.setTextColor(Color.parseColor("#222222"))

            }
            // Only the first tab sets underline visible and only the last sets indicator visible.
            // Middle tabs hide both, while the first and last leave their other view as inflated;
            // a single item takes the first branch.
            if (LeagueRepository.getInstance().homeItems.indexOf(homeItem) == 0) { // 첫번째/마지막 탭은 언더라인 표시
                tabBinding.underline.visibility = View.VISIBLE
            } else if (LeagueRepository.getInstance().homeItems.indexOf(homeItem) == LeagueRepository.getInstance().homeItems.size - 1) {
                tabBinding.indicator.visibility = View.VISIBLE
            } else {
                tabBinding.underline.visibility = View.GONE
                tabBinding.indicator.visibility = View.GONE
            }
            tabBinding.tabLabel.gravity = Gravity.CENTER
            tabBinding.tabLabel.maxLines = 1 // 1행으로 제한
            tabBinding.tabLabel.ellipsize = TextUtils.TruncateAt.END // 말줄임표 설정

            ViewUtils.reSizeTextSize(tabBinding.tabLabel.findViewById<TextView>(R.id.maintab_item_text), 17.0f)

            tab.customView = tabBinding.root // 커스텀 뷰 설정
            homeLayerBinding.homeLayerMainTabLayout.addTab(tab)
        }
        // 터치 이벤트 설정
        val apiUtil = ApiUtil.getInstance()
        // Unlike the sub tabs, no MainTabTouchListener is passed for the main tabs.
        apiUtil.setTabTouchListener(homeLayerBinding.homeLayerMainTabLayout.children.toList())

        // Earlier listeners are cleared so a rebuilt tab strip doesn't stack callbacks.
        homeLayerBinding.homeLayerMainTabLayout.clearOnTabSelectedListeners()
        homeLayerBinding.homeLayerMainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.customView?.let { it ->
                    val tabBinding = DataBindingUtil.bind<ViewDataBinding>(it) as MaintabItemBinding
                    tabBinding.tabLabel.setTextColor(Color.parseColor("#e11956"))
                    // The HomeItem in the tab's tag drives the change. A sub code is taken from
                    // the item's layout key only when none is pending, so a saved or requested sub
                    // tab wins.
                    val mainTabInfo = it.tag ?: return@let
                    if (mainTabInfo is HomeItem) {
                        if(mainTabInfo.getLayoutKey().isNotEmpty() && viewModel.getSubTabCode().isEmpty()) viewModel.setSubTabCode(viewModel.splitLayoutKey(mainTabInfo.getLayoutKey())[1])
                        onMainTabSelected(mainTabInfo) // 메인탭 선택 시 하위탭 설정
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.customView?.let { it ->
                    val tabBinding = DataBindingUtil.bind<ViewDataBinding>(it) as MaintabItemBinding
                    tabBinding.tabLabel.setTextColor(Color.parseColor("#222222"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // After setup, reselecting a main tab goes to its first sort item, or to its own
                // code as sub code when it has no sort list. selectTab then forces an onScroll
                // refresh when that sub tab already shows.
                if (!initialTabPending) return
                tab ?: return
                tab.customView?.let { it ->
                    val mainTabInfo = it.tag ?: return@let
                    if (mainTabInfo is HomeItem) {
                        if(mainTabInfo.getSortList().size > 0) {
                            selectTab(mainTabInfo.getCode(), mainTabInfo.getSortList().get(0).getCode())
                        } else {
                            selectTab(mainTabInfo.getCode(), mainTabInfo.getCode())
                        }
                    }
                }
            }
        })

        // A saved tab other than the first is selected 50 ms later on a new main scope.
        // initialTabPending is set just before, so the resulting tab and page callbacks run in
        // full. The saved sub code is stored first for restoreSubTabSelection to pick up.
        if (selectPosition > 0) { // 첫번째 탭이 아닌 경우, 선택
            // 서브 탭 이름이 있다면 미리 저장
            val subTabCode = recyclerStates.get("home_subtab_name")
            if(subTabCode != null && subTabCode is String && subTabCode.length > 0) viewModel.setSubTabCode(subTabCode)

            CoroutineScope(Dispatchers.Main).launch {
                delay(50)
                initialTabPending = true
                homeLayerBinding.homeLayerMainTabLayout.getTabAt(selectPosition)?.select()
            }
        } else { // 첫번째 탭인 경우, 바로 초기화 대기 상태로 전환
            // With position 0 nothing is selected here: TabLayout selected the first tab before
            // the listener was attached, so no tab callback fires from setup.
            initialTabPending = true
        }

        // The saved names are blanked after reading, so they steer only this one setup.
        recyclerStates.put("home_maintab_name", "")
        recyclerStates.put("home_subtab_name", "")
    }

    /**
     * The old layout's call runs before currentLayout changes, and the new layout's calls run
     * after it becomes current.
     */
    private fun swapLayout(oldLayout: BaseLayerView?, newLayout: BaseLayerView?) { // 레이아웃을 교체 및 라이프 사이클 처리
        // The outgoing layout gets onResumeLayer and the incoming one gets onHideLayer and
        // onPauseLayer, the same calls that deactivate, onEnter and activate forward to
        // currentLayout.
        oldLayout?.onResumeLayer()
        currentLayout = newLayout
        newLayout?.onHideLayer()
        newLayout?.onPauseLayer()
    }

    /**
     * Looks for the main tab whose HomeItem code matches. If the stored parent code names another
     * tab, or none is stored, that tab is selected, and the sub code set here reaches
     * restoreSubTabSelection through onMainTabSelected and initSubTab. If it is the same tab, only
     * the sub tab is handled, as in the logo's selectTab("global", "global").
     */
    fun selectTab(mainTabCodeValue: String, subTabCodeValue: String) { // 탭 선택 후 레이아웃 변경
        // 메인탭 선택 처리
        for (index in 0..homeLayerBinding.homeLayerMainTabLayout.tabCount) {
            var foundMainTabValue = false
            homeLayerBinding.homeLayerMainTabLayout.getTabAt(index)?.customView?.let {
                if (it.tag is HomeItem) {
                    if ((it.tag as HomeItem).getCode() == mainTabCodeValue) { // 메인 탭이 선택된 경우, 서브 탭 선택 처리
                        // An empty sub code falls back to the sub part of the item's saved layout
                        // key, so the main tab reopens the last layout shown under it.
                        viewModel.setSubTabCode(
                            if (subTabCodeValue.isEmpty() && (it.tag as HomeItem).getLayoutKey().isNotEmpty()) viewModel.splitLayoutKey(
                                (it.tag as HomeItem).getLayoutKey()
                            )[1] else subTabCodeValue
                        )

                        recyclerStates["parent_welriTiaValue"]?.let { parentCode ->
                            if (parentCode.equals((it.tag as HomeItem).getCode())) { // 변경된 메인탭이 기존과 동일한 경우, 서브 탭만 변경하도록 처리
                                for (index in 0 until homeLayerBinding.homeLayerSubTabLayout.tabCount) {
                                    val tabBinding = homeLayerBinding.homeLayerSubTabLayout.getTabAt(index)
                                    if (tabBinding?.customView != null) {
                                        if (tabBinding.customView!!.tag is SortItem) {
                                            if (tabBinding.isSelected &&
                                                (tabBinding.customView!!.tag as SortItem).getCode()
                                                    .equals(viewModel.getSubTabCode())
                                            ) {
                                                // A repeat of the sub tab already showing doesn't
                                                // reload; it clears the pending code and asks the
                                                // current layout to refresh its scroll.
                                                foundMainTabValue = true     // 만약 기존과 동일한 서브탭이 선택된 경우, onScroll 강제 호출하고, 서브탭 코드 초기화
                                                viewModel.setSubTabCode("")
                                                currentLayout?.onScroll(true)
                                            }
                                        }
                                    }
                                }
                                if ((it.tag as HomeItem).getSortList().size == 0) {
                                    foundMainTabValue = true     // 서브탭이 없는 경우, onScroll 강제 호출하고, 서브탭 코드 초기화
                                    viewModel.setSubTabCode("")
                                    currentLayout?.onScroll(true)
                                }
                                // Otherwise restoreSubTabSelection applies the pending code to the
                                // sub tabs and clears it afterwards.
                                if (!foundMainTabValue) restoreSubTabSelection()
                            } else
                                homeLayerBinding.homeLayerMainTabLayout.getTabAt(index)?.select() /// 변경된 메인탭이 기존과 다른 경우, 메인탭 변경 처리
                        }
                            ?: run {
                                homeLayerBinding.homeLayerMainTabLayout.getTabAt(index)?.select() /// 저장된 메인탭이 없는 경우, 메인탭 변경 처리
                            }
                    }
                }
            }
        }
    }

    private fun selectFirstSubTab() { // 첫번째 서브 탭 선택
        // Calls selectLayout directly instead of selecting the tab, so it takes effect even when
        // the first sub tab is already selected and no onTabSelected would fire.
        homeLayerBinding.homeLayerSubTabLayout.getTabAt(0)?.apply {
            customView?.let {
                if (it.tag is SortItem) {
                    selectLayout((it.tag as SortItem).getCode())
                }
            }
        }
    }

    private fun onMainTabSelected(mainTabListData: HomeItem) {
        // The parent code is saved first because selectLayout turns it into the page index.
        // "global" moves to its layout at once; other items get theirs when initSubTab picks a sub
        // tab.
        saveParentCode(mainTabListData)
        if (mainTabListData.getCode().toString().equals("global")) selectLayout("global") // global은 글로벌 레이아웃으로 이동
        // listData의 정보를 서브 탭에 설정
        homeLayerBinding.homeLayerSubTabLayout.clearOnTabSelectedListeners()
        if(mainTabListData.getSortList().size == 0) {
            homeLayerBinding.homeLayerSubTabLayout.visibility = View.GONE
            homeLayerBinding.bottomDivider.visibility = View.GONE
            homeLayerBinding.homeLayerSubTabLayout.removeAllTabs()
        } else {
            initSubTab(mainTabListData.getSortList()) // 서브탭 설정
            homeLayerBinding.homeLayerSubTabLayout.visibility = View.VISIBLE
            homeLayerBinding.bottomDivider.visibility = View.VISIBLE
        }
    }

    /**
     * With sub tabs present, an empty pending code picks the first one. Otherwise the tab with a
     * matching code is chosen, and "home_schedule_native" also matches a pending "home_schedule".
     * When no tab matches, the first tab is picked.
     */
    private fun restoreSubTabSelection() { // 서브 탭 선택 상태 복원
        homeLayerBinding.homeLayerSubTabLayout.tabCount.apply {
            if (this > 0) {
                var restored = false
                if (viewModel.getSubTabCode().isEmpty()) {
                    selectFirstSubTab() // 첫번째 서브 탭 선택
                    restored = true
                } else {
                    var selectedItem = false
                    // The loop runs up to index == tabCount, where getTabAt returns null; that
                    // final pass makes the found or not-found decision.
                    for (index in 0..this) {
                        homeLayerBinding.homeLayerSubTabLayout.getTabAt(index)?.let {
                            it.customView?.let { view ->
                                if (view.tag is SortItem) {
                                    if ((view.tag as SortItem).getCode().equals(viewModel.getSubTabCode()) ||
                                        ((view.tag as SortItem).getCode().equals("home_schedule_native") &&
                                                viewModel.getSubTabCode().equals("home_schedule"))
                                    ) {
                                        // An already selected tab would only reach the empty
                                        // onTabReselected, so selectLayout is called directly;
                                        // otherwise select() fires onTabSelected, which calls
                                        // selectLayout.
                                        if (it.isSelected) selectLayout((view.tag as SortItem).getCode()) // 강제 선택 처리
                                        else it.select()
                                        selectedItem = true
                                    }
                                }
                            }
                        }
                        if (index == this) {
                            if (!selectedItem) { // 해당 서브 탭이 없는 경우, 첫번째 서브탭 선택
                                selectFirstSubTab()
                                restored = true
                            } else {
                                restored = true
                            }
                            break
                        }
                    }
                }

                if(!restored) selectFirstSubTab() // 첫번째 서브 탭 선택
            }
        }
        // Cleared on every call, so a pending sub code is applied at most once.
        viewModel.setSubTabCode("")
    }

    /**
     * Rebuilds the sub strip with one TextView tab per SortItem. Each tag holds
     * ApiUtil.convertObject's result cast to SortItem. The listener is attached after the tabs, so
     * the automatic first-tab selection fires nothing and restoreSubTabSelection picks the tab
     * instead.
     */
    private fun initSubTab(tabList: ArrayList<SortItem>) {
        homeLayerBinding.homeLayerSubTabLayout.removeAllTabs()
        tabList.forEach {
            val tab = homeLayerBinding.homeLayerSubTabLayout.newTab()
            val tabView = TextView(requireContext())
            tabView.text = it.getLabel()
            tabView.setPadding(0, 0, 0, DisplayUtils.convertDpToPx(2))
            tabView.tag = ApiUtil.getInstance().convertObject(it, SortItem::class.java) as SortItem
            // The first tab is styled as selected to match TabLayout's automatic selection of the
            // first tab added.
            if (tabList.indexOf(it) == 0) {
                tabView.setTextColor(Color.parseColor("#e11956"))
                tabView.typeface = ResourcesCompat.getFont(requireContext(), R.font.notosans_bold)
            } else {
                tabView.setTextColor(Color.parseColor("#999999"))
                tabView.typeface = ResourcesCompat.getFont(requireContext(), R.font.notosans_medium)
            }
            tabView.gravity = Gravity.CENTER
            tabView.maxLines = 1 // 1행으로 제한
            tabView.ellipsize = TextUtils.TruncateAt.END // 말줄임표 설정
            ViewUtils.reSizeTextSize(tabView, 15.0f)

            tab.customView = tabView
            homeLayerBinding.homeLayerSubTabLayout.addTab(tab)
        }

        // 터치 이벤트 설정
        val apiUtil = ApiUtil.getInstance()
        // Sub tabs also get MainTabTouchListener, which can consume a release on a non-external
        // item and route it to actionByType.
        apiUtil.setTabTouchListener(homeLayerBinding.homeLayerSubTabLayout.children.toList(), MainTabTouchListener())
        homeLayerBinding.homeLayerSubTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.customView?.let { it ->
                    if (it is TextView) {
                        it.setTextColor(Color.parseColor("#e11956"))
                        it.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.notosans_bold))
                    }
                    val subTabInfo = it.tag ?: return@let
                    if (subTabInfo is SortItem) {
                        // The sort code becomes the sub part of the layout key; the page comes
                        // from the parent code saved by onMainTabSelected.
                        selectLayout(subTabInfo.getCode())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.customView?.let { it ->
                    if (it is TextView) {
                        it.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.notosans_medium))
                        it.setTextColor(Color.parseColor("#999999"))

                    }
                }
            }

            // Left empty: restoreSubTabSelection and selectTab handle a repeat selection by
            // calling selectLayout or onScroll themselves.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Picks the first sub tab to show, using and then clearing any pending sub code.
        restoreSubTabSelection()
    }

    private fun saveParentCode(mainTabInfo: HomeItem) { // 부모 코드 저장
        // selectLayout turns this code into a page index, and selectTab compares against it to
        // tell a sub-tab-only change from a main-tab change.
        recyclerStates["parent_welriTiaValue"] = mainTabInfo.getCode()
    }

    private fun selectDefaultMainTab() { // 기본 메인 탭 선택
        val homeItems = LeagueRepository.getInstance().homeItems
        // With no home items nothing is stored, and selectLayout then falls back to page 0.
        if(homeItems.size > 0) saveParentCode(homeItems[0])
    }

    override fun onRelease() {
    }

    override fun onClick(view: View?) {
        // Clicks are dropped while the activity reports touches disabled; otherwise
        // startTouchDelay runs before the view is dispatched. The logo goes through selectTab to
        // the global tab.
        if (ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled() == false) return
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
        view ?: return
        when (view.id) {
            R.id.home_layer_icon_btn_search -> {
                ActivityStack.getInstance().getCurrentActivity()?.changeLayerFragment(
                    "search",
                    "search_search",
                    AnimationType.ANIMATION_TYPE_OPEN,
                    false
                )
            }

            R.id.home_layer_icon_btn_menu -> {
                ActivityStack.getInstance().getCurrentActivity()?.changeLayerFragment(
                    "mypage",
                    "mypage_mypage",
                    AnimationType.ANIMATION_TYPE_OPEN,
                    false
                )
            }

            R.id.home_layer_icon_logo -> {
                selectTab("global", "global")
            }
        }
    }
}
