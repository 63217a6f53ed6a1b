/*
 * Shows a team's league schedule as a data-bound list with pull-to-refresh, loading month data
 * through HomeScheduleViewModel and reacting to taps, month picks and request results. buildLayout
 * registers observers and picks a league; each value set on scheduleTypeLive runs
 * applyDateFromArguments, which clears the month cache and passes a date to onGameDateChanged,
 * while each dateSource change runs onDateSelected, which requests that month. onRequestSuccess
 * then chains more requests: the current month, then its next and previous months, or a
 * month-by-month search for the first game day on or after the selected date. One-shot entries in
 * layerFragment.recyclerStates choose the starting team, league and date and are cleared once
 * used. Failures show ErrorPopup and swap the list for the empty layout.
 */
package app.homeschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.HomeScheduleNativeBinding
import app.databinding.GartevexDataProvideInfoPopupItemBinding
import app.datetime.DateTimeUtils
import app.errorpopup.ErrorPopup
import app.game.weekmonth.WeekOfMonth
import app.home.schedule2.HomeScheduleViewModel
import app.home.schedule3.ScheduleAdapter
import app.res.LayoutRes
import app.res.StyleRes
import app.res.ViewIds
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import app.ui2.YearMonthCallback
import calendar3.YearMonth2
import com.fensatra.gartevex.application.GartevexApplication
import layer.BaseLayerFragment2
import layer.BaseLayerView
import app.userdata.LeagueRepository
import match.MatchSummary
import network.NetworkState
import popup.Popup
import league.ScheduleLeagueData
import schedule2.ScheduleDay
import app.device.util.DisplayUtils
import display.ScreenInfo
import java.util.Date

/**
 * The view passes itself as refresh listener, click listener, request callback and year-month
 * callback, so every refresh, tap, picker choice and network result comes back into this class.
 */
class HomeScheduleView(layerFragment: BaseLayerFragment2) : BaseLayerView(layerFragment), SwipeRefreshLayout.OnRefreshListener, RequestResultCallback, YearMonthCallback, View.OnClickListener {
    /**
     * Built directly rather than through a ViewModelProvider, so the view model lives exactly as
     * long as this view object.
     */
    private val viewModelHolder: HomeScheduleViewModel by lazy {
        HomeScheduleViewModel()
    }

