/*
 * Drives a home-feed card that shows up to five HomeModuleItem entries in one of two ways: a
 * vertical, touch-disabled ViewPager2 that pages itself every two seconds, or an expanded
 * RecyclerView list. bind copies the module's items, rebuilds both adapters, applies the saved
 * fold state and starts the scroll loop. The module's scrollState is shared state that holds both
 * the fold flag and the page index to resume from. Each scroll step fake-drags the pager through a
 * ValueAnimator, and PagerAnimatorListener opens and closes that drag. Clicks toggle the fold
 * state, and a list row also starts a search for its tag text.
 */
package ui.home.sporkihot

import ads.holder.BaseAdViewHolder
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ActivityStack
import app.lannetro.LanneTroAdapter
import app.databinding.HomeHotLayoutBinding as HomeGartevexHotLayoutBinding
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.res.ViewIds
import app.device.util.DisplayUtils
import home.hotpager.HotPagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import org.json.JSONObject

class HomeGartevexHotHolder(itemView: View) : BaseAdViewHolder(itemView), View.OnClickListener {

    private val itemContext: Context by lazy { itemView.context }
    /**
     * Auto-scroll coroutine; null when no loop is running.
     */
    private var job : Job? = null

    private var homeModule: HomeModule? = null

    private val bindingDelegate = viewBinding(HomeGartevexHotLayoutBinding::class.java)
    private val binding by bindingDelegate
    /**
     * Working copy of the module's items, capped at five in bind and shared by both adapters'
     * copies.
     */
    private val items = arrayListOf<HomeModuleItem>()

    override fun bindAd() {
        cancelJob()
    }

    override fun releaseAd() {
        startAutoScroll()
    }

    fun bind(module: HomeModule) {
        this.homeModule = module

        cancelJob()
        items.clear()
        items.addAll(module.item)
        // ArrayList.removeIf evaluates every predicate before removing anything, so indexOf sees
        // the unmodified list and only the first five positions survive.
        items.removeIf { items.indexOf(it) >= 5 }

        binding.setClickListener( this )
        setupPagerAdapter()
        setupRecyclerView()

        // Duration 0 applies the saved state instantly on rebind, where a user toggle animates
        // over 100 ms.
        setFoldStatus(module.scrollState.isEnabled, 0)
        startAutoScroll()
    }


    fun cancelJob() {
        job?.cancel()
        job = null
    }

    private fun setFoldStatus( foldStatus:Boolean, duration:Long ) {
        if ( foldStatus ) {
            // 닫힌 상태
            binding.logo.animate().setDuration(duration).rotation( 0f ).start()
            binding.viewPager.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.label.visibility = View.GONE
        }else {
            // 열린 상태
            binding.logo.animate().setDuration(duration).rotation( 180f ).start()
            // INVISIBLE rather than GONE keeps the pager's space in the layout while the list is
            // shown.
            binding.viewPager.visibility = View.INVISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.label.visibility = View.VISIBLE
        }
    }

    private fun startAutoScroll() {
        cancelJob()
        // Ends any fake drag still in progress so the jump below is not mixed with a half-finished
        // animation.
        binding.viewPager.endFakeDrag()

        try {
            // Resumes from the page stored by the loop and falls back to page 0 if setting it
            // throws.
            binding.viewPager.setCurrentItem( this.homeModule?.scrollState?.index ?: 0, false )
        }catch (e: Exception) {
            binding.viewPager.setCurrentItem( 0, false )
        }

        job = CoroutineScope(Dispatchers.Main)
            .launch {
                // bindingAdapterPosition becomes -1 (NO_POSITION) once the holder is unbound,
                // which ends the loop even if cancelJob is never called.
                while (isActive && bindingAdapterPosition >= 0) {
                    delay(2000)
                    try {
                        if ((items.size > 1) && (!binding.viewPager.isFakeDragging)) {
                            homeModule?.run {
                                // Stores the next page wrapped to the item count for the next
                                // restart; with 5 items on page 4 it stores 0.
                                scrollState.index = (binding.viewPager.currentItem + 1) % items.size
                            }
                            setCurrentItemWithDuration(binding.viewPager,
                                binding.viewPager.currentItem + 1,
                                500)
                        }
                    } catch (e: Exception) {
                        continue
                    }
                }
            }
    }


