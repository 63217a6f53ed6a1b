/*
 * Drives a home schedule module with a day selector, a horizontal sort list (listB) and a vertical
 * match list (listA), all fed by one HomeScheduleViewModel per holder. bindHomeData resets the
 * view model, hands it the HomeModule and selects a day. The view model's sortData and matchData
 * fields then fire callbacks that either build each list's adapter the first time or submit a
 * fresh copy of the data. The sort list's scroll position is saved into the module's scrollState
 * as it scrolls, and restored after each new sort list is shown. Taps on days, sort tabs, the
 * view-all area and match rows all arrive at onClick, which tells them apart by view id and tag.
 */
package app.home.schedule

import ads.holder.BaseAdViewHolder

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.HomeModuleScheduleAllBinding
import app.datetime.DateTimeUtils
import app.home4.HomeModule
import app.res.ViewIds
import app.schedule.ScheduleMatchAdapter
import app.schedule.SortAdapter

import kotlin.math.abs

import match.MatchSummary

import org.json.JSONObject

import app.model.SortItem

import app.device.util.DisplayUtils

import by.kirich1409.viewbindingdelegate.viewBinding

import viewmodel.HomeScheduleViewModel

class HomeModuleScheduleAllViewHolder(itemView: View) : BaseAdViewHolder(itemView), View.OnClickListener {

    private val homeModuleScheduleAllBinding: HomeModuleScheduleAllBinding by viewBinding(HomeModuleScheduleAllBinding::class.java)
    /**
     * Null until the first sortData change; while null, updateSortList takes the full setup path
     * instead of just submitting data.
     */
    private var sortAdapter: SortAdapter? = null
    /**
     * Null until the first matchData change, which makes updateMatchList set up layout manager and
     * adapter.
     */
    private var matchAdapter: ScheduleMatchAdapter? = null
    /**
     * One view model per holder, reset in bindHomeData so its state always belongs to the module
     * bound last.
     */
    private val viewModel = HomeScheduleViewModel()

    /**
     * Writes the layout manager state on every scroll into the bound module's scrollState, so
     * restoreScrollState can bring the position back after the list is refilled; nothing is saved
     * while no module or scrollState is set.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            viewModel.homeModule?.scrollState?.let {
                it.savedState = recyclerView.layoutManager?.onSaveInstanceState()
            }

            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Position of the last ACTION_DOWN, measured against each ACTION_MOVE to tell horizontal from
     * vertical drags.
     */
    private var downX = 0f
    private var downY = 0f

    // Horizontal drags stay in the sort list; a clearly vertical drag is handed back to the parent.
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

