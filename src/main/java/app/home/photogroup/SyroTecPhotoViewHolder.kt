/*
 * Shows one home module as a horizontal, snapping list of groups above a photo grid, and the grid
 * always shows the photos of the selected group. The selected group is the index in
 * homeData.scrollState. A tap on a group name changes it, and bind restores it when the holder is
 * reused. The list's layout state is also saved into homeData.scrollState, on every scroll, so a
 * recycled holder reopens where the user left it. bind must run before clicks do anything, because
 * onClick needs homeData. Taps on grid photos or the view-all button open screens through
 * doitScreenAction with a JSON payload.
 */
package app.home.photogroup

import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.apiutil.ApiUtil
import app.ActivityStack
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import app.contents.ItemListResponse
import app.contents.ListItem
import app.databinding.HomeModuleSyroTecPhotoBinding
import ads.holder.BaseAdViewHolder
import app.home4.HomeModule
import contents.ContentsItem
import kotlin.math.abs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.model.content.HomeModuleItem
import org.json.JSONObject
import app.paging.PageParams
import app.res.ViewIds
import ui.home.module.HomeModuleAdapter
import app.device.util.DisplayUtils

/**
 * The holder itself is the click listener for the root, title layout and header bindings, and
 * onClick sorts the events by view id.
 */
class SyroTecPhotoViewHolder(itemView : View) : BaseAdViewHolder(itemView), View.OnClickListener {

    private val binding : HomeModuleSyroTecPhotoBinding by viewBinding(HomeModuleSyroTecPhotoBinding::class.java)

    /**
     * It is lazy, so one snap helper is created per holder and attached to the list again on each
     * bind.
     */
    private val snapHelper: GravitySnapHelper by lazy { createSnapHelper() }
    /**
     * The listener instances are fields, so the remove-then-add in attachScrollListener and
     * attachTouchListener removes this same object and a rebind never registers it twice.
     */
    private val scrollListener = PhotoScrollListener()
    /**
     * ACTION_DOWN records these start coordinates, and PhotoTouchListener measures each
     * ACTION_MOVE against them.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f
    private val touchListener = PhotoTouchListener()

    /**
     * This value is copied into every screen-action payload that onClick builds.
     */
    private var welriTiaValue = ""

    private var homeData: HomeModule? = null
    private var adapter: HomeModuleAdapter? = null

    init {
        binding.clickListener = this

        binding.titleLayout.clickListener = this

        binding.header.clickListener = this

        binding.titleLayout.tileModel = PageParams()

        homeData = null

        adapter = null
    }

    /**
     * A position of -1 means unknown or not found, for example from indexOf, and such a call or a
     * repeated position is ignored. If group 0 is selected and group 2 is tapped, the index
     * becomes 2, rows 0 and 2 are redrawn so the highlight moves, the grid is rebuilt from group 2
     * and the list snaps to it.
     */
    private fun onPositionChanged(prevPosition: Int, newPosition: Int) {
        if (prevPosition == -1 || newPosition == -1 || prevPosition == newPosition) {
            return
        }

        homeData?.scrollState?.index = newPosition
        adapter?.notifyItemChanged(prevPosition)
        adapter?.notifyItemChanged(newPosition)

        homeData?.let { bindContents(it) }

        snapHelper.scrollToPosition(newPosition)
    }

    /**
     * Only title, image, link and seq are copied here; the caller sets groupSeq.
     */
    private fun toContentItem(homeItemListData : ContentsItem): ListItem {
        val item = ListItem()
        item.detail.title = homeItemListData.title
        item.detail.imageUrl = homeItemListData.imageUrl
        item.detail.linkUrl = homeItemListData.linkUrl
        item.detail.seq = homeItemListData.seq
        return item
    }

    private fun createSnapHelper(): GravitySnapHelper = GravitySnapHelper(Gravity.CENTER).apply {
        setScrollMsPerInch(30f)
    }

