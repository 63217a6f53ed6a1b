/*
 * Shows a horizontal, snapping list of groups with up to four thumbnails below it for the group at
 * the selected index. bind stores the module and calls bindHomeData, which sets up the list,
 * restores its scroll position and fills the thumbnails through refreshThumbnails. The selected
 * index lives in homeModule.scrollState.index and survives rebinds, together with the layout state
 * saved on each scroll. Clicks are routed by view id: a thumbnail opens content detail, a group
 * name changes the selection, and the footer opens a screen action for the selected group.
 */
package home.syrotec

import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.HomeModuleSyrotecVideoBinding
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.model.detail.ContentTypeHolder
import app.res.DrawableRes
import app.res.ViewIds
import app.ui.util.ViewUtils
import ads.holder.BaseAdViewHolder
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.gson.Gson
import home.helper.HomeModuleHelper
import app.device.util.DisplayUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import org.json.JSONObject
import contents.ContentsItem
import ui.home.module.HomeModuleAdapter

/**
 * Serves as the click listener for the root, the four thumbnail bindings and the footer, and is
 * handed to HomeModuleAdapter so the list rows report clicks here too.
 */
class HomeSyroTecVideoViewHolder (itemView: View) : BaseAdViewHolder(itemView), View.OnClickListener{

    private val binding by viewBinding(HomeModuleSyrotecVideoBinding::class.java)

    /**
     * Created once per holder and reattached on every bind; it centres the snapped group and
     * scrolls at 30 ms per inch.
     */
    private val snapHelper by lazy {
        createSnapHelper()
    }

    /**
     * Empty until bind; it is only forwarded unchanged in the view-all payload.
     */
    private var welriTiaValue : String = ""

    /**
     * Null until bind, so every handler reaches it through safe calls and does nothing before the
     * first bind.
     */
    private var homeModule: HomeModule? = null

    private var adapter: HomeModuleAdapter? = null

    init {
        binding.clickListener = this
        binding.thumbnailSecond.clickListener = this
        binding.thumbnailFourth.clickListener = this
        binding.thumbnailThird.clickListener = this
        binding.thumbnailFirst.clickListener = this
        binding.footer.clickListener = this
    }

    /**
     * Ignores -1 (a group that was not found or no selection) and unchanged positions. For
     * example, prev 0 and new 2 set the index to 2, redraw rows 0 and 2, rebuild the thumbnails
     * from group 2 and centre row 2.
     */
    private fun changeSelectedPosition(prevPosition: Int, newPosition: Int){


        if(prevPosition != -1 && newPosition != -1 && prevPosition != newPosition) {
            // Stored before the refresh because refreshThumbnails reads the group from this index.
            homeModule?.scrollState?.index = newPosition

            adapter?.notifyItemChanged(prevPosition)
            adapter?.notifyItemChanged(newPosition)

            refreshThumbnails()

            snapHelper.scrollToPosition(newPosition)

        }
    }


    private fun refreshThumbnails() {

        // The four models are cleared first, so a group with fewer than four items leaves no model
        // from the previously selected group in the empty slots.
        binding.bannerModel = null
        binding.subModel = null
        binding.thumbModel = null
        binding.contentModel = null

        // Items past the fourth match no branch of the when and are not shown.
        homeModule?.let { homeData ->
            homeData.item.get(homeData.scrollState.index).groupItemList.forEachIndexed { index, contentsItem ->

                val item = toHomeItemData(contentsItem)
                // The slot follows the item's position in the list, so a duplicate item fills its
                // own slot.
                when (index) {
                    // Slots map as 0 to thumbnailSecond, 1 to thumbnailFourth, 2 to thumbnailThird
                    // and 3 to thumbnailFirst; a three-item group leaves contentModel null.
                    0 -> {
                        binding.bannerModel = item

                        binding.thumbnailSecond.item = item
                        // A null item, for example from a failed conversion, passes an empty path,
                        // and the loading drawable is used as the placeholder.
                        ViewUtils.loadImageFromCdn(binding.thumbnailSecond.thumbnail,
                            item?.thumbnailImgPath ?: "",
                            DrawableRes.thumbnail_loading_162_97, null)

                        // Flushes the nested binding now rather than on the next frame, so item
                        // and image stay in step.
                        binding.thumbnailSecond.executePendingBindings()
                    }
                    1 -> {
                        binding.subModel = item

                        binding.thumbnailFourth.item = item
                        ViewUtils.loadImageFromCdn(binding.thumbnailFourth.thumbnail,
                            item?.thumbnailImgPath ?: "",
                            DrawableRes.thumbnail_loading_162_97, null)

                        binding.thumbnailFourth.executePendingBindings()
                    }
                    2 -> {
                        binding.thumbModel = item

                        binding.thumbnailThird.item = item
                        ViewUtils.loadImageFromCdn(binding.thumbnailThird.thumbnail,
                            item?.thumbnailImgPath ?: "",
                            DrawableRes.thumbnail_loading_162_97, null)

                        binding.thumbnailThird.executePendingBindings()
                    }
                    3 -> {
                        binding.contentModel = item

                        binding.thumbnailFirst.item = item
                        ViewUtils.loadImageFromCdn(binding.thumbnailFirst.thumbnail,
                            item?.thumbnailImgPath ?: "",
                            DrawableRes.thumbnail_loading_162_97, null)

                        binding.thumbnailFirst.executePendingBindings()
                    }
                }
            }
        }

        // Flushes the outer binding so the four models apply at once.
        binding.executePendingBindings()
    }

