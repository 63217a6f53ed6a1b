/*
 * Shows a horizontally paging event carousel for a home module, with a page counter and
 * auto-advance. bind stores the module, builds the pager, registers the touch listener and starts
 * the auto-scroll coroutine. The touch listener and releaseAd restart auto-scroll from the stored
 * module, while touch-down, bindAd and each restart cancel the running job first, so at most one
 * loop runs. The snap listener updates the counter text once scrolling settles. Clicks are gated
 * by the current activity's touch state before starting a banner action or opening the event page.
 */
package app.home.moduleevent

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import ads.holder.BaseAdViewHolder
import app.ActivityStack
import app.animation.AnimationType
import app.databinding.HomeModuleEventBinding
import app.home.eventpager.EventPagerAdapter
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.res.ViewIds
import app.snap.SnapScrollListener
import app.ui2.PositionCallback
import app.device.util.DisplayUtils
import banner2.BannerTracker
import com.fensatra.gartevex.utils.speedylinearlayoutmanager.SpeedyLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.math.abs

class ModuleEventHolder(itemView: View) : BaseAdViewHolder(itemView), View.OnClickListener {

    /**
     * Touch-down coordinates, compared on each move to decide whether the gesture is horizontal or
     * vertical; reset to zero on every bind.
     */
    private var downX = 0f
    private var downY = 0f

    private val context: Context by lazy {
        resolveContext(itemView)
    }
    private val viewContext: Context
        get() = context
    private val binding: HomeModuleEventBinding by viewBinding(HomeModuleEventBinding::class.java)
    /**
     * The running auto-scroll coroutine, or null when stopped; it is launched on a fresh
     * main-thread scope, so it keeps running until cancelAutoScroll is called.
     */
    private var job: Job? = null

    private var homeData: HomeModule? = null
    /**
     * Kept so a rebind can remove the previous snap listener before adding a new one.
     */
    private var snapScrollListener: SnapScrollListener? = null

