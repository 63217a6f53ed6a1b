/*
 * Binds a home module either as a horizontal banner list or as three fixed images, and sends
 * banner clicks to BannerTracker. In list mode, bind installs a spacing decoration, a new adapter
 * and a horizontal layout manager. It restores the scroll position stored in the module's
 * scrollState and re-registers the touch and scroll listeners. The scroll listener writes the
 * layout state back into that same HomeModule, so rebinding to a module returns the list to where
 * it was left. The touch listener works with the parent view and the current activity's layer
 * fragment so that horizontal drags stay inside the banner list.
 */
package home.banner

import ui.banner.BannerExpandAdapter
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.model.content.HomeModuleItem
import app.databinding.HomeModuleBannerExpandBinding
import app.device.util.DisplayUtils
import app.home4.HomeModule
import kotlin.math.abs
import banner2.BannerTracker
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val binding: HomeModuleBannerExpandBinding by viewBinding(HomeModuleBannerExpandBinding::class.java)
    private var bannerAdapter: BannerExpandAdapter? = null
    private var homeModule: HomeModule? = null
    /**
     * Coordinates of the last ACTION_DOWN, used on ACTION_MOVE to measure how far the finger has
     * travelled.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Kept as single instances so that the remove-then-add in resetTouchListener and
     * resetScrollListener never registers a listener twice on rebinding.
     */
    private val touchListener = BannerTouchListener()
    private val scrollListener = BannerScrollListener()

    fun bind(homeData: HomeModule) {
        binding.clickListener = this
        binding.item = homeData
        homeModule = homeData

        // Display type 3 shows the horizontally scrolling banner list, other types the three fixed images
        if (homeData.contentsDisplayType.code == 3) {
            setupRecyclerView(homeData)
            resetScrollListener()
            resetTouchListener()
        } else {
            bindBannerImages(homeData)
        }
        binding.executePendingBindings()
    }

    override fun onClick(v: View?) {
        val currentActivity = ActivityStack.getInstance().currentActivity
        // Clicks are ignored while the current activity has touch disabled. An accepted click then
        // starts the touch delay.
        if (currentActivity != null && !currentActivity.isTouchEnabled) {
            return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        v?.let {
            // The tag holds the HomeModuleItem set by bindBannerImages, or by the adapter in list
            // mode. A null tag, or any other type, makes the click do nothing.
            val bannerData = it.tag
            if (bannerData is HomeModuleItem) {
                BannerTracker.doBannerAction(bannerData, bannerData.bannerSubject, "내부배너", "홈모듈")
            }
        }
    }

    private fun bindBannerImages(homeData: HomeModule) {
        // Item 1 goes to thirdImage and item 2 to secondImage. A missing item clears that view's
        // image and tag, and onClick reads the tag.
        homeData.item.getOrNull(0).let {
            binding.firstImage.tag = it
            if (it == null) binding.firstImage.setImageDrawable(null)
            else ViewUtils.loadImageFromCdn(binding.firstImage, it.imageUrl, -1, null)
        }

        homeData.item.getOrNull(1).let {
            binding.thirdImage.tag = it
            if (it == null) binding.thirdImage.setImageDrawable(null)
            else ViewUtils.loadImageFromCdn(binding.thirdImage, it.imageUrl, -1, null)
        }

        homeData.item.getOrNull(2).let {
            binding.secondImage.tag = it
            if (it == null) binding.secondImage.setImageDrawable(null)
            else ViewUtils.loadImageFromCdn(binding.secondImage, it.imageUrl, -1, null)
        }
    }

    private fun setupRecyclerView(homeData: HomeModule) {
        // Each bind builds a fresh adapter, so no list from a previous module is carried over.
        bannerAdapter = null
        // Every bind adds a new decoration, so old ones are removed first. Without this the
        // offsets would add up on each rebind.
        while (binding.bannerList.itemDecorationCount > 0) {
            binding.bannerList.removeItemDecorationAt(0)
        }
        binding.bannerList.addItemDecoration(ItemSpacingDecoration(homeData))
        binding.bannerList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        bannerAdapter = BannerExpandAdapter(itemView.context, this@HomeBannerViewHolder).apply {
            submitList(homeData.item.toMutableList())
        }
        binding.bannerList.adapter = bannerAdapter
        // The position is restored only if the scroll listener saved one for this module.
        homeData.scrollState.savedState?.let {
            binding.bannerList.layoutManager?.onRestoreInstanceState(it)
        }
    }

    private fun resetTouchListener() {
        binding.bannerList.removeOnItemTouchListener(touchListener)
        binding.bannerList.addOnItemTouchListener(touchListener)
    }

    private fun resetScrollListener() {
        binding.bannerList.removeOnScrollListener(scrollListener)
        binding.bannerList.addOnScrollListener(scrollListener)
    }

    private class ItemSpacingDecoration(private val homeData: HomeModule) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)

            // Example with 4 items: position 0 gets 15dp left and 5dp right, position 3 gets 5dp
            // and 15dp, and positions 1 and 2 get 5dp on both sides. A single item matches the
            // first branch. NO_POSITION (-1) falls to the last branch.
            when (position) {
                0 -> {
                    outRect.left = DisplayUtils.convertDpToPx(15)
                    outRect.right = DisplayUtils.convertDpToPx(5)
                }
                homeData.item.size - 1 -> {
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

    private inner class BannerTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    ActivityStack.getInstance().currentActivity?.let {
                        it.currentLayerFragment?.onStatusChanged(false)
                    }
                    touchDownY = e.y
                    touchDownX = e.x
                    // The list claims the gesture from its start so the parent cannot take it
                    // before the direction is known.
                    rv.getParent().requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    ActivityStack.getInstance().currentActivity?.let { activity ->
                        if (rv.canScrollHorizontally(1) && rv.canScrollHorizontally(-1)) {
                            activity.currentLayerFragment?.onStatusChanged(false)
                        } else {
                            activity.currentLayerFragment?.onStatusChanged(true)
                        }
                    }
                    // Example: a 20dp sideways move keeps the parent out. A 10dp sideways and 40dp
                    // vertical move lets the parent intercept, so the page can scroll vertically.
                    if (abs(e.x - touchDownX) > DisplayUtils.convertDpToPx(15)) {
                        rv.getParent().requestDisallowInterceptTouchEvent(true)
                    } else if (abs(e.y - touchDownY) > DisplayUtils.convertDpToPx(30)) {
                        rv.getParent().requestDisallowInterceptTouchEvent(false)
                    }
                }
                else -> {
                    // Covers ACTION_UP, ACTION_CANCEL and every other action, which resets the
                    // fragment status to true.
                    ActivityStack.getInstance().currentActivity?.let {
                        it.currentLayerFragment?.onStatusChanged(true)
                    }
                    rv.getParent().requestDisallowInterceptTouchEvent(true)
                }
            }
            // Returning false leaves the RecyclerView to handle the scroll itself. This listener
            // only observes the events.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // Empty implementation
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Empty implementation
        }
    }

    private inner class BannerScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The state is saved on every scroll callback, so the stored position is always the
            // latest one.
            homeModule?.scrollState?.savedState = recyclerView.layoutManager?.onSaveInstanceState()
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