    /**
     * Each bind adds a new PhotoItemDecoration, so the old ones are cleared first, or their
     * offsets would stack up on a rebind.
     */
    private fun applyItemDecoration(homeData : HomeModule) {
        while (binding.homeModuleSyroTecPhotoGroupList.itemDecorationCount > 0) {
            binding.homeModuleSyroTecPhotoGroupList.removeItemDecorationAt(0)
        }

        binding.homeModuleSyroTecPhotoGroupList.addItemDecoration(PhotoItemDecoration(homeData))
    }

    private fun bindGroupList(homeData : HomeModule) {
        // An index of -1 means nothing is selected yet, so the first group is chosen and
        // bindContents has a group to read.
        if (homeData.scrollState.index == -1) homeData.scrollState.index = 0

        binding.homeModuleSyroTecPhotoGroupList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        // A new adapter is made on every bind with this holder as its listener, so clicks on group
        // name rows come to onClick.
        adapter = HomeModuleAdapter(itemView.context, homeData, this)

        binding.homeModuleSyroTecPhotoGroupList.adapter = adapter
        snapHelper.attachToRecyclerView(binding.homeModuleSyroTecPhotoGroupList)

        // Restore the saved scroll state; without one (or without a layout manager) snap to the selected index
        homeData.let {
            // PhotoScrollListener writes savedState on every scroll, so this restores the exact
            // scroll offset. The list snaps to the selected index only when no saved state exists.
            val savedStateOpt = homeData.scrollState.savedState
            savedStateOpt?.let {parcelable ->
                binding.homeModuleSyroTecPhotoGroupList.layoutManager?.onRestoreInstanceState(parcelable)
            } ?: snapHelper.scrollToPosition(it.scrollState.index)
        }

        ApiUtil.getInstance().attachRecyclerView(binding.homeModuleSyroTecPhotoGroupList)

        attachScrollListener()
        applyItemDecoration(homeData)
        attachTouchListener()
        bindContents(homeData)
    }
    private fun attachTouchListener() {
        binding.homeModuleSyroTecPhotoGroupList.removeOnItemTouchListener(touchListener)
        binding.homeModuleSyroTecPhotoGroupList.addOnItemTouchListener(touchListener)
    }

    private fun attachScrollListener() {
        binding.homeModuleSyroTecPhotoGroupList.removeOnScrollListener(scrollListener)
        binding.homeModuleSyroTecPhotoGroupList.addOnScrollListener(scrollListener)
    }

    /**
     * The grid model is built from the selected group's groupItemList, and each item is tagged
     * with that group's seq. If the index is out of range, the previous grid model stays in place.
     * executePendingBindings applies the change at once rather than on the next frame.
     */
    private fun bindContents(homeData : HomeModule) {
        homeData.item.getOrNull(homeData.scrollState.index)?.let {
            val homeItemListData = ItemListResponse()
            it.groupItemList.forEach { item ->
                homeItemListData.itemList.add(toContentItem(item).apply {
                    this.groupSeq = it.seq
                })
            }
            binding.titleLayout.gridModel = homeItemListData
        }

        binding.titleLayout.hasBadge = false
        binding.titleLayout.selected = true
        binding.titleLayout.executePendingBindings()
    }

    fun bind(homeData : HomeModule, welriTiaValue: String) {
        this.welriTiaValue = welriTiaValue
        this.homeData = homeData
        binding.viewModel = homeData
        bindGroupList(homeData)
        binding.executePendingBindings()
    }

