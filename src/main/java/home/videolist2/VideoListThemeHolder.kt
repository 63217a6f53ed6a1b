/*
 * Shows a horizontal, center-snapping strip of theme cards inside one row of an outer list, filled
 * from the view model's headerItems. The constructor builds the strip once: an edge-padding
 * decoration, a horizontal layout manager, the lazily created VideoAdapter and a
 * GravitySnapHelper. It also adds a touch listener that decides, per gesture, whether the parent
 * may take the touch. show() and hide() expand or collapse the row, and loadList() snaps to the
 * view model's selectedCard shortly after submitting data.
 */
package home.videolist2

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.databinding.VideolistThemelistItemBinding
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import app.device.util.DisplayUtils
import video.VideoAdapter
import gartevex.contents.ContentsViewModel
import kotlin.math.abs

class VideoListThemeHolder(
    itemView: View,
    private val onClickListener: View.OnClickListener,
    private val zalveRelViewModel: ContentsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(itemView) {

    private val contextLazy: Context by lazy { itemView.context }
    private fun getItemContext() = contextLazy

    private val binding: VideolistThemelistItemBinding by viewBinding(VideolistThemelistItemBinding::class.java)

    /**
     * Created on first access during init; the decoration, snapToPosition and loadList all read
     * itemCount from this one instance.
     */
    private val adapterLazy: VideoAdapter by lazy {
        VideoAdapter(
            getItemContext(),
            onClickListener,
            zalveRelViewModel,
            lifecycleOwner
        )
    }

    private fun getListAdapter() = adapterLazy

    private val snapHelperLazy: GravitySnapHelper by lazy { GravitySnapHelper(Gravity.CENTER) }
    private fun getSnapHelper() = snapHelperLazy

    init {
        setupRecyclerView()
        setupTouchListener()
    }

    private fun setupRecyclerView() {
        // 리사이클러뷰에 이전에 추가한 ItemDecoration 클리어
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds 7 dp before the first card and after the last. With 5 items, position 0
                // gets 7 dp on the left, position 4 gets 7 dp on the right, and 1 to 3 get none.
                // With one item the first branch wins, so only left padding is added.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.left = DisplayUtils.convertDpToPx(7)
                        outRect.right = 0
                    }

                    getListAdapter().itemCount - 1 -> {
                        outRect.left = 0
                        outRect.right = DisplayUtils.convertDpToPx(7)
                    }

                    else -> {
                        outRect.left = 0
                        outRect.right = 0
                    }
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(getItemContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = getListAdapter()
        getSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    // 드래그 방향 고려하여 부모의 수직/수평의 이벤트를 받음.
    private var touchDownX = 0f
    /**
     * Holds where the last ACTION_DOWN landed; MOVE events measure drift from this point.
     */
    private var touchDownY = 0f
    private fun setupTouchListener() {
        binding.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Only observes the gesture: returning false leaves scrolling to the RecyclerView,
            // while the current layer fragment's status and the parent's interception flag are
            // updated.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(false)
                        touchDownY = e.y
                        touchDownX = e.x
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Passes true when the strip cannot scroll further in at least one
                        // horizontal direction.
                        ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(!rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1))
                        // Horizontal drift is checked first. For example, 20 dp across keeps the
                        // touch here, while 10 dp across and 40 dp down hands it back to the
                        // parent.
                        if (abs(e.x - touchDownX) > DisplayUtils.convertDpToPx(15))
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        else if (abs(e.y - touchDownY) > DisplayUtils.convertDpToPx(30))
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {
                        // Any other action, such as up or cancel, sets the status back to true and
                        // keeps blocking the parent.
                        ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(true)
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
    }


    /**
     * Collapses the row to zero size as well as GONE, so it takes no space; this needs the root to
     * already have layout params.
     */
    fun hide()  {
        binding.root.let {
            it.visibility = View.GONE
            it.layoutParams.width = 0
            it.layoutParams.height = 0
        }
    }

    /**
     * Ignores positions at or past itemCount; with 3 items, position 3 does nothing.
     */
    fun snapToPosition(position: Int) {
        if (getListAdapter().itemCount > position)
            getSnapHelper().scrollToPosition(position)
    }


    fun show() {
        binding.root.let {
            it.visibility = View.VISIBLE
            it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // loadList() waits 50 ms before snapping, so the scroll to 0 below runs first and the
        // strip then moves to any selected card.
        loadList()

        try {
            binding.recyclerView.scrollToPosition(0)
        } catch (e: Exception) {
        }
    }

    fun loadList() {
        getListAdapter().submitList(zalveRelViewModel.headerItems.toMutableList())
        // 리스트 갱신 후 선택된 항목 위치로 스냅
        CoroutineScope(Dispatchers.Main).launch {
            // Each call starts its own Main scope, so a later call does not cancel an earlier
            // pending snap.
            delay(50L)
            if (isActive) {
                zalveRelViewModel.selectedCard.value?.let { title ->
                    val position = zalveRelViewModel.headerItems.indexOf(title)
                    // Uses the same upper bound as snapToPosition.
                    if (getListAdapter().itemCount > position)
                        getSnapHelper().scrollToPosition(position)
                    else
                        Unit
                } ?: Unit
            } else {
                Unit
            }
        }
    }
}