    /**
     * Converts by serialising the item to JSON with Gson and parsing that JSON as HomeModuleItem,
     * so fields carry over where their JSON names match; any exception returns null.
     */
    private fun toHomeItemData(homeItemListData: ContentsItem ):HomeModuleItem? {
        return try {
            Gson().fromJson(Gson().toJson(homeItemListData), HomeModuleItem::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Opens detail only when a current activity exists, passing seq plus the content and VOD
     * types; the title colour helper runs either way.
     */
    private fun openContentDetail(textView: TextView, homeItemData: HomeModuleItem) {

        ActivityStack.getInstance().currentActivity?.let {
            val contentTypeHolder = ContentTypeHolder()
            contentTypeHolder.contentsType = homeItemData.contentsType
            contentTypeHolder.vodType = homeItemData.vodType

            it.doitContentDetail(homeItemData.seq, contentTypeHolder)
        }

        HomeModuleHelper.homemodulechecknewstextcolor(textView, homeItemData)
    }

    private fun createSnapHelper(): GravitySnapHelper {
        return GravitySnapHelper(Gravity.CENTER).apply {
            setScrollMsPerInch(30f)
        }
    }

    /**
     * Existing decorations are removed first, because bind runs again when the holder is recycled
     * and each added decoration would stack its offsets.
     */
    private fun addItemDecoration(homeData: HomeModule) {

        while (binding.homeModuleSyroTecVideoGroupList.itemDecorationCount > 0) {
            binding.homeModuleSyroTecVideoGroupList.removeItemDecorationAt(0)
        }

        binding.homeModuleSyroTecVideoGroupList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // The first item gets 15 dp on the left, the last gets 15 dp on the right and all
                // others get 3 dp on each side, giving 6 dp between items; a single item takes
                // only the first branch.
                if (position == 0) {
                    outRect.left = DisplayUtils.convertDpToPx(15)
                    outRect.right = DisplayUtils.convertDpToPx(3)
                } else if (position == homeData.item.size - 1) {
                    outRect.left = DisplayUtils.convertDpToPx(3)
                    outRect.right = DisplayUtils.convertDpToPx(15)
                } else {
                    outRect.left = DisplayUtils.convertDpToPx(3)
                    outRect.right = DisplayUtils.convertDpToPx(3)
                }
            }
        })
    }

    private fun bindHomeData(homeData: HomeModule) {
        // -1 means nothing is selected; it becomes 0 so the first group is selected and
        // refreshThumbnails has a valid index.
        if(homeData.scrollState.index == -1)
            homeData.scrollState.index = 0

        // A fresh layout manager and adapter are created on every bind, so the adapter always
        // holds the current module.
        binding.homeModuleSyroTecVideoGroupList.setLayoutManager(LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false))

        adapter = HomeModuleAdapter(itemView.context, homeData, this)
        binding.homeModuleSyroTecVideoGroupList.adapter = adapter

        snapHelper.attachToRecyclerView(binding.homeModuleSyroTecVideoGroupList)

        // Restore the saved scroll position; without a layout manager, snap to the selected index instead
        val scrollState = homeData.scrollState.savedState
        if (scrollState != null) {
            binding.homeModuleSyroTecVideoGroupList.layoutManager?.onRestoreInstanceState(scrollState)
                ?: snapHelper.scrollToPosition(homeData.scrollState.index)
        } else {
            snapHelper.scrollToPosition(homeData.scrollState.index)
        }

        ApiUtil.getInstance().disableItemAnimator(binding.homeModuleSyroTecVideoGroupList)

