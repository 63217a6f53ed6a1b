/*
 * Fills one mixed home row from a HomeModule: an optional match block built from the first game,
 * an optional logo, and up to three content cards. The layout of the cards depends on how many
 * items the module has. The holder sets itself as the click listener on every card it fills and on
 * the match block, so all taps come back to onClick. There the clicked view's tag picks the
 * target, and the detail screen is opened through whichever activity is current, subject to that
 * activity's touch gate.
 */
package app.homemodule

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.base.BaseActivity
import app.databinding.MixOneModuleBinding as HomeModuleMixOneBinding
import app.home4.HomeModule
import app.home.match.HomeMatchBinder
import app.model.content.HomeModuleItem
import app.model.detail.ContentTypeHolder
import app.res.DrawableRes
import app.res.ViewIds
import app.ui.util.ViewUtils
import home.helper.HomeModuleHelper
import match.MatchSummary
import sports.game.GameInfo
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeModuleMixOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val binding by viewBinding(HomeModuleMixOneBinding::class.java)

    /**
     * Read from ActivityStack on every access, so it can be null, and separate reads in onClick
     * may see different activities. Every use goes through a safe call, so a null activity makes
     * that step do nothing.
     */
    private val currentActivity: BaseActivity?
        get() = ActivityStack.getInstance().currentActivity

    fun bind(homeData: HomeModule) {
        binding.model = homeData

        // Only the first game is shown. With an empty game list the match block is not touched
        // here.
        homeData.game.getOrNull(0)?.let {
            HomeMatchBinder.bind(binding.homeModuleMixOneMatch, it, this)
        }

        // An empty URL skips the load entirely and leaves the right image as it was.
        if (homeData.logoImageUrl.isNotEmpty()) {
            ViewUtils.loadImageFromCdn(binding.rightImage, homeData.logoImageUrl, -1, null)
        }

        // Exactly two items select the two-badge layout: item 0 goes to the left badge and item 1
        // to the right. Any other count uses the main card plus badges, taking items 0, 1 and 2 in
        // order. One item shows only the main card, none hides all three, and items past the third
        // are never shown.
        if (homeData.item.count() == 2) {
            // Two items: the main card is hidden and the left column is anchored to the bottom divider
            (binding.leftLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Both branches set bottomToTop on the same two views because holders are reused.
                // A row bound after a two-item row must undo this anchoring, and the reverse.
                it.bottomToTop = binding.bottomDivider.id
            }
            (binding.leftImage.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.bottomToTop = binding.bottomDivider.id
            }
            binding.centerView.root.visibility = GONE
            homeData.item.getOrNull(0)?.let {
                binding.leftBadge.container.visibility = VISIBLE
                binding.leftBadge.item = it
                binding.leftBadge.clickListener = this
                ViewUtils.loadImageFromCdn(binding.leftBadge.thumbnail, it.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)
            } ?: kotlin.run {
                binding.leftBadge.container.visibility = GONE
            }

            homeData.item.getOrNull(1)?.let {
                binding.rightBadge.container.visibility = VISIBLE
                binding.rightBadge.item = it
                binding.rightBadge.clickListener = this
                ViewUtils.loadImageFromCdn(binding.rightBadge.thumbnail, it.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)
            } ?: kotlin.run {
                binding.rightBadge.container.visibility = GONE
            }
        } else {
            (binding.leftLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // With the main card shown, the left column ends at the top divider instead.
                it.bottomToTop = binding.topDivider.id
            }
            (binding.leftImage.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.bottomToTop = binding.topDivider.id
            }
            homeData.item.getOrNull(0)?.let {
                // Set back to VISIBLE because an earlier two-item bind on this holder may have
                // hidden the main card.
                binding.centerView.root.visibility = VISIBLE
                binding.centerView.item = it
                binding.centerView.clickListener = this
                ViewUtils.loadImageFromCdn(binding.centerView.thumbnail, it.thumbnailImgPath, DrawableRes.thumbnail_loading_330_185, null)
            } ?: kotlin.run {
                binding.centerView.root.visibility = GONE
            }

            homeData.item.getOrNull(1)?.let {
                binding.leftBadge.container.visibility = VISIBLE
                binding.leftBadge.item = it
                binding.leftBadge.clickListener = this
                ViewUtils.loadImageFromCdn(binding.leftBadge.thumbnail, it.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)
            } ?: kotlin.run {
                binding.leftBadge.container.visibility = GONE
            }

            homeData.item.getOrNull(2)?.let {
                binding.rightBadge.container.visibility = VISIBLE
                binding.rightBadge.item = it
                binding.rightBadge.clickListener = this
                ViewUtils.loadImageFromCdn(binding.rightBadge.thumbnail, it.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)
            } ?: kotlin.run {
                binding.rightBadge.container.visibility = GONE
            }
        }
    }

    override fun onClick(v: View?) {
        // Taps are dropped while the current activity reports touch as disabled. Otherwise
        // startTouchDelay runs before any navigation.
        currentActivity?.let {
            if (it.isTouchEnabled.not()) return
        }
        currentActivity?.startTouchDelay()

        v?.apply {
            when(id) {
                ViewIds.home_module_mix_one_small_sec -> {
                    // The tag carries the HomeModuleItem to open. Its contentsType and vodType are
                    // copied into a ContentTypeHolder for the detail call, and then the right
                    // badge's title is handed to the helper along with the item.
                    if (tag != null && tag is HomeModuleItem) {
                        val item = tag as HomeModuleItem
                        currentActivity?.doitContentDetail(item.contentId, ContentTypeHolder().apply {
                            contentsType = item.contentsType
                            vodType = item.vodType
                        })
                        HomeModuleHelper.homemodulechecknewstextcolor(binding.rightBadge.titleText, item)
                    }
                }
                ViewIds.home_module_mix_one_small_first -> {
                    if(tag != null && tag is HomeModuleItem) {
                        val item = tag as HomeModuleItem
                        currentActivity?.doitContentDetail(item.contentId, ContentTypeHolder().apply {
                            contentsType = item.contentsType
                            vodType = item.vodType
                        })
                        // The left badge's title goes to the helper here.
                        HomeModuleHelper.homemodulechecknewstextcolor(binding.leftBadge.titleText, item)
                    }
                }
                ViewIds.home_module_mix_one_main -> {
                    if (tag != null && tag is HomeModuleItem) {
                        val item = tag as HomeModuleItem
                        // The main card opens detail the same way but updates no title.
                        currentActivity?.doitContentDetail(item.contentId, ContentTypeHolder().apply {
                            contentsType = item.contentsType
                            vodType = item.vodType
                        })
                    }
                }
                ViewIds.home_module_schedule_all_match_item_contents_layout -> {
                    if (tag != null && tag is MatchSummary) {
                        val item = tag as GameInfo
                        currentActivity?.doitMatchDetail(item)
                    }
                }
            }
        }
    }

    companion object
}
