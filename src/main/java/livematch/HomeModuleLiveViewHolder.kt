/*
 * Binds a home module that shows live matches in a horizontal list. One LiveMatchAdapter is kept
 * across rebinds, and item taps and "more" taps are routed to the current activity. bind stores
 * the HomeModule, re-registers the scroll and touch listeners, and submits the module's items; the
 * saved scroll position is restored once the diff is committed. The scroll listener writes the
 * layout manager state into that HomeModule's scrollState, so a recycled holder can return to the
 * same offset. The touch listener stops the parent from taking horizontal swipes and tells the
 * current layer fragment whether the list is at an edge.
 */
package livematch

import app.ActivityStack
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.apiutil.ApiUtil
import com.fensatra.gartevex.R
import app.databinding.HomeModuleLiveBinding
import app.device.util.DisplayUtils
import app.model.content.HomeModuleItem
import app.home4.HomeModule
import kotlin.math.abs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.home.live.LiveMatchAdapter
import org.json.JSONObject

class HomeModuleLiveViewHolder constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    private val homeModuleLiveBinding: HomeModuleLiveBinding by viewBinding(HomeModuleLiveBinding::class.java)

    private val viewContext: Context by lazy { itemView.context }

    private var adapter: LiveMatchAdapter? = null

    private var homeData: HomeModule? = null

    // 좌우 스와이프시 상위 스와이프 방지용
    private var touchStartX = 0f
    private var touchStartY = 0f

    /**
     * Always returns false, so the list still receives every event; it only changes whether the
     * parent may intercept.
     */
    private val touchListener = object : RecyclerView.OnItemTouchListener {

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {


            when (e.action) {

                // On touch down the fragment is told false, the start point is recorded and the
                // parent is blocked until the gesture shows its direction.
                MotionEvent.ACTION_DOWN -> {
                    ActivityStack.getInstance().currentActivity?.run {
                        currentLayerFragment?.onStatusChanged(false)
                    }
                    touchStartY = e.y
                    touchStartX = e.x
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    ActivityStack.getInstance().currentActivity?.run {
                        // Passes true when the list cannot scroll further in one direction, that
                        // is, when it sits at its left or right end.
                        currentLayerFragment?.onStatusChanged(
                            !rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1),
                        )
                    }

                    // The horizontal check wins: a move of 20dp sideways and 40dp down keeps the
                    // parent blocked. A move of 10dp sideways and 40dp down lets the parent
                    // intercept for vertical scrolling.
                    if (abs(e.x - touchStartX) > DisplayUtils.convertDpToPx(15)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (abs(e.y - touchStartY) > DisplayUtils.convertDpToPx(30)) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                else -> {
                    // Any other action, such as up or cancel, reports true and blocks the parent
                    // again.
                    ActivityStack.getInstance().currentActivity?.run {
                        currentLayerFragment?.onStatusChanged(true)
                    }
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            homeData?.scrollState?.apply {
                // Saved on every scroll callback, so scrollState always holds the latest offset.
                // Before the first bind, homeData is null and nothing is saved.
                savedState = recyclerView.layoutManager?.onSaveInstanceState()
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    init {
        homeModuleLiveBinding.homeModuleLiveMatchList.run {
            ApiUtil.instance.disableItemAnimator(this)
        }
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        listAdapter: ListAdapter<*, *>,
    ) {

        // Clearing first keeps spacing from being added twice if setup ever runs again on the same
        // list.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }

        recyclerView.apply {
            addItemDecoration(ItemSpacingDecoration(listAdapter))
            layoutManager =
                LinearLayoutManager(
                    viewContext,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            adapter = listAdapter
        }
    }

    private fun registerTouchListener() {
        homeModuleLiveBinding.homeModuleLiveMatchList.run {
            // Removing before adding keeps repeated binds from registering the same listener more
            // than once.
            removeOnItemTouchListener(touchListener)
            addOnItemTouchListener(touchListener)
        }
    }

    private fun registerScrollListener() {
        homeModuleLiveBinding.homeModuleLiveMatchList.run {
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
        }
    }

    private fun restoreScrollState(homeData: HomeModule) {
        // Restores only when a state was saved; otherwise the list keeps whatever position it
        // already has.
        homeData.scrollState.savedState?.let {
            homeModuleLiveBinding.homeModuleLiveMatchList.layoutManager?.apply {
                onRestoreInstanceState(it)
            }
        }
    }

    fun bind(homeData: HomeModule) {

        // 상위 스와이프 방지용 좌표 초기화
        touchStartX = 0f
        touchStartY = 0f

        this.homeData = homeData

        registerScrollListener()
        registerTouchListener()

        // The adapter is created only on the first bind. Later binds just submit new items, and
        // the adapter keeps the HomeModule it was constructed with.
        if (adapter != null) {

            // Restoring in the commit callback applies the saved state after the new items are in
            // place, not against the old list.
            adapter!!.submitList(homeData.item.toMutableList()) {
                restoreScrollState(homeData)
            }

        } else {

            adapter = LiveMatchAdapter(viewContext, this, homeData)

            adapter?.submitList(homeData.item.toMutableList()) {
                restoreScrollState(homeData)
            }

            setupRecyclerView(homeModuleLiveBinding.homeModuleLiveMatchList, adapter!!)
        }

        // Lets the binding's layout views send their clicks to onClick.
        homeModuleLiveBinding.clickListener = this
    }

    override fun onClick(v: View?) {

        ActivityStack.getInstance().run {
            // Clicks are ignored while the current activity reports touch disabled; otherwise
            // startTouchDelay runs before dispatching.
            if (currentActivity?.isTouchEnabled == false) {
                return
            }

            currentActivity?.startTouchDelay()

            v?.let { view ->

                when {
                    // The item view carries its HomeModuleItem in its tag. That tagged item is
                    // what goes to doitMatchDetail, and a bound homeData only gates the call.
                    view.id == R.id.home_module_live_match_item_info_layout -> {
                        view.tag?.run {
                            if (this is HomeModuleItem) {
                                homeData?.let {
                                    this.also {
                                        currentActivity?.doitMatchDetail(it)
                                    }
                                }
                            }
                        }
                    }

                    // 경기일정 모듈 > 전체일정 > 경기일정 참조
                    view.id == R.id.home_module_live_more -> {
                        currentActivity?.run {
                            val parmObj = JSONObject().apply {
                                homeData?.apply {
                                    // For example, "global" is sent as {"welriTiaValue":"all"}.
                                    // Without homeData the parameter is "{}".
                                    val welriTia = if (welriTiaValue == "global") {
                                        "all"
                                    } else {
                                        welriTiaValue
                                    }
                                    put("welriTiaValue", welriTia)
                                }
                            }
                            // Opens the schedule screen with the JSON built above passed as a
                            // string.
                            doitScreenAction(
                                "schedule",
                                "schedule_all",
                                false,
                                recvData = parmObj.toString(),
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The first item gets 15dp left and 5dp right, the last gets 5dp left and 15dp right, and the
     * rest get 5dp on each side. This gives 10dp between neighbours and 15dp at both ends. A
     * single item matches position 0 and gets 15dp left, 5dp right.
     */
    private class ItemSpacingDecoration(private val listAdapter: ListAdapter<*, *>) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            val position: Int = parent.getChildAdapterPosition(view)

            when (position) {
                0 -> {
                    outRect.left = DisplayUtils.convertDpToPx(15)
                    outRect.right = DisplayUtils.convertDpToPx(5)
                }

                listAdapter.itemCount - 1 -> {
                    outRect.left = DisplayUtils.convertDpToPx(5)
                    outRect.right = DisplayUtils.convertDpToPx(15)
                }

                else -> {
                    outRect.left = DisplayUtils.convertDpToPx(5)
                    outRect.right = DisplayUtils.convertDpToPx(5)
                }
            }
        }
    }
}