    /**
     * Inflated with a null parent and attachToParent false; init gives the root its layout params
     * and adds it to this view.
     */
    private val layoutBindingHolder: HomeScheduleNativeBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(layerFragment.requireContext()),
            LayoutRes.home_schedule_native_layout, null, false)
    }

    /**
     * Stays null until setupRecyclerView runs in buildLayout, so the ?. calls on it before then do
     * nothing.
     */
    private var scheduleAdapterInstance: ScheduleAdapter? = null
    /**
     * Holds the open data-provider popup so dismissPopup can close it before another is shown or
     * when its close button is tapped.
     */
    private var alertDialog: Popup? = null

    init {
        // Runs before any binding, and touching viewModelHolder here is what first creates the
        // view model.
        this.removeObserver()

        // Inflating without a parent leaves the root without usable params, so it is sized to fill
        // this view.
        this.layoutBindingHolder.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.layoutBindingHolder.clickListener = this
        this.layoutBindingHolder.schedule = this.viewModelHolder
        // With a lifecycle owner set, binding expressions that read LiveData from the view model
        // refresh themselves.
        this.layoutBindingHolder.lifecycleOwner = this.layerFragment
        this.layoutBindingHolder.refreshLayout.setOnRefreshListener(this)

        this.addView(this.layoutBindingHolder.root)
    }

    override fun buildLayout() {
        // buildLayout works only once: initUiComplete is set at the end, so later calls return
        // without adding observers a second time.
        if (this.initUiComplete == true) {
            return
        }

        // The observers are registered before preSelectLeague sets scheduleTypeLive below, so the
        // league it picks reaches applyDateFromArguments.
        this.viewModelHolder.scheduleTypeLive.observe(this.layerFragment.viewLifecycleOwner, this::applyDateFromArguments)
        // dateSource is nullable; when it is null no date observer is attached and date changes
        // never trigger requests here.
        this.viewModelHolder.savedState.dateSource?.observe(this.layerFragment.viewLifecycleOwner, this::onDateSelected)
        this.viewModelHolder.isLoadingLive.observe(this.layerFragment.viewLifecycleOwner, this::onLoadingChanged)

        // The team id comes from the fragment's saved states and becomes an empty string when the
        // entry is missing.
        this.viewModelHolder.teamId = (this.layerFragment.recyclerStates.get("parent_welriTiaValue") as String?) ?: ""

        this.setupRecyclerView()

        // Offline, no league is chosen and the empty layout shows; online, the empty layout also
        // shows when preSelectLeague finds no matching team or it has no leagues.
        if (NetworkState.getInstance().isConnected() == false) {
            this.onNetworkStateChanged(true)
        } else {
            if (this.preSelectLeague() == false) {
                this.onNetworkStateChanged(true)
            }
        }

        this.initUiComplete = true
    }

    /**
     * The result Bundle carries network_result, receive, redraw and key; requestCode tells which
     * step of the request chain finished.
     */
    override fun onRequestSuccess(requestCode: Int, data: Bundle) {
        when(requestCode) {
            REQUEST_SCHEDULE_CURRENT_MONTH -> {
                if (data.getInt("network_result") == 200) {
                    // With receive true the data is only fetched: the list is left alone, but
                    // neighbour months are still requested with the same flag.
                    val receive = data.getBoolean("receive", false)

                    if (receive == false) {
                        this.onNetworkStateChanged(false)
                        // toMutableList gives the adapter a new list instance on every successful
                        // load.
                        this.scheduleAdapterInstance?.submitList(this.viewModelHolder.items.toMutableList())

                        if (this.viewModelHolder.scheduleTypeLive.value?.leagueType == "weekly") {
                            this.scheduleAdapterInstance?.refreshMonthOfWeek()
                        }

                        // redraw defaults to true when the Bundle lacks it, so the calendar is
                        // redrawn unless a request turns it off.
                        if (data.getBoolean("redraw", true) == true) {
                            this.scheduleAdapterInstance?.refreshCalendar()
                        }
                    }

                    // A next or previous year or month of -1 means there is no neighbouring month
                    // to load.
                    val cachedData = this.viewModelHolder.scheduleCache.get(data.getString("key", this.viewModelHolder.getCurrentMonthKey()))

                    if (cachedData != null) {
                        if (cachedData.next.year != -1 && cachedData.next.month != -1) {
                            // The neighbour request keeps the original key, so the next-month
                            // handler below reads the prev fields of this same entry. For a month
                            // whose next and previous both exist the order is current, next,
                            // previous; without a next month it goes straight from current to
                            // previous.
                            this.viewModelHolder.requestScheduleData(id = REQUEST_SCHEDULE_NEXT_MONTH,
                                year = cachedData.next.year,
                                month = cachedData.next.month,
                                callback = this,
                                requestKey = data.getString("key", this.viewModelHolder.getCurrentMonthKey()),
                                justReceiveData = receive)
                        } else if (cachedData.prev.year != -1 && cachedData.prev.month != -1) {
                            this.viewModelHolder.requestScheduleData(id = REQUEST_SCHEDULE_PREV_MONTH,
                                year = cachedData.prev.year,
                                month = cachedData.prev.month,
                                callback = this,
                                requestKey = data.getString("key", this.viewModelHolder.getCurrentMonthKey()),
                                justReceiveData = receive)
                        }
                    }

                } else {
                    // A non-200 result shows the code with an empty message and replaces the list
                    // with the empty layout.
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                    this.onNetworkStateChanged(true)
                }
            }

            // Only chains on to the previous month; REQUEST_SCHEDULE_PREV_MONTH has no branch
            // here, so the chain ends after that request.
            REQUEST_SCHEDULE_NEXT_MONTH -> {
                if (data.getInt("network_result") == 200) {
                    val receive = data.getBoolean("receive", false)

                    val cachedData = this.viewModelHolder.scheduleCache.get(data.getString("key", this.viewModelHolder.getCurrentMonthKey()))

                    if (cachedData != null) {
                        if (cachedData.prev.year != -1 && cachedData.prev.month != -1) {
                            this.viewModelHolder.requestScheduleData(id = REQUEST_SCHEDULE_PREV_MONTH,
                                year = cachedData.prev.year,
                                month = cachedData.prev.month,
                                callback = this,
                                requestKey = data.getString("key", this.viewModelHolder.getCurrentMonthKey()),
                                justReceiveData = receive)
                        }
                    }
                }
            }

            // Searches the cached month for the first game day on or after the selected date,
            // requesting following months one by one until one is found or no next month exists.
            REQUEST_GAME_SEARCH -> {
                val cachedData = this.viewModelHolder.scheduleCache.get(data.getString("key", this.viewModelHolder.getCurrentMonthKey()))

                if (cachedData != null) {
                    val currentDate = this.viewModelHolder.savedState.dateSource

                    if (currentDate != null) {
                        val dateData = currentDate.value

                        if (dateData != null) {
                            // Searching needs a next month to fall back on; without one the search
                            // is skipped and the selected month is loaded as the current month
                            // instead.
                            if (cachedData.next.year != -1 && cachedData.next.month != -1) {
                                val cachedSchedule = cachedData.gameSchedule.map {
                                    var date: Pair<ScheduleDay, Date>? = null
                                    // Game days whose date does not parse as yyyy-MM-dd yield null
                                    // and are dropped by filterNotNull.
                                    val millis = DateTimeUtils.parseDate(it.date, "yyyy-MM-dd")

                                    if (millis != null) {

                                        date = Pair(it, millis)
                                    }

                                    date
                                }.filterNotNull()

                                // First game day on or after the selected date
                                val searchedDay = cachedSchedule.firstOrNull { date ->
                                    val gameDate = date.second
                                    val selectDate = DateTimeUtils.parseDate(dateData, "yyyy-MM-dd")

                                    if (selectDate == null) {
                                        return@firstOrNull false
                                    }

                                    // A difference of zero or less means the game day is the
                                    // selected day or later. Example: selecting day 28 in a month
                                    // whose games fall on days 3, 10 and 25 finds none, so the
                                    // next month is searched.
                                    return@firstOrNull (selectDate.time - gameDate.time) <= 0
                                }

                                val searchedDate = searchedDay?.first?.date

                                if (searchedDate == null) {
                                    // Repeats the search on the next month under that month's own
                                    // key; this handler runs again when it returns.
                                    this.viewModelHolder.requestScheduleData(
                                        id = REQUEST_GAME_SEARCH,
                                        year = cachedData.next.year,
                                        month = cachedData.next.month,
                                        callback = this,
                                        requestKey = this.viewModelHolder.toMonthKey(cachedData.next.year, cachedData.next.month),
                                    )
                                } else {
                                    this.viewModelHolder.onGameDateChanged(searchedDate)
                                }
                            } else {
                                // dateData is read as yyyy-MM-dd, so the first two parts are year
                                // and month.
                                val date = dateData.split("-")

                                val year = date[0]
                                val month = date[1]

                                this.viewModelHolder.requestScheduleData(id = REQUEST_SCHEDULE_CURRENT_MONTH,
                                    year = year.toInt(),
                                    month = month.toInt(),
                                    callback = this,
                                    requestKey = this.viewModelHolder.getCurrentMonthKey(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every error shows a popup, but only the current-month and search requests swap in the empty
     * layout; failed neighbour loads leave the list as it is.
     */
    override fun onRequestError(requestCode: Int, errorCode: Int, errorMsg: String) {
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)

        if (requestCode == REQUEST_SCHEDULE_CURRENT_MONTH || requestCode == REQUEST_GAME_SEARCH) {
            this.onNetworkStateChanged(true)
        }
    }

    override fun onResumeLayer() {
        super.onResumeLayer()
    }

    override fun onPauseLayer() {
        super.onPauseLayer()
    }

    override fun resetState() {
        // The refresh runs before super.resetState, while refreshType still holds the value that
        // asked for it.
        if (this.refreshType != WebEvent.NONE) {
            this.onRefresh()
        }

        super.resetState()
    }

    /**
     * Assigning the current league again makes LiveData notify observers even though the value is
     * unchanged, so applyDateFromArguments clears the cache and the schedule reloads. Without a
     * league the full preselection runs instead.
     */
    override fun onRefresh() {
        val cachedData = this.viewModelHolder.scheduleTypeLive.value

        if (cachedData != null) {
            this.scheduleAdapterInstance?.refreshCalendar()
            this.viewModelHolder.scheduleTypeLive.value = cachedData
        } else {
            this.preSelectLeague()
        }
    }

    /**
     * Called from the isLoadingLive observer; shows the refresh spinner and calls showAudioOverlay
     * on the current activity.
     */
    fun showLoading() {
        this.layoutBindingHolder.refreshLayout.isRefreshing = true
        ActivityStack.getInstance().currentActivity?.showAudioOverlay()
    }

    /**
     * Stops the spinner and calls removePipOverlay on the current activity.
     */
    fun hideLoading() {
        this.layoutBindingHolder.refreshLayout.isRefreshing = false
        ActivityStack.getInstance().currentActivity?.removePipOverlay()
    }

    // Shows the empty layout instead of the schedule list when isVisible is true
    private fun onNetworkStateChanged(isVisible: Boolean) {
        if (isVisible == true) {
            this.layoutBindingHolder.homeScheduleNativeRecycler.visibility = View.GONE
            this.layoutBindingHolder.scheduleLayout.visibility = View.VISIBLE
        } else {
            this.layoutBindingHolder.homeScheduleNativeRecycler.visibility = View.VISIBLE
            this.layoutBindingHolder.scheduleLayout.visibility = View.GONE
        }
    }

    /**
     * Loads the picked month as the current month under its own key, passing justReceiveData =
     * true, unlike onDateSelected.
     */
    override fun onYearMonthSelected(yearMonthData: YearMonth2) {
        this.viewModelHolder.requestScheduleData(id = REQUEST_SCHEDULE_CURRENT_MONTH,
            year = yearMonthData.year,
            month = yearMonthData.month,
            callback = this,
            requestKey = this.viewModelHolder.toMonthKey(yearMonthData.year, yearMonthData.month),
            justReceiveData = true)
    }

    override fun onClick(v: View?) {
        // Taps are dropped while the current activity reports touch disabled; otherwise
        // startTouchDelay runs before the view is checked.
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled() == false) {
            return
        }

        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        if (v == null) {
            return
        }

        when (v.id) {
            ViewIds.common_tab_item_root -> {
                // Each tag is type-checked before the cast, so a view with a missing or foreign
                // tag does nothing.
                if (v.tag != null && v.tag is ScheduleLeagueData) {
                    // Clearing the date first makes applyDateFromArguments fall back to today for
                    // the new league, and onDateSelected ignores the empty value.
                    this.viewModelHolder.savedState.dateSource?.value = ""
                    this.changeSchedule(v.tag as ScheduleLeagueData)
                }
            }

            ViewIds.schedule_infomation_image -> {
                this.showDataProviderPopup(v)
            }

            ViewIds.popup_sporkidataprovide_close -> {
                this.dismissPopup()
            }

            ViewIds.schedule_match_item_root -> {
                if (v.tag != null && v.tag is MatchSummary) {
                    ActivityStack.getInstance().currentActivity?.doitMatchDetail(v.tag as MatchSummary)
                }
            }

            ViewIds.home_schedule_monthofweek_text_non_select -> {
                if (v.tag != null && v.tag is WeekOfMonth) {
                    // The date is cleared before the week request for the same reason as a league
                    // change, and the week result comes back as a current-month result.
                    this.viewModelHolder.savedState.dateSource?.value = ""
                    this.viewModelHolder.requestWeekSchedule(weekOfMonthData = v.tag as WeekOfMonth, id = REQUEST_SCHEDULE_CURRENT_MONTH, callback = this)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        this.layoutBindingHolder.homeScheduleNativeRecycler.layoutManager = LinearLayoutManager(this.layerFragment.requireContext())
        // The adapter gets the view model, the fragment's view lifecycle owner and this view,
        // which is passed twice.
        this.scheduleAdapterInstance = ScheduleAdapter(this.layerFragment.requireContext(), this.viewModelHolder, this, this.layerFragment.viewLifecycleOwner, this)
        this.layoutBindingHolder.homeScheduleNativeRecycler.adapter = this.scheduleAdapterInstance

        ApiUtil.getInstance().setScrollTopButton(this.layoutBindingHolder.homeScheduleNativeRecycler, this.layoutBindingHolder.homeScheduleFab)
    }

    private fun showDataProviderPopup(anchorView: View) {
        // Any open popup is closed first, so at most one is held in alertDialog.
        this.dismissPopup()

        val listBinding = DataBindingUtil.inflate<GartevexDataProvideInfoPopupItemBinding>(LayoutInflater.from(context), LayoutRes.sporkidataprovideinfopopupitem, null, false)
        listBinding.messageText.text = GartevexApplication.getInstance().getStringResourceByName("schedule_dataprovide_popup_msg")
        listBinding.clickListener = this

        val constraintLayoutParams = listBinding.messageText.layoutParams

        if (constraintLayoutParams != null && constraintLayoutParams is ConstraintLayout.LayoutParams) {
            // The message is capped at 68% of the screen width, e.g. 734 px on a 1080 px wide
            // screen.
            constraintLayoutParams.matchConstraintMaxWidth = (ScreenInfo.getinstance().width * 0.68).toInt()
        }

        val iconLayoutParams = listBinding.leftIcon.layoutParams

        if (iconLayoutParams != null && iconLayoutParams is ConstraintLayout.LayoutParams) {
            try {
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)

                // The icon lines up with the anchor's screen x plus 5 dp; at 3x density an anchor
                // at x = 300 px gives a 315 px margin. Any exception leaves the margin from the
                // layout.
                iconLayoutParams.leftMargin = location[0] + DisplayUtils.convertDpToPx(5)
            } catch (e: Exception) {

            }
        }

        this.alertDialog = Popup.create()
            .setContentView(listBinding.root)
            .setAnimationStyle(StyleRes.BottomPopAnim)
            .setFocusable(true)
            .build()

        // Shown below the anchor, left-aligned, 3 dp lower.
        this.alertDialog?.show(anchorView, Popup.BELOW, Popup.ALIGN_LEFT, 0, DisplayUtils.convertDpToPx(3))
    }

    /**
     * Acts only when a team matches teamId. previousIndex stays 0 when no league was set before.
     * indexOf returns -1 for a league not in the list.
     */
    private fun changeSchedule(selectLeague: ScheduleLeagueData) {
        val homeDataItems = LeagueRepository.getInstance().homeItems
        val scheduleLeagues = homeDataItems.firstOrNull {
            it.id == this.viewModelHolder.teamId
        }

        if (scheduleLeagues != null) {
            val previousLeague = this.viewModelHolder.scheduleTypeLive.value

            var previousIndex = 0

            if (previousLeague != null) {
                previousIndex = scheduleLeagues.leagueGroup.leagues.indexOf(previousLeague)
            }

            val selectedIndex = scheduleLeagues.leagueGroup.leagues.indexOf(selectLeague)

            // The league is set before the adapter updates so they read the new league; with
            // leagues [A, B, C], moving from B to C calls updateLeagueSelection(2, 1).
            this.viewModelHolder.scheduleTypeLive.value = selectLeague
            this.scheduleAdapterInstance?.updateMonthlyVisibility()
            this.scheduleAdapterInstance?.updateWeeklyVisibility()
            this.scheduleAdapterInstance?.refreshCalendar()
            this.scheduleAdapterInstance?.updateLeagueSelection(selectedIndex, previousIndex)
        }
    }

    /**
     * Removes only observers registered with layerFragment itself as owner.
     */
    fun removeObserver() {
        this.viewModelHolder.isLoadingLive.removeObservers(this.layerFragment)
        this.viewModelHolder.scheduleTypeLive.removeObservers(this.layerFragment)
        this.viewModelHolder.savedState.dateSource?.removeObservers(this.layerFragment)
    }

    private fun dismissPopup() {
        this.alertDialog?.dismiss()
        this.alertDialog = null
    }

    /**
     * Returns true when the team has at least one league. The league comes from schedule_league,
     * then league; with neither entry, or an id matching none of the leagues, the first league is
     * used.
     */
    private fun preSelectLeague(): Boolean {
        var result = false
        val homeDataItems = LeagueRepository.getInstance().homeItems
        val selectTeam = homeDataItems.firstOrNull {
            it.id == this.viewModelHolder.teamId
        }

        if (selectTeam != null && selectTeam.leagueGroup.leagues.isNullOrEmpty() == false) {
            result = true
            val codeValue = this.layerFragment.recyclerStates.get("schedule_league")
                ?: this.layerFragment.recyclerStates.get("league")

            if (codeValue == null) {
                this.viewModelHolder.scheduleTypeLive.value = selectTeam.leagueGroup.leagues[0]
            } else {
                val select = selectTeam.leagueGroup.leagues.firstOrNull {
                    it.leagueId == codeValue
                }

                if (select != null) {
                    this.viewModelHolder.scheduleTypeLive.value = select
                } else {
                    this.viewModelHolder.scheduleTypeLive.value = selectTeam.leagueGroup.leagues[0]
                }
            }

            // Both keys are cleared so a saved league applies only on the first selection.
            this.layerFragment.recyclerStates.put("schedule_league", null)
            this.layerFragment.recyclerStates.put("league", null)
        }

        return result
    }

    private fun applyDateFromArguments(changeLeague: ScheduleLeagueData) {
        // Cache keys hold only year and month, so clearing here keeps months loaded for the
        // previous league from being reused.
        this.viewModelHolder.clearCache()
        // The date comes from schedule_date or date in yyyyMMdd form; otherwise the current
        // dateSource value is kept, and an empty or missing one becomes today.
        val codeValue = this.layerFragment.recyclerStates.get("schedule_date")
            ?: this.layerFragment.recyclerStates.get("date")

        if (codeValue == null) {
            val currentDate = this.viewModelHolder.savedState.dateSource?.value

            if (currentDate == null || currentDate.isEmpty() == true) {
                this.viewModelHolder.onGameDateChanged(DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyy-MM-dd"))
            } else {
                this.viewModelHolder.onGameDateChanged(currentDate)
            }
        } else {
            this.viewModelHolder.onGameDateChanged(DateTimeUtils.convertDateFormat(codeValue.toString(), "yyyyMMdd", "yyyy-MM-dd"))
        }

        // Cleared so the saved date applies only once; later league changes use the existing or
        // current date.
        this.layerFragment.recyclerStates.put("schedule_date", null)
        this.layerFragment.recyclerStates.put("date", null)
    }

    private fun onDateSelected(changeDate: String) {
        // An empty string only clears the selection and starts no request.
        if (changeDate.isNotEmpty() == true) {
            try {
                val date = changeDate.split("-")

                // A yyyy-MM-dd value splits into year, month and day, and only the first two are
                // used. A malformed date throws here and the catch shows the empty layout.
                val year = date[0].toInt()
                val month = date[1].toInt()

                // Without a selected date the nearest game day is searched for
                val id = if (this.viewModelHolder.selectedDate.isEmpty()) REQUEST_GAME_SEARCH else REQUEST_SCHEDULE_CURRENT_MONTH

                this.viewModelHolder.requestScheduleData(id = id,
                    year = year,
                    month = month,
                    callback = this,
                    requestKey = this.viewModelHolder.toMonthKey(year, month))
            } catch (e: Exception) {
                this.onNetworkStateChanged(true)
            }
        }
    }

    /**
     * Keeps the spinner and overlays in step with the view model's loading state.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            this.showLoading()
        } else {
            this.hideLoading()
        }
    }

    companion object {
        /**
         * Request codes that tell onRequestSuccess and onRequestError which step of the request
         * chain a result belongs to.
         */
        const val REQUEST_SCHEDULE_CURRENT_MONTH = 0
        const val REQUEST_SCHEDULE_NEXT_MONTH = 1
        const val REQUEST_SCHEDULE_PREV_MONTH = 2
        const val REQUEST_GAME_SEARCH = 3
    }
}
