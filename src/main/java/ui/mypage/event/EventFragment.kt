/*
 * Shows the my-page event screen: a ViewPager2 of event lists with one page per entry in the
 * presenter's tabs, kept in step with a TabLayout whose custom text tabs are restyled on
 * selection. MypagePresenter runs the page, refresh and SSO-link requests and reports back through
 * RequestResultCallback. For page requests the request id is the tab index, and for the SSO link
 * it is REQUEST_USER_SSO. Results are pushed into EventPagerAdapter. Item clicks log analytics and
 * then request a tab page, open the event link or show an ended popup. onCreateView registers the
 * callback first and builds the pager before the tabs, because the tab mediator needs the adapter
 * to be set.
 */
package ui.mypage.event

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
import jalvato.AnalyticsTracker
import app.ActivityStack
import app.ads.config.ConfigValues
import app.apiutil.ApiUtil
import app.databinding.MypageEventLayoutBinding
import app.datetime.DateTimeUtils
import app.errorpopup.ErrorPopup
import app.login.LoginManager
import app.res.FontRes
import app.res.ViewIds
import app.ui.util.ViewUtils
import app.ui2.RequestResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fensatra.gartevex.application.GartevexApplication
import dialog.PopupBuilder
import layer.BaseFragment
import mypage.MypagePresenter
import network.NetworkState
import popup.YesPopupFragment
import sso.link.SsoLinkHelper
import toast.ToastManager
import ui.event.pager.EventPagerAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class EventFragment : BaseFragment(), View.OnClickListener,
    RequestResultCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The presenter is scoped to this fragment and built with a saved-state factory, so it is
     * created on first access and kept across configuration changes of the fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)
        ).get(MypagePresenter::class.java)
    }

    /**
     * INFLATE makes the delegate inflate the layout itself; onCreateView returns binding.root
     * instead of using the inflater argument.
     */
    private val binding by viewBinding(MypageEventLayoutBinding::class.java,
        CreateMethod.INFLATE, emptyVbCallback()
    )


    private val adapter by lazy {
        // The callback receives the page position (0, 1 or 2, matching the screen names below) and
        // the clicked item.
        EventPagerAdapter(requireContext()) { position, item ->

            if (ActivityStack.instance.currentActivity?.isTouchEnabled() == false) {
                return@EventPagerAdapter
            }

            ActivityStack.instance.currentActivity?.startTouchDelay()

            // An item of type 1000 only asks the presenter to request that tab's page again; it is
            // not an event, so nothing is logged or opened.
            if (item.getType() == 1000) {
                viewModel.requestPage(position, this)
            } else {
                // The tab position and event seq are stored in the layer's shared state before the
                // link opens.
                layerFragment.recyclerStates["eventstatus"] = position
                layerFragment.recyclerStates["seq"] = item.seq
                // 이벤트 목록 배너 클릭시
                AnalyticsTracker.getInstance().logEventOrBannerClick(
                    ConfigValues().apply {
                        // Slots 2 and 17 carry fixed labels and slot 16 the event subject; slot 18
                        // is filled below only when both dates parse.
                        setValue2("\uc774\ubca4\ud2b8\ubaa9\ub85d")
                        setValue16(item.eventSubject)
                        setValue17("\uc774\ubca4\ud2b8")

                        // 일시 조회
                        var start = item.startDate
                        var end = item.endDate
                        // Dates arrive as "yyyy-MM-dd HH:mm" and are logged as two "yyyy-MM-dd"
                        // values joined by " ~ ", so the time part is dropped; if either parse
                        // returns null, slot 18 stays unset.
                        val startDate = DateTimeUtils.parseDate(start, "yyyy-MM-dd HH:mm")
                        if (startDate != null) {
                            val endDate = DateTimeUtils.parseDate(end, "yyyy-MM-dd HH:mm")
                            try {
                                if (endDate != null) {
                                    start = DateTimeUtils.formatTimestamp(startDate.time, "yyyy-MM-dd")
                                    end = DateTimeUtils.formatTimestamp(endDate.time, "yyyy-MM-dd")

                                    setValue18("$start ~ $end")
                                }
                            } catch (ex: Exception) {
                            }
                        }
                    }
                )

                // 진행중, 당첨자발표의 경우 링크 이동, 종료의 경우 종료팝업 노출
                when (position) {
                    in 0..1 -> {
                        // Offline taps only show a toast; no link or SSO request is made.
                        if (NetworkState.getInstance().isConnected()) {
                            // 로그인해야 하는 이벤트의 경우
                            if (item.checkLogin.code == 1
                                && LoginManager.instance.isLoggedIn()
                            ) {
                                // The SSO request completes in onRequestSuccess under
                                // REQUEST_USER_SSO. Events that need no login, and users who are
                                // not logged in, take the direct link path below.
                                viewModel.requestSsoLink(REQUEST_USER_SSO, this, item)
                            } else {
                                val param: HashMap<String, Any> = HashMap()
                                param["subject"] = item.eventSubject
                                param["mobileLinkUrl"] = item.mobileLinkUrl
                                param["seq"] = item.seq
                                // mobileLinkType.code selects how the activity handles the link,
                                // with subject, URL and seq in the params.
                                ActivityStack.instance.currentActivity?.actionByType(
                                    item.mobileLinkType.code, param
                                )
                            }
                        } else {
                            ToastManager.instance.show(
                                ToastManager.ToastType.BUTTON_TOAST,
                                GartevexApplication.instance.getStringResourceByName("network_not_connect")
                            )
                        }
                    }
                    else -> {
                        // Any position other than 0 or 1, which is the closed-events page, shows
                        // the ended popup instead of a link.
                        showEndedPopup()
                    }
                }
            }
        }
    }

    /**
     * Positions other than 0 to 2 send no screen-tracking call.
     */
    private fun openScreenForPosition(position: Int) {
        when (position) {
            0 -> trackScreen(SCREEN_NAME_EVENT_PROCESS)
            1 -> trackScreen(SCREEN_NAME_EVENT_LOTTO)
            2 -> trackScreen(SCREEN_NAME_EVENT_END)
        }
    }

    // 이벤트 종료 텍스트는 별도
    private fun showEndedPopup() {
        // Title, message and button text are looked up by resource name at the moment the popup is
        // shown.
        val popupBuilder = PopupBuilder().apply {
            title = GartevexApplication.instance.getStringResourceByName("mypage_event_popup_end_title")
            message = GartevexApplication.instance.getStringResourceByName("mypage_event_popup_end_msg")
            buttonText = GartevexApplication.instance.getStringResourceByName("ok")
        }
        layerFragment.showDialogPopup(YesPopupFragment::class.java, popupBuilder)
    }

    private fun setupTabListener() {
        // Selecting a tab restyles its TextView to bold #222222, and unselecting it sets medium
        // #999999. These must match the initial styles set in setupTabLayout.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view is TextView) {
                    val font = ResourcesCompat.getFont(requireContext(), FontRes.notosans_bold)
                    view.setTextColor(Color.parseColor("#222222"))
                    view.typeface = font
                }

                // The check keeps this listener and onPageSelected from calling each other in a
                // loop, because each one only moves the other when the positions differ.
                if (binding.viewPager.currentItem != tab.position) {
                    binding.viewPager.setCurrentItem(tab.position, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view is TextView) {
                    val font = ResourcesCompat.getFont(requireContext(), FontRes.notosans_medium)
                    view.setTextColor(Color.parseColor("#999999"))
                    view.typeface = font
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }


    private fun setupTabLayout(tabIndex: Int) {
        // TabLayoutMediator.attach needs the ViewPager2 adapter to be set already, which is why
        // setupViewPager runs first. Tab titles come from viewModel.tabs by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val defaultFont = ResourcesCompat.getFont(requireContext(), FontRes.notosans_medium)
            val selectedFont = ResourcesCompat.getFont(requireContext(), FontRes.notosans_bold)

            tab.customView = TextView(requireContext()).apply {
                text = viewModel.tabs[position].getEventTabTitle()

                // Only the tab at the starting index begins styled as selected; the listener
                // handles later changes.
                if (position == tabIndex) {
                    setTextColor(Color.parseColor("#222222"))
                    typeface = selectedFont
                } else {
                    setTextColor(Color.parseColor("#999999"))
                    typeface = defaultFont
                }

                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // The text size is set through ViewUtils at 14 rather than directly.
                ViewUtils.reSizeTextSize(this, 14F)
            }
        }.attach()
    }

    private fun setupViewPager(tabIndex: Int) {
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Pull-to-refresh is enabled only while the pager is idle, so a sideways swipe is not
            // taken as a refresh gesture.
            override fun onPageScrollStateChanged(state: Int) {
                ApiUtil.getInstance().setSwipeRefreshEnabled(
                    binding.swipeRefreshLayout,
                    state == ViewPager2.SCROLL_STATE_IDLE
                )
            }

            override fun onPageSelected(position: Int) {
                if (binding.tabLayout.selectedTabPosition != position) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }

                // While a refresh is running, page changes skip screen tracking and loading.
                if (binding.swipeRefreshLayout.isRefreshing) {
                    return
                }

                // 화면추적
                openScreenForPosition(position)
                try {
                    // A totalCount of -1 makes the first request for that tab; tabs already loaded
                    // are not requested again. Exceptions here, such as a missing tab, are
                    // swallowed.
                    if (viewModel.tabs[position].getExtraInfo().totalCount == -1) {
                        viewModel.requestPage(position, this@EventFragment)
                    }
                } catch (ex: Exception) {
                }

                super.onPageSelected(position)
            }
        })

        // The adapter receives a new list copied from viewModel.tabs. Later data reaches it
        // through submitItems and updateTotalCount, not through this list.
        binding.viewPager.adapter = adapter
        adapter.submitList(viewModel.tabs.toMutableList())
        binding.viewPager.currentItem = tabIndex
    }


    fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }


    /**
     * requestId is a tab index for page requests. After an error the adapter gets the tab's
     * current totalCount so that page leaves its loading state, but only for ids that fit the tabs
     * list.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        ErrorPopup.instance.showErrorMsg(errorCode, errorMsg)

        // This check skips SSO failures and ids that are out of range.
        if (requestId != REQUEST_USER_SSO && viewModel.tabs.size > requestId) {
            adapter.updateTotalCount(requestId, viewModel.tabs[requestId].getExtraInfo().totalCount)
        }
    }

    override fun onRefresh() {
        // Only the currently visible tab is refreshed.
        viewModel.refreshPage(binding.viewPager.currentItem, this)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {

        if (requestId == REQUEST_USER_SSO) {
            // A network_result of 200 marks success; any other value is shown through ErrorPopup
            // with an empty message.
            if (data.getInt("network_result") == 200) {
                val param: HashMap<String, Any> = HashMap()
                param["subject"] = data.getString("subject", "")
                param["seq"] = data.getInt("seq")
                // The link is the scheme-normalized mobileLinkUrl followed by whatever
                // appendSsoToken returns for that same normalized URL.
                param["mobileLinkUrl"] =ApiUtil.getInstance().ensureUrlScheme(data.getString("mobileLinkUrl", "")) + SsoLinkHelper.appendSsoToken(ApiUtil.getInstance().ensureUrlScheme(data.getString("mobileLinkUrl", "")))
                ActivityStack.instance.currentActivity?.actionByType(
                    data.getInt("mobileLinkType"), param
                )
            } else {
                // 실패
                ErrorPopup.instance.showErrorMsg(data.getInt("network_result"), "")
            }
            // Returning here keeps the SSO result out of the tab-page handling below, so 999 is
            // never used as a tab index.
            return
        }


        if (data.getInt("network_result") == 200) {
            if (viewModel.tabs.size > requestId) {
                // On success the adapter gets both the tab's items and its totalCount for that
                // page.
                adapter.submitItems(requestId, viewModel.tabs[requestId].getTabItems(), viewModel.tabs[requestId].getExtraInfo().totalCount)
            }
        } else {
            ErrorPopup.instance.showErrorMsg(data.getInt("network_result"), "")

            if (viewModel.tabs.size > requestId) {
                adapter.updateTotalCount(requestId, viewModel.tabs[requestId].getExtraInfo().totalCount)
            }
        }
    }

    override fun canCancel() = true


    fun registerRequestCallback() {
        // Must run before setupViewPager, because selecting a page can start a request whose
        // result is delivered to this fragment.
        viewModel.requestStatus.setRequestCallback(this)
    }


    override fun onClick(v: View?) {
        // This is the same touch-delay guard as item clicks; the back button is the only view
        // handled.
        if (ActivityStack.instance.currentActivity?.isTouchEnabled() == false) {
            return
        }

        ActivityStack.instance.currentActivity?.startTouchDelay()

        when (v?.id) {
            ViewIds.mypage_event_btn_back -> {
                ActivityStack.instance.currentActivity?.dispatchBackPress()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The starting tab comes from the layer's saved "tab" state. A missing value becomes the
        // string "null", which fails toInt and falls back to 0, and so does any non-numeric value.
        val tabIndex = try {
            layerFragment.recyclerStates["tab"].toString().toInt()
        } catch (ex: Exception) {
            0
        }

        registerRequestCallback()

        setupViewPager(tabIndex)
        setupTabLayout(tabIndex)
        setupTabListener()

        // The presenter's request status drives the swipe-refresh spinner: true shows it and false
        // hides it.
        viewModel.requestStatus.observe(viewLifecycleOwner) {
            if (it) {
                showRefreshing()
            } else {
                hideRefreshing()
            }
        }

        // The inflated root is given match-parent layout params, because the delegate inflated it
        // without a parent.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.clickHandler = this
        binding.viewModel = viewModel
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The view lifecycle owner lets LiveData in the layout's binding expressions update only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }


    override fun activate() {
        try {
            // Tracks the screen of the current tab again. A failure here does not stop
            // super.activate.
            openScreenForPosition(binding.viewPager.currentItem)
        } catch (e: Exception) {
        }
        super.activate()
    }

    companion object {
        /**
         * 999 stays outside the tab indices 0 to 2, which double as page request ids, so SSO
         * results can be told apart.
         */
        const val REQUEST_USER_SSO = 999
        const val SCREEN_NAME_EVENT_PROCESS = "event/ongoing" // 진행중
        const val SCREEN_NAME_EVENT_END = "event/closed" // 종료
        const val SCREEN_NAME_EVENT_LOTTO = "event/winnerlist" // 당첨자 발표
    }

}
