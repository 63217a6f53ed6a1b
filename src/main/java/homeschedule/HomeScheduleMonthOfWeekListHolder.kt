/*
 * Shows a horizontally scrolling row of weeks inside an outer scrolling parent. The init block
 * wires a horizontal LinearLayoutManager, a HomeScheduleAdapter built on the shared view model,
 * and a center-gravity snap helper. A touch listener decides, per gesture, whether the row or its
 * parent handles the drag, and tells the current layer fragment whether the row sits at an end.
 * changeItems refreshes the adapter when the current month is cached, then snaps to the week
 * holding the selected date. setStatus maps a View visibility constant to show, hide or collapse,
 * each of which also resizes the root.
 */
package homeschedule

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.databinding.HomeScheduleMonthOfWeekRecyclerItemBinding
import app.device.util.DisplayUtils
import app.home.schedule2.HomeScheduleViewModel
import app.homeschedule2.HomeScheduleAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HomeScheduleMonthOfWeekListHolder(
    itemView: View,
    private val onClickListener: View.OnClickListener,
    val homeScheduleNativeViewModel: HomeScheduleViewModel,
) : RecyclerView.ViewHolder(itemView) {

    private val homeScheduleMonthOfWeekRecyclerItemBinding by viewBinding(HomeScheduleMonthOfWeekRecyclerItemBinding::class.java)

    /**
     * Recorded on ACTION_DOWN and compared on each ACTION_MOVE to measure how far the finger has
     * travelled.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    /**
     * One instance, attached in init and reused by snapToPosition.
     */
    private val gravitySnapHelper by lazy {
        GravitySnapHelper(Gravity.CENTER)
    }

    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        // Always returns false, so events are never consumed here; it only steers the parent's
        // interception and notifies the layer fragment.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when(e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // On down, the row claims the gesture from its parent until the drag direction
                    // is known.
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(false)
                    touchStartY = e.y
                    touchStartX = e.x
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Reports true when the row cannot scroll further in at least one direction,
                    // i.e. it is at an end or its content fits.
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(rv.canScrollHorizontally(1).not() || rv.canScrollHorizontally(-1).not())
                    // The 15dp horizontal check wins over the 30dp vertical one: a drag of 20dp
                    // sideways and 40dp down stays with the row. Below both thresholds, the
                    // earlier request stands.
                    if(abs(e.x - touchStartX) > DisplayUtils.convertDpToPx(15)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if(abs(e.y - touchStartY) > DisplayUtils.convertDpToPx(30)) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                else -> {
                    // Up, cancel and any other action report true and keep the parent from
                    // intercepting.
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(true)

                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

    }

    private var adapter: HomeScheduleAdapter? =  null


    init {
        // Removing first means the listener is registered at most once.
        homeScheduleMonthOfWeekRecyclerItemBinding.recyclerView.removeOnItemTouchListener(touchListener)
        homeScheduleMonthOfWeekRecyclerItemBinding.recyclerView.addOnItemTouchListener(touchListener)
        homeScheduleMonthOfWeekRecyclerItemBinding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        adapter = HomeScheduleAdapter(itemView.context, onClickListener, homeScheduleNativeViewModel)
        homeScheduleMonthOfWeekRecyclerItemBinding.recyclerView.adapter = adapter
        gravitySnapHelper.attachToRecyclerView(homeScheduleMonthOfWeekRecyclerItemBinding.recyclerView)
    }

    private fun collapse() {
        homeScheduleMonthOfWeekRecyclerItemBinding.root.visibility = View.GONE
        // Zero size plus GONE means the row takes no space, unlike hide.
        homeScheduleMonthOfWeekRecyclerItemBinding.root.layoutParams.width = 0
        homeScheduleMonthOfWeekRecyclerItemBinding.root.layoutParams.height = 0
    }


    fun changeItems() {
        // If the current month has no cached calendar, nothing is refreshed or scrolled.
        val scheduleCalendar = homeScheduleNativeViewModel.scheduleCache[homeScheduleNativeViewModel.getCurrentMonthKey()]
        scheduleCalendar?.let {
            adapter?.notifyDataSetChanged()
            CoroutineScope(Dispatchers.Main).launch() {
                // The short wait lets the data-set change settle before scrolling.
                delay(50)
                if (isActive) {
                    // This gives -1 when no week contains the selected date, and snapToPosition
                    // ignores -1.
                    val weekIndex = scheduleCalendar.weekOfMonthList.indexOfFirst {
                        it.dateList.contains(homeScheduleNativeViewModel.selectedDate)
                    }
                    snapToPosition(weekIndex)
                }
            }

        }
    }

    private fun hide() {
        // The row keeps full width and wrap-content height, so its space stays reserved while it
        // is not drawn.
        homeScheduleMonthOfWeekRecyclerItemBinding.root.visibility = View.INVISIBLE
        homeScheduleMonthOfWeekRecyclerItemBinding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        homeScheduleMonthOfWeekRecyclerItemBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Values other than the three visibility constants are ignored.
     */
    fun setStatus(status: Int) {
        when(status) {
            View.VISIBLE -> show()
            View.INVISIBLE -> hide()
            View.GONE -> collapse()
        }
    }

    private fun show() {
        homeScheduleMonthOfWeekRecyclerItemBinding.root.visibility = View.VISIBLE
        homeScheduleMonthOfWeekRecyclerItemBinding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        homeScheduleMonthOfWeekRecyclerItemBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun snapToPosition(position: Int) {
        // The position must be in range. For example, with 5 weeks, position 5 is skipped.
        if(adapter != null && position != -1 && adapter!!.itemCount > position) {
            gravitySnapHelper.scrollToPosition(position)
        }
    }
}