    /**
     * Nothing happens while the current activity has touch turned off. Otherwise a touch delay
     * starts before the tap is handled.
     */
    override fun onClick(v: View?) {
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null && !currentActivity.isTouchEnabled)
            return

        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        v?.let { view ->
            when(view.id) {
                ViewIds.photo_top_grid_image_6,
                ViewIds.photo_top_grid_image_5,
                ViewIds.photo_top_grid_image_4,
                ViewIds.photo_top_grid_image_3,
                ViewIds.photo_top_grid_image_2,
                ViewIds.photo_top_grid_layout_1 -> {
                    // The tag must be a ListItem and homeData must be bound; if not, the tap is
                    // ignored.
                    view.tag?.let { tag ->
                        val items = homeData ?: return
                        val listItem = (tag as? ListItem) ?: return
                        ActivityStack.getInstance().currentActivity?.doitScreenAction("evleza", "evleza_evleza", false, recvData = JSONObject().apply {
                            put("targetSeq", listItem.detail.seq)
                            put("groupSeq", listItem.groupSeq)
                            put("welriTiaValue", welriTiaValue)
                            put("moduleSeq", items.seq)
                            // This is the number of groups in the module, not the number of
                            // photos.
                            put("contents_group_popup_visible_count", items.item.size)
                        }.toString())
                    }
                }
                ViewIds.contents_group_name_item_root -> {
                    view.tag?.let { tag ->
                        val itemData = (tag as? HomeModuleItem) ?: return
                        // If the tagged item is not in the module, indexOf gives -1 and
                        // onPositionChanged does nothing.
                        onPositionChanged(homeData?.scrollState?.index ?: -1, homeData?.item?.indexOf(itemData)?:-1)
                    }
                }
                ViewIds.btn_viewall_layout -> {
                    // return@let leaves only the let block, which ends the click handling the same
                    // way a return would.
                    val homeModelData = homeData ?: return@let
                    val homeGroupItem = homeModelData.item.getOrNull(homeModelData.scrollState.index) ?: return
                    ActivityStack.getInstance().currentActivity?.doitScreenAction("syrotec", "syrotec_syrotec", false, recvData = JSONObject().apply {
                        put("groupSeq", homeGroupItem.seq)
                        homeData?.let {
                            put("contents_group_popup_visible_count", it.item.size)
                            put("moduleSeq", it.seq)
                        }
                        put("welriTiaValue", welriTiaValue)
                    }.toString())
                }
            }
        }
    }

    /**
     * The first item gets 15dp on the left and 3dp on the right, the last item gets 3dp and 15dp,
     * and every other item gets 3dp on each side. With a single item, position 0 matches the first
     * branch, so it gets 15dp left and 3dp right.
     */
    class PhotoItemDecoration(private val homeData: HomeModule) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.left = DisplayUtils.convertDpToPx(15)
                    outRect.right = DisplayUtils.convertDpToPx(3)
                }
                homeData.item.size - 1 -> {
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

    inner class PhotoScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The state is saved on every scroll step, not only when scrolling stops, so it is
            // current whenever the holder is recycled.
            homeData?.scrollState?.savedState = recyclerView.layoutManager?.onSaveInstanceState()
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    // Keeps horizontal drags inside the list and hands clearly vertical drags back to the parent
    inner class PhotoTouchListener : RecyclerView.OnItemTouchListener {
        /**
         * ACTION_DOWN claims the gesture for the list. A move of more than 15dp sideways keeps it;
         * otherwise a move of more than 30dp up or down hands it back to the parent. The
         * horizontal test comes first, so a diagonal drag past both limits stays with the list.
         * Returning false lets the RecyclerView still scroll by itself.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(false)
                    touchStartY = e.y
                    touchStartX = e.x
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // The argument is true when the list can no longer scroll right or can no
                    // longer scroll left, that is, when it sits at either end.
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(!rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1))
                    if (abs(e.x - touchStartX) > DisplayUtils.convertDpToPx(15)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (abs(e.y - touchStartY) > DisplayUtils.convertDpToPx(30)) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                else -> {
                    // Up, cancel and any other action report true and claim the gesture again for
                    // the list.
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(true)
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            return false
        }

        /**
         * Nothing is needed here, because onInterceptTouchEvent never returns true and so this is
         * never called with a gesture to handle.
         */
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }

    }
}
