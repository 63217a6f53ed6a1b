/*
 * Recommended-video carousel row. A ViewPager2 pages through the Content list, a title shows
 * "current / total", and a subtitle shows the play time of the current video. Positions map to
 * list indexes with position % list.size. A listener on the pager's inner RecyclerView decides
 * when the parent may take a drag.
 */
package video.recommend

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.ActivityStack
import app.databinding.VideoRecommendItemBinding
import app.ui.util.ViewUtils
import content.Content
import app.device.util.DisplayUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import video.recommend2.VideoRecommendAdapter

class VideoRecommendViewHolder(
        itemView: View,
        private val onClickListener: View.OnClickListener,
        private val list: ArrayList<Content>) : RecyclerView.ViewHolder(itemView) {

    private val context: Context by lazy {
        itemView.context
    }

    /**
     * Touch-down point, used on each move to measure how far the finger has traveled.
     */
    private var startX: Float = 0f

    private var startY: Float = 0f

    private val binding: VideoRecommendItemBinding by viewBinding(VideoRecommendItemBinding::class.java)

    init {
        binding.setPosition(list.size)
        binding.executePendingBindings()

        // An empty list skips setup, which also keeps position % list.size from dividing by zero.
        if (list.size > 0) {
            this.setupPager()
            attachTouchListener()
        }
    }

    private fun setupPager() {


        val pager = binding.pager
        val adapter = VideoRecommendAdapter(getCachedContext(), onClickListener)

        adapter.submitList(list.toMutableList())
        pager.adapter = adapter
        // Starting at list.size (index 0 by the modulo) leaves room to swipe backwards from the
        // first video.
        binding.pager.setCurrentItem(
                list.size,
                false)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // When scrolling settles on position 0, the pager jumps without animation to
                    // list.size, which shows the same index 0, so backward swiping can continue.
                    if (binding.pager.currentItem == 0) {
                        binding.pager.setCurrentItem(list.size,
                                false)
                    }
                }
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                // With 5 videos, position 12 gives index 2 and the title "03 / 05". Values below
                // 10 get a leading zero. With 12 videos, position 22 gives index 10 and "11 / 12".
                if (position % list.size + 1 < 10) {
                    var currentSize = "0" + (position % list.size + 1)
                    var indicatorString = if (list.size < 10) {
                        currentSize + " / " + "0" + list.size
                    } else {
                        currentSize + " / " + list.size
                    }
                    if (list.size >= (position % list.size + 1)) {
                        ViewUtils.secToHourMinSec(binding.subtitleText, list.get(position % list.size).getPlayTimeSec())
                    }

                    binding.titleText.setText(indicatorString)
                } else {
                    binding.titleText.setText((position % list.size + 1).toString() + " / " + if (list.size < 10) {
                        "0" + list.size
                    } else {
                        list.size
                    })
                    if (list.size >= (position % list.size + 1)) {
                        ViewUtils.secToHourMinSec(binding.subtitleText, list.get(position % list.size).getPlayTimeSec())
                    }
                }
                super.onPageSelected(position)
            }
        })


        // The callback was registered after the first setCurrentItem, so the initial title and
        // play time are written here.
        binding.titleText.setText(
                "01" + " / " + if (list.size < 10) {
                    "0" + list.size
                } else {
                    list.size
                }
        )
        if (list.size >= 1) {
            ViewUtils.secToHourMinSec(binding.subtitleText, list.get(0).getPlayTimeSec())
        }



        binding.pager.setPageTransformer(MarginPageTransformer(DisplayUtils.convertDpToPx(15)))
    }

    private fun getCachedContext(): Context {
        return context
    }

    private fun attachTouchListener() {
        val pager = binding.pager
        // Hooks only the first RecyclerView child, which is the pager's internal list.
        for (item in pager.children) {
            if (item is RecyclerView) {
                item.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        // The listener never consumes events. It only steers parent interception
                        // and the fragment's status flag.
                        when (e.action) {
                            // On touch-down, reports false, records the start point and keeps the
                            // parent out until the drag direction is clear.
                            MotionEvent.ACTION_DOWN -> {
                                ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.onStatusChanged(false)
                                startY = e.y
                                startX = e.x
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            }
                            MotionEvent.ACTION_MOVE -> {
                                // Reports true unless the pager can scroll both ways. More than
                                // 15dp horizontally keeps the parent out, and otherwise more than
                                // 30dp vertically lets the parent intercept.
                                ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.onStatusChanged(!(rv.canScrollHorizontally(1) && rv.canScrollHorizontally(-1)))
                                if (Math.abs(e.x - startX) > DisplayUtils.convertDpToPx(15)) {
                                    rv.parent.requestDisallowInterceptTouchEvent(true)
                                } else if (Math.abs(e.y - startY) > DisplayUtils.convertDpToPx(30)) {
                                    rv.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            else -> {
                                // Up, cancel and any other action report true again.
                                ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.onStatusChanged(true)
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                    }
                })
                break
            }
        }
    }

    /**
     * Hides the row and also zeroes its layout size. showView restores MATCH_PARENT width and
     * WRAP_CONTENT height.
     */
    fun hideView() {
        binding.root.visibility = View.GONE
        val params = binding.root.layoutParams
        params.width = 0
        params.height = 0
    }

    fun showView() {
        binding.root.visibility = View.VISIBLE
        val params = binding.root.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