    private fun setupRecyclerView() {
        // Holders are rebound, so old decorations are cleared first; otherwise each bind would
        // stack another set of offsets.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first matching branch wins, so with one item, position 0 gets the first-row
                // offsets (top 0, bottom 3 dp) rather than the 24 dp bottom.
                when ( parent.getChildAdapterPosition(view) ) {
                    0 -> {
                        outRect.top = 0
                        outRect.bottom = DisplayUtils.convertDpToPx(3)
                    }
                    items.size - 1 -> {
                        outRect.top = DisplayUtils.convertDpToPx(3)
                        outRect.bottom = DisplayUtils.convertDpToPx(24)
                    }
                    else -> {
                        outRect.top = DisplayUtils.convertDpToPx(3)
                        outRect.bottom = DisplayUtils.convertDpToPx(3)
                    }
                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(itemContext)

        val adapter = LanneTroAdapter(itemContext, this)
        adapter.submitList( items.toMutableList() )
        binding.recyclerView.adapter = adapter
    }

    private fun setupPagerAdapter() {
        // Paging happens only through the coroutine's fake drags.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL

        // Clearing the adapter first makes the pager drop pages from the previous bind; the new
        // adapter gets its own copy of items.
        binding.viewPager.adapter = null
        binding.viewPager.adapter =
            HotPagerAdapter(itemContext, ArrayList<HomeModuleItem>().apply { this.addAll(items) })
    }

    private fun setCurrentItemWithDuration(
        pager: ViewPager2,
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    ) {
        // Distance is one page extent times the page delta; at a height of 120 px, moving one page
        // forward gives 120.
        val pxToDrag: Int = pager.run {
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) width
            else height
        } * ( item - pager.currentItem )

        var previousValue = 0
        ValueAnimator.ofInt(0, pxToDrag)
            .apply {
                addUpdateListener { valueAnimator ->
                    val currentValue = valueAnimator.animatedValue as Int
                    // The animator reports cumulative values, so only the step since the last
                    // frame is dragged. Values 0, 30, 75 drag -30 and then -45, and a negative
                    // drag moves toward later pages.
                    val currentPxToDrag = (currentValue - previousValue).toFloat()
                    pager.fakeDragBy(-currentPxToDrag)
                    previousValue = currentValue
                }
                addListener(PagerAnimatorListener(pager))
                setInterpolator(interpolator)
                setDuration(duration)
                start()
            }
    }

    private fun toggleFoldState() {
        homeModule?.run {
            scrollState.isEnabled = !scrollState.isEnabled
            setFoldStatus(scrollState.isEnabled, 100)
        }
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while the current activity has touch disabled; otherwise
        // startTouchDelay runs before the click is handled.
        ActivityStack.instance.currentActivity?.let {
            if ( !it.isTouchEnabled ) {
                return
            }
        }
        ActivityStack.instance.currentActivity?.startTouchDelay()

        when (v?.id) {
            ViewIds.home_gartevex_hot_extend_layout -> {
                toggleFoldState()
            }
            ViewIds.home_gartevex_hot_extend_item_root -> {
                v.tag?.run {
                    // The row's tag text becomes the keyword in a JSON object such as
                    // {"keyword":"x"}, which is passed to the "search" screen action.
                    this.toString().let { keyword ->
                        ActivityStack.instance.currentActivity?.run {
                            val customVars = JSONObject().apply {
                                put("keyword", keyword)
                            }
                            doitScreenAction("search", "search_search", false, false, customVars.toString())
                        }
                    }
                }
                // Runs even when the row has no tag, so tapping a row always flips the fold state.
                toggleFoldState()
            }
        }
    }

}