    // Pauses auto-scroll while the pager is touched and resumes it when the gesture ends
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.let { it.onStatusChanged(false) }
                    downY = e.y
                    downX = e.x
                    cancelAutoScroll()
                    // Claims the gesture at once so the parent cannot take it before its direction
                    // is known.
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Reports false while the pager can scroll both ways and true once it is at
                    // either end.
                    ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.let { it.onStatusChanged(!rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1)) }
                    when {
                        // Horizontal travel over 15 dp keeps the gesture in the pager, and this
                        // check runs first, so a diagonal move past both thresholds stays
                        // horizontal; only vertical travel over 30 dp with horizontal travel under
                        // 15 dp hands the gesture back to the parent.
                        abs(e.x - downX) > DisplayUtils.convertDpToPx(15) -> rv.parent.requestDisallowInterceptTouchEvent(true)
                        abs(e.y - downY) > DisplayUtils.convertDpToPx(30) -> rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                else -> {
                    // Up, cancel and any other action end the gesture: the status is reset to
                    // true, and auto-scroll restarts only if a module has been bound.
                    ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.let { it.onStatusChanged(true) }
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                    homeData?.let { startAutoScroll(it) }
                }
            }

            // Returning false never consumes the event, so the RecyclerView still scrolls and
            // snaps normally.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    private fun resolveContext(itemView: View): Context {
        return itemView.context
    }

    private fun startAutoScroll(homeData: HomeModule) {
        // Stopping the previous job first keeps repeated calls from stacking several loops.
        cancelAutoScroll()
        val layoutManager = binding.itemRecyclerView.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            // If a fling is still settling, this jumps straight to the page after the last visible
            // one so the new loop starts from a resting position; errors from that jump are
            // ignored.
            if (homeData.item.size > 1 && binding.itemRecyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                try { binding.itemRecyclerView.scrollToPosition(layoutManager.findLastVisibleItemPosition() + 1) } catch (ex: Exception) {}
            }
        }
        // Advances the pager every three seconds while it is idle
        job = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(3000)
                try {
                    val currentLayoutManager = binding.itemRecyclerView.layoutManager
                    if (currentLayoutManager != null) {
                        if (currentLayoutManager is LinearLayoutManager) {
                            // Skips a tick when there is at most one item or when the list is
                            // being dragged or is settling, so the loop never fights a scroll in
                            // progress.
                            if (homeData.item.size > 1 && binding.itemRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                binding.itemRecyclerView.smoothScrollToPosition(currentLayoutManager.findLastVisibleItemPosition() + 1)
                            }
                        }
                    }
                } catch (ex: Exception) {}
            }
        }
    }

    private fun setupPager(homeData: HomeModule) {
        binding.itemRecyclerView.adapter = EventPagerAdapter(homeData.item, viewContext, this)
        binding.itemRecyclerView.layoutManager = SpeedyLinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)
        val snapHelper: SnapHelper = PagerSnapHelper()
        // attachToRecyclerView throws if a fling listener is already set, and a PagerSnapHelper
        // from a previous bind leaves one behind, so it is cleared first.
        binding.itemRecyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(binding.itemRecyclerView)
        val snapScrollListener = SnapScrollListener(snapHelper, SnapScrollListener.NotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE, object : PositionCallback {
            override fun onPositionSelected(position: Int) {
                if (binding.itemRecyclerView.adapter != null) {
                    // Wraps the position by item count and pads it to two digits: position 12 with
                    // 5 items gives 12 % 5 + 1 = 3, shown as "03 / 05".
                    val pageIndex = if ((position % homeData.item.size) + 1 < 10) "0" + ((position % homeData.item.size) + 1) else "" + ((position % homeData.item.size) + 1)
                    val totalSize = if (homeData.item.size < 10) "0" + homeData.item.size else "" + homeData.item.size
                    binding.titleText.text = "${pageIndex} / ${totalSize}"
                }
            }
        })
        this.snapScrollListener?.let { binding.itemRecyclerView.removeOnScrollListener(it) }
        binding.itemRecyclerView.addOnScrollListener(snapScrollListener)
        this.snapScrollListener = snapScrollListener
    }

    private fun registerListeners() {
        // Removing before adding keeps the listener registered only once, however often the holder
        // is rebound.
        binding.itemRecyclerView.removeOnItemTouchListener(touchListener)
        binding.itemRecyclerView.addOnItemTouchListener(touchListener)
    }

    /**
     * bindAd stops auto-scroll and releaseAd restarts it from the last bound module, doing nothing
     * if none has been bound.
     */
    override fun bindAd() {
        cancelAutoScroll()
    }

    override fun releaseAd() {
        homeData?.let { startAutoScroll(it) }
    }

    private fun cancelAutoScroll() {
        job?.cancel()
        job = null
    }

    fun bind(homeData: HomeModule) {
        downX = 0f
        downY = 0f
        this.homeData = homeData
        binding.viewModel = homeData
        binding.clickHandler = this
        // Pager setup comes before startAutoScroll, which needs the linear layout manager set here
        // to advance pages.
        setupPager(homeData)
        registerListeners()
        startAutoScroll(homeData)
    }

    override fun onClick(v: View?) {
        val currentActivity = ActivityStack.getInstance().currentActivity
        // While the current activity reports touch disabled, the click is dropped; otherwise a
        // touch delay starts before handling, and with no current activity the click goes through
        // without one.
        if (currentActivity != null && !currentActivity.isTouchEnabled()) {
            return
        } else {
            ActivityStack.getInstance().currentActivity?.startTouchDelay()
        }
        v?.let {
            when (it.id) {
                ViewIds.home_module_event_pager_image -> {
                    // Acts only when the image's tag is a HomeModuleItem; that item, its event
                    // subject and two fixed labels go to the banner tracker.
                    it.tag?.let { eventSubjectTag ->
                        if (eventSubjectTag is HomeModuleItem) {
                            BannerTracker.doBannerAction(eventSubjectTag, eventSubjectTag.eventSubject, "이벤트", "홈모듈")
                        }
                    }
                }
                // Opens the event page of the mypage layer with the open animation.
                ViewIds.home_module_event_more_layout -> ActivityStack.getInstance().currentActivity?.changeLayerFragment("mypage", "mypage_event", AnimationType.ANIMATION_TYPE_OPEN, false)
            }
        }
    }
}
