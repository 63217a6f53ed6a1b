/*
 * Binds one home module to a horizontal video list and, when the module has at least one game, to
 * a match card. Clicks on the view-all link, on a video item or on the match card go to navigation
 * methods of the activity that ActivityStack reports as current. bind() resets per-bind state and
 * rebuilds the list through setupRecycler(). It then re-registers the touch and scroll listeners.
 * The scroll listener writes the layout manager's state into the module's scrollState, and
 * setupRecycler() restores that state on the next bind.
 */
package home.module

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.databinding.HomeModuleVideoOneBinding
import app.home.video.VideoOneAdapter
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.model.detail.ContentTypeHolder
import app.res.ViewIds
import app.home.match.HomeMatchBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import match.MatchSummary
import org.json.JSONObject
import app.device.util.DisplayUtils
import kotlin.math.abs

class HomeVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private val binding: HomeModuleVideoOneBinding by viewBinding(HomeModuleVideoOneBinding::class.java)

    private var homeData: HomeModule? = null
    private var adapter: VideoOneAdapter? = null
    private val scrollListener = HomeVideoScrollListener()
    private val touchListener = HomeVideoTouchListener()
    /**
     * Touch-down coordinates: ACTION_DOWN sets them and ACTION_MOVE measures drag distance from
     * them. bind() resets them to 0.
     */
    private var startX = 0F
    private var startY = 0F

    fun bind(homeData: HomeModule) {
        adapter = null
        this.homeData = homeData
        startX = 0F
        startY = 0F
        // Only the first game is bound. With an empty list the match card views are not touched by
        // this bind.
        homeData.game.getOrNull(0)?.let {
            HomeMatchBinder.bind(binding.homeModuleVideoOneMatch, it, this)
        }
        binding.clickListener = this
        binding.item = homeData
        setupRecycler(homeData)
        attachTouchListener()
        attachScrollListener()
    }

    private fun setupRecycler(homeData: HomeModule) {
        // A recycled holder still carries the decoration from its previous bind; without this loop
        // the offsets would stack up on every rebind.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        binding.recyclerView.addItemDecoration(VideoItemDecoration(homeData))
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // A new adapter is built on every bind, with this holder as its click listener, so item
        // clicks arrive in onClick().
        adapter = VideoOneAdapter(itemView.context, this)
        binding.recyclerView.adapter = adapter
        // toMutableList() hands the adapter a new list instance rather than the module's own list.
        adapter?.submitList(homeData.item.toMutableList())
        // Runs after the adapter and layout manager are set. If no state has been saved yet, the
        // list starts at its first item.
        homeData.scrollState.savedState?.let {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }

    private fun attachTouchListener() {
        // Removing before adding keeps a single registration when the same holder is bound again.
        binding.recyclerView.removeOnItemTouchListener(touchListener)
        binding.recyclerView.addOnItemTouchListener(touchListener)
    }

    private fun attachScrollListener() {
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onClick(v: View?) {
        val topActivity = ActivityStack.getInstance().getCurrentActivity()
        // Returns early only when the activity reports touches disabled. A null activity gives
        // null == false, which is false, so the click still proceeds.
        if (topActivity?.isTouchEnabled == false) return
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
        when (v?.id) {
            ViewIds.home_module_video_one_more_layout -> {
                this.homeData?.let { data ->
                    ActivityStack.getInstance().getCurrentActivity()?.apply {
                        // Sends the module's view-all value together with a JSON string that
                        // carries listType 3 and the module's viewAllLink as theme_seq.
                        doitScreenAction(data.viewAllWelriTiaValue, "home_videolist", false, false,
                            JSONObject().apply {
                                put("listType", 3)
                                put("theme_seq", data.viewAllLink)
                            }.toString()
                        )
                    }
                }
            }
            ViewIds.home_module_video_one_item_root -> {
                val tag = v.tag
                // The item comes from the view's tag; views without a HomeModuleItem tag are
                // ignored.
                if (tag != null && tag is HomeModuleItem) {
                    homeData?.let { data ->
                        ActivityStack.getInstance().getCurrentActivity()?.apply {
                            doitContentDetail(tag.id, ContentTypeHolder().apply {
                                contentsType = tag.contentsType
                                vodType = tag.vodType
                            })
                        }
                        // Refreshes the tapped row, found by the tag's index in the module's item
                        // list.
                        adapter?.notifyItemChanged(data.item.indexOf(tag))
                    }
                }
            }
            ViewIds.home_module_schedule_all_match_item_contents_layout -> {
                val tag = v.tag
                if (tag != null && tag is MatchSummary) {
                    ActivityStack.getInstance().getCurrentActivity()?.apply {
                        doitMatchDetail(tag)
                    }
                }
            }
        }
    }

    private class VideoItemDecoration(private val homeData: HomeModule) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A 3-item list gets offsets of left 15dp at 0, left 10dp at 1, and left 10dp plus
            // right 15dp at 2. A single item only takes the first branch, so it gets no right
            // offset. Any other position, NO_POSITION included, takes the last branch.
            val adapterPosition = parent.getChildAdapterPosition(view)
            if (adapterPosition == 0) {
                outRect.left = DisplayUtils.convertDpToPx(15)
                outRect.right = 0
            } else if (adapterPosition == homeData.item.size - 1) {
                outRect.left = DisplayUtils.convertDpToPx(10)
                outRect.right = DisplayUtils.convertDpToPx(15)
            } else {
                outRect.left = DisplayUtils.convertDpToPx(10)
                outRect.right = 0
            }
        }
    }

    // Keeps horizontal drags inside the list and lets the parent take clearly vertical drags.
    private inner class HomeVideoTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new gesture reports false to the layer fragment and records where the
                    // touch started. It also stops the parent from intercepting until the drag
                    // direction is known.
                    ActivityStack.getInstance().getCurrentActivity()?.currentLayerFragment?.onStatusChanged(false)
                    startY = e.y
                    startX = e.x
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Reports true when the list cannot scroll further in one horizontal
                    // direction, meaning it sits at its start or end.
                    ActivityStack.getInstance().getCurrentActivity()?.currentLayerFragment?.onStatusChanged(
                        !rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1)
                    )
                    // The horizontal check runs first. A drag of 20dp across and 40dp down keeps
                    // the gesture in the list. A drag of 5dp across and 40dp down lets the parent
                    // intercept.
                    if (abs(e.x - startX) > DisplayUtils.convertDpToPx(15)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (abs(e.y - startY) > DisplayUtils.convertDpToPx(30)) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                else -> {
                    // Actions other than down and move report true to the layer fragment and block
                    // parent interception again.
                    ActivityStack.getInstance().getCurrentActivity()?.currentLayerFragment?.onStatusChanged(true)
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            // Returning false lets RecyclerView handle every event itself; this listener only
            // steers the parent and the fragment.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    }

    private inner class HomeVideoScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            homeData?.let { homeData ->
                homeData.scrollState?.savedState = recyclerView.layoutManager?.onSaveInstanceState()
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