        addItemDecoration(homeData)
        // Each listener is removed before it is added, so repeated binds keep exactly one
        // registration of these per-holder objects.
        addTouchListeners()
        addScrollListener()
        refreshThumbnails()

    }

    /**
     * Recorded on ACTION_DOWN and read on ACTION_MOVE to measure how far the drag has gone.
     */
    private var touchStartX : Float = 0f
    private var touchStartY : Float = 0f

    private fun addTouchListeners() {
        binding.homeModuleSyroTecVideoGroupList.removeOnItemTouchListener(touchListener)
        binding.homeModuleSyroTecVideoGroupList.addOnItemTouchListener(touchListener)
    }

    private fun addScrollListener() {
        binding.homeModuleSyroTecVideoGroupList.removeOnScrollListener(scrollListener)
        binding.homeModuleSyroTecVideoGroupList.addOnScrollListener(scrollListener)
    }

    /**
     * The public entry point; it must run before clicks or touch status reports do anything with
     * the module.
     */
    fun bind(homeData: HomeModule, welriTiaValue: String) {
        this.welriTiaValue = welriTiaValue

        homeModule = homeData

        binding.viewModel = homeModule

        bindHomeData(homeData)
    }

    /**
     * Saves the layout state on every scroll, which bindHomeData restores on the next bind of the
     * same module.
     */
    private val scrollListener = object :RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            homeModule?.scrollState?.savedState = recyclerView.layoutManager?.onSaveInstanceState()
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    // Keeps horizontal drags inside the list and hands clearly vertical drags back to the parent
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // At the start of a touch, the fragment is told false and the parent is
                    // stopped from intercepting.
                    ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.onStatusChanged( false)

                    touchStartX = e.x
                    touchStartY = e.y

                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Reports true while the list cannot scroll further in one direction, that is,
                    // at either end.
                    ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.onStatusChanged( !rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1))

                    // The horizontal test runs first, so a drag of more than 15 dp sideways keeps
                    // the gesture even if it also moved far vertically. A drag of 10 dp sideways
                    // and 40 dp down lets the parent intercept.
                    if (Math.abs(e.x - touchStartX) > DisplayUtils.convertDpToPx(15)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (Math.abs(e.y - touchStartY) > DisplayUtils.convertDpToPx(30)) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                else -> {
                    // On up, cancel and any other action, the fragment is told true and the parent
                    // stays blocked.
                    ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.onStatusChanged( true)
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            // Returning false means the list still handles every event; this listener only watches
            // them.
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) { }
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while the activity has touch disabled; otherwise startTouchDelay runs
        // before any handling.
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled == false) return
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        if (v != null) {
            when (v.id) {
                // The item comes from the clicked view's tag; a tag that is not a HomeModuleItem
                // does nothing.
                ViewIds.home_module_contents_group_video_item_one -> {
                    (v.tag as? HomeModuleItem)?.let { item -> openContentDetail(binding.thumbnailSecond.titleText, item)}
                }
                ViewIds.home_module_contents_group_video_item_two -> {
                    (v.tag as? HomeModuleItem)?.let { item -> openContentDetail(binding.thumbnailFourth.titleText, item)}
                }
                ViewIds.home_module_contents_group_video_item_three -> {
                    (v.tag as? HomeModuleItem)?.let { item -> openContentDetail(binding.thumbnailThird.titleText, item)}
                }
                ViewIds.home_module_contents_group_video_item_four -> {
                    (v.tag as? HomeModuleItem)?.let { item -> openContentDetail(binding.thumbnailFirst.titleText, item)}
                }
                // A group-name click finds the group's position with indexOf; a group not in the
                // list gives -1, which changeSelectedPosition ignores.
                ViewIds.contents_group_name_item_root -> {
                    (v.tag as? HomeModuleItem)?.let {
                        val oldIdx = homeModule?.scrollState?.index ?: -1
                        val newIdx = homeModule?.item?.indexOf(it) ?: -1
                        changeSelectedPosition(oldIdx, newIdx)
                    }
                }
                // getOrNull makes an out-of-range index do nothing. Otherwise the payload carries
                // the selected group's seq, the group count, welriTiaValue and the module seq, and
                // is sent as a JSON string.
                ViewIds.btn_viewall_layout -> {
                    homeModule?.let {module  ->
                        module.item.getOrNull(module.scrollState.index)?.let { cItem ->
                            ActivityStack.getInstance().currentActivity?.let {

                                val attr = JSONObject()
                                attr.put("groupSeq", cItem.seq)
                                this.homeModule?.let { current -> attr.put("contents_group_popup_visible_count", current.item.size) }
                                attr.put("welriTiaValue", welriTiaValue)
                                attr.put("moduleSeq", module.seq)
                                it.doitScreenAction("syrotec", "syrotec_syrotec", false, recvData = attr.toString())
                            }
                        }
                    }
                }
            }
        }
    }

}