        // DOWN reports false to onStatusChanged and claims the gesture from the parent. MOVE
        // reports true when the list cannot scroll further in at least one direction, i.e. at
        // either end. The horizontal test runs first, so a drag of 20dp across and 40dp down still
        // stays in the list; only a drag under 15dp across and over 30dp down releases it. Any
        // other action reports true and claims the gesture again.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(false)
                    downY = e.y
                    downX = e.x
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.let {
                        it.onStatusChanged(!rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1))
                    }

                    if (abs(e.x - downX) > DisplayUtils.convertDpToPx(15)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (abs(e.y - downY) > DisplayUtils.convertDpToPx(30)) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                else -> {
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(true)
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            // Returning false means the listener only watches; the RecyclerView still handles
            // every touch itself.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }
    }

    /**
     * The holder is the click listener for the binding and both adapters. Item animators are
     * turned off on both lists, and the two callbacks are registered once here, so the lists are
     * built lazily on the first data change.
     */
    init {
        homeModuleScheduleAllBinding.setClickListener(this)
        homeModuleScheduleAllBinding.setHeader(viewModel)

        ApiUtil.getInstance().disableItemAnimator(homeModuleScheduleAllBinding.listB)
        ApiUtil.getInstance().disableItemAnimator(homeModuleScheduleAllBinding.listA)

        viewModel.sortData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateSortList()
            }
        })

        viewModel.matchData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateMatchList()
            }

        })
    }

    /**
     * With an adapter and data present, only a new copy is submitted; toMutableList makes a new
     * list instance, which ListAdapter needs in order to diff instead of ignoring the call.
     * Otherwise, on the first run or when the data is null, a new layout manager and adapter are
     * created and filled with whatever data exists.
     */
    private fun updateMatchList() {
        if (matchAdapter != null) {
            val list = viewModel.matchData.get()
            if (list != null) {
                matchAdapter?.submitList(list.toMutableList())
                return
            }
        }

        homeModuleScheduleAllBinding.listA.layoutManager = LinearLayoutManager(itemView.context)
        matchAdapter = ScheduleMatchAdapter(itemView.context, this)

        viewModel.matchData.get()?.let {
            matchAdapter?.submitList(it.toMutableList())
        }

        homeModuleScheduleAllBinding.listA.adapter = matchAdapter
    }

    /**
     * Removing before adding keeps repeated setup from registering the listener twice.
     */
    private fun attachSortTouchListener() {
        homeModuleScheduleAllBinding.listB.removeOnItemTouchListener(touchListener)
        homeModuleScheduleAllBinding.listB.addOnItemTouchListener(touchListener)
    }

    private fun attachScrollListener() {
        homeModuleScheduleAllBinding.listB.removeOnScrollListener(scrollListener)
        homeModuleScheduleAllBinding.listB.addOnScrollListener(scrollListener)
    }

    /**
     * Follows updateMatchList, but restoreScrollState runs in the commit callback so the saved
     * position applies only after the new items are laid out. The first-time path also resets
     * decorations and attaches the scroll and touch listeners before setting a horizontal layout
     * manager.
     */
    private fun updateSortList() {
        if (sortAdapter != null) {
            val list = viewModel.sortData.get()
            if (list != null) {
                sortAdapter?.submitList(list.toMutableList()) {
                    restoreScrollState()
                }
                return
            }
        }

        resetSortDecorations()
        attachScrollListener()
        attachSortTouchListener()

        homeModuleScheduleAllBinding.listB.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        sortAdapter = SortAdapter(itemView.context, this)

        viewModel.sortData.get()?.let {
            sortAdapter?.submitList(it.toMutableList())
        }

        homeModuleScheduleAllBinding.listB.adapter = sortAdapter
    }

    /**
     * Uses the saved state when there is one; the return inside let skips the fallback. Without a
     * saved state the list goes back to the first item.
     */
    private fun restoreScrollState() {
        viewModel.homeModule?.scrollState?.savedState?.let {
            homeModuleScheduleAllBinding.listB.layoutManager?.onRestoreInstanceState(it)
            return
        }
        homeModuleScheduleAllBinding.listB.scrollToPosition(0)
    }

    /**
     * Removes decorations from index 0 until none are left, then adds exactly one, so spacing
     * never stacks when the list is set up again.
     */
    private fun resetSortDecorations() {
        while (homeModuleScheduleAllBinding.listB.itemDecorationCount > 0) {
            homeModuleScheduleAllBinding.listB.removeItemDecorationAt(0)
        }
        homeModuleScheduleAllBinding.listB.addItemDecoration(SortItemDecoration())
    }

    /**
     * Puts 15dp on the outer edge of the first and last items and 3dp elsewhere, giving 6dp
     * between neighbours. With one item, position 0 wins, giving 15dp left and 3dp right.
     */
    class SortItemDecoration() : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            parent.adapter?.also { adapter ->
                val position = parent.getChildAdapterPosition(view)

                when (position) {
                    0 -> {
                        outRect.left = DisplayUtils.convertDpToPx(15)
                        outRect.right = DisplayUtils.convertDpToPx(3)
                    }
                    adapter.itemCount - 1 -> {
                        outRect.left = DisplayUtils.convertDpToPx(3)
                        outRect.right = DisplayUtils.convertDpToPx(15)
                    }
                    else -> {
                        outRect.left = DisplayUtils.convertDpToPx(3)
                        outRect.right = DisplayUtils.convertDpToPx(3)
                    }
                }
            }
        }
    }

    /**
     * A scrollState index of -1 means no day was chosen yet, so the view model's current dayData
     * is used; otherwise the saved index is reselected.
     */
    fun bindHomeData(homeData: HomeModule) {
        viewModel.reset()
        viewModel.setHomeModule(homeData)
        homeModuleScheduleAllBinding.setItem(homeData)
        viewModel.changeSelectDay(if (homeData.scrollState.index == -1) viewModel.dayData.get() else homeData.scrollState.index)
        homeModuleScheduleAllBinding.executePendingBindings()
    }

    /**
     * Ignored while the current activity has touch disabled; otherwise startTouchDelay is called
     * first.
     */
    override fun onClick(v: View?) {
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled == false) {
            return
        }

        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        v?.let { view ->
            when (view.id) {
                ViewIds.home_module_schedule_all_day_select_yesterday, ViewIds.home_module_schedule_all_day_select_today,
                ViewIds.home_module_schedule_all_day_select_tomorrow,
                -> {
                    (view.getTag() as? Int)?.let { value ->
                        viewModel.changeSelectDay(value, true)
                    }
                }
                // Compares the currently selected tab index with the tapped tab's index; tapping
                // the selected one returns from onClick at once. Example: selected at 1, tap at 3,
                // so selectSort runs and items 3 and 1 are redrawn. When either index is -1, the
                // selection changes but no item is redrawn.
                ViewIds.common_tab_item_root -> {
                    (view.getTag() as? SortItem)?.let { value ->
                        val beforeSortType = viewModel.sortData.get()
                        val beforeSortPosition = beforeSortType?.indexOfFirst {
                            it.isSelected
                        } ?: -1

                        val currentSortPosition = viewModel.sortData.get()?.indexOfFirst {
                            it.value == value.value
                        } ?: -1

                        if (beforeSortPosition == currentSortPosition) {
                            return
                        }

                        viewModel.selectSort(value.value)
                        if (beforeSortPosition != -1 && currentSortPosition != -1) {
                            sortAdapter?.notifyItemChanged(currentSortPosition)
                            sortAdapter?.notifyItemChanged(beforeSortPosition)
                        }
                    }
                }
                // Acts only when the module has an item at scrollState.index. For "global" it
                // opens the schedule screen with the date, reformatted from yyyy-MM-dd to
                // yyyyMMdd, and the scroll state title. Any other value becomes the screen code
                // itself; the date is sent only when the day has games, and the title is sent as
                // the league.
                ViewIds.home_module_schedule_all_view_all_layout -> {
                    viewModel.homeModule?.let { homeModule ->
                        homeModule.item.getOrNull(homeModule.scrollState.index)?.let {
                            if (homeModule.welriTiaValue == "global") {
                                ActivityStack.getInstance().currentActivity?.let { activity ->
                                    val screenName = "schedule_all"
                                    val json = JSONObject().also { json ->
                                        homeModule.item.getOrNull(homeModule.scrollState.index)?.let {
                                            json.put("date", DateTimeUtils.convertDateFormat(it.date, "yyyy-MM-dd", "yyyyMMdd"))
                                            json.put("welriTiaValue", homeModule.scrollState.title)
                                        }
                                    }
                                    activity.doitScreenAction("schedule", screenName, false, false, json.toString())
                                }
                            } else {
                                ActivityStack.getInstance().currentActivity?.let { activity ->
                                    val screenCode = homeModule.welriTiaValue
                                    val screenName = "home_schedule"
                                    val json = JSONObject().also { json ->
                                        if (it.gameList.isNotEmpty()) {
                                            json.put("date", DateTimeUtils.convertDateFormat(it.date, "yyyy-MM-dd", "yyyyMMdd"))
                                        }
                                        json.put("league", homeModule.scrollState.title)
                                    }
                                    activity.doitScreenAction(screenCode, screenName, true, false, json.toString())
                                }
                            }
                        }
                    }
                }
                // Match rows carry their MatchSummary as the view tag, which is passed on to the
                // match detail screen.
                ViewIds.home_module_schedule_all_match_item_contents_layout -> {
                    (view.getTag() as? MatchSummary)?.let { matchItem ->
                        ActivityStack.getInstance().currentActivity?.let { activity ->
                            activity.doitMatchDetail(matchItem)
                        }
                    }
                }
            }
        }
    }
}
