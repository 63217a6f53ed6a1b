/*
 * Shows a home module as a block of four video cards and rotates which items fill them. The
 * rotation position lives in the module's scrollState.index, not in the holder, so it survives
 * recycling. bind turns the starting -1 into 0, keeps the module for the refresh button, and lets
 * bindThumbnails fill the cards and advance the index. onClick passes a touch gate on the current
 * activity, then routes the refresh button back into bindThumbnails and card taps into
 * openItemDetail.
 */
package app.ui.video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ActivityStack

import app.databinding.HomeModuleVideoTwoBinding

import app.home4.HomeModule

import app.model.content.HomeModuleItem
import app.model.detail.ContentTypeHolder

import app.res.DrawableRes
import app.res.ViewIds

import app.ui.util.ViewUtils

import home.helper.HomeModuleHelper.homemodulechecknewstextcolor

import by.kirich1409.viewbindingdelegate.viewBinding

class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val homeModuleVideoTwoBinding: HomeModuleVideoTwoBinding by viewBinding(HomeModuleVideoTwoBinding::class.java)

    /**
     * Holds the module last passed to bind, so refresh rotates that same module. It is null until
     * the first bind, and until then refresh does nothing.
     */
    private var currentData: HomeModule? = null


    /**
     * Navigation happens only if ActivityStack has a current activity, passing the item id with
     * its contentsType and vodType. The title view still goes to homemodulechecknewstextcolor even
     * when no activity is found.
     */
    private fun openItemDetail(textView: TextView, homeItemData: HomeModuleItem) {
        val activity = ActivityStack.getInstance().currentActivity
        activity?.doitContentDetail(homeItemData.id, ContentTypeHolder().apply {
            contentsType = homeItemData.contentsType
            vodType = homeItemData.vodType
        })
        homemodulechecknewstextcolor(textView, homeItemData)
    }


    /**
     * Fills the cards in the order teamTwo, teamFour, teamThree, teamOne, each from item[index %
     * size], and bumps index after each one. Each call therefore shows the next four items and
     * wraps around. For example, with 8 items and index 0, the cards get items 0 to 3 and index
     * becomes 4. The next call shows items 4 to 7 and leaves index at 8, which wraps back to item
     * 0.
     */
    private fun bindThumbnails(homeData: HomeModule) {
        var homeModuleItem = homeData.item.getOrNull(homeData.scrollState.index % homeData.item.size)
        if (homeModuleItem != null) {
            homeModuleVideoTwoBinding.teamTwo = homeModuleItem
            homeModuleVideoTwoBinding.teamTwoView.item = homeModuleItem

            ViewUtils.loadImageFromCdn(homeModuleVideoTwoBinding.teamTwoView.thumbnail, homeModuleItem.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)

            homeData.scrollState.index++
        }
        homeModuleItem = homeData.item.getOrNull(homeData.scrollState.index % homeData.item.size)
        if (homeModuleItem != null) {
            homeModuleVideoTwoBinding.teamFour = homeModuleItem
            homeModuleVideoTwoBinding.teamFourView.item = homeModuleItem

            ViewUtils.loadImageFromCdn(homeModuleVideoTwoBinding.teamFourView.thumbnail, homeModuleItem.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)

            homeData.scrollState.index++
        }
        homeModuleItem = homeData.item.getOrNull(homeData.scrollState.index % homeData.item.size)
        if (homeModuleItem != null) {
            homeModuleVideoTwoBinding.teamThree = homeModuleItem
            homeModuleVideoTwoBinding.teamThreeView.item = homeModuleItem

            ViewUtils.loadImageFromCdn(homeModuleVideoTwoBinding.teamThreeView.thumbnail, homeModuleItem.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)

            homeData.scrollState.index++
        }
        homeModuleItem = homeData.item.getOrNull(homeData.scrollState.index % homeData.item.size)
        if (homeModuleItem != null) {
            homeModuleVideoTwoBinding.teamOne = homeModuleItem
            homeModuleVideoTwoBinding.teamOneView.item = homeModuleItem

            ViewUtils.loadImageFromCdn(homeModuleVideoTwoBinding.teamOneView.thumbnail, homeModuleItem.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)

            homeData.scrollState.index++
        }
    }

    fun bind(homeData: HomeModule) {
        if (homeData.scrollState.index == -1) {
            homeData.scrollState.index = 0
        }
        currentData = homeData

        // With fewer than four items, the row is hidden and its layout size collapsed to zero, and
        // the return skips trimming and thumbnails. The else branch restores visibility and size,
        // since a recycled holder may have been collapsed by an earlier short module.
        if (homeData.item.size < 4) {
            homeModuleVideoTwoBinding.root.visibility = View.GONE
            homeModuleVideoTwoBinding.root.layoutParams.apply {
                width = 0
                height = 0
            }
            return
        } else {
            homeModuleVideoTwoBinding.root.visibility = View.VISIBLE
            homeModuleVideoTwoBinding.root.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Trim trailing items so the count is a multiple of four
        if (homeData.item.size > 4 && homeData.item.size % 4 != 0) {
            // This changes the module's own list. For example, 10 items have a remainder of 2, so
            // the last two are removed and 8 stay on later binds.
            val remainder = homeData.item.size % 4
            for (i in 0 until remainder) {
                homeData.item.removeAt(homeData.item.size - 1)
            }
        }
        // All four badges start hidden on each bind. The holder takes clicks from the whole block
        // and from every card.
        homeModuleVideoTwoBinding.teamTwoView.badge.visibility = View.INVISIBLE
        homeModuleVideoTwoBinding.teamFourView.badge.visibility = View.INVISIBLE
        homeModuleVideoTwoBinding.teamThreeView.badge.visibility = View.INVISIBLE
        homeModuleVideoTwoBinding.teamOneView.badge.visibility = View.INVISIBLE
        homeModuleVideoTwoBinding.videoItem = homeData
        homeModuleVideoTwoBinding.clickListener = this
        homeModuleVideoTwoBinding.teamTwoView.clickListener = this
        homeModuleVideoTwoBinding.teamFourView.clickListener = this
        homeModuleVideoTwoBinding.teamThreeView.clickListener = this
        homeModuleVideoTwoBinding.teamOneView.clickListener = this
        bindThumbnails(homeData)
    }

    /**
     * Taps are dropped while the current activity's touch flag is false; otherwise a touch delay
     * starts before handling. With no current activity, the gate passes and the delay is skipped.
     */
    override fun onClick(v: View?) {
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled == false) {
            return
        }
        (ActivityStack.getInstance().currentActivity)?.startTouchDelay()
        when (v?.id) {
            ViewIds.home_module_video_two_btn_refresh -> {
                currentData?.let { bindThumbnails(it) }
            }
            // Card ids map to views in the order bindThumbnails fills them: item_one to
            // teamTwoView, item_two to teamFourView, item_three to teamThreeView and item_four to
            // teamOneView. A tag that isn't a HomeModuleItem makes the tap do nothing.
            ViewIds.home_module_video_two_item_one -> {
                (v.tag as? HomeModuleItem)?.let { openItemDetail(homeModuleVideoTwoBinding.teamTwoView.titleText, it) }
            }
            ViewIds.home_module_video_two_item_two -> {
                (v.tag as? HomeModuleItem)?.let { openItemDetail(homeModuleVideoTwoBinding.teamFourView.titleText, it) }
            }
            ViewIds.home_module_video_two_item_three -> {
                (v.tag as? HomeModuleItem)?.let { openItemDetail(homeModuleVideoTwoBinding.teamThreeView.titleText, it) }
            }
            ViewIds.home_module_video_two_item_four -> {
                (v.tag as? HomeModuleItem)?.let { openItemDetail(homeModuleVideoTwoBinding.teamOneView.titleText, it) }
            }

        }
    }
}
