/*
 * Binds a home banner module to a list row. The whole module becomes the UI model and its first
 * item becomes the presenter. That item's image is loaded through Glide into a CustomTarget that
 * draws the bitmap into the banner. bannerTarget remembers only the latest target, so a late image
 * from an earlier bind of a recycled holder is ignored. Clicks pass through the current activity's
 * touch gate before a banner image click runs the tracked banner action.
 */
package app.homebanner

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.res.ViewIds
import app.ui.util.ViewUtils
import banner2.BannerTracker
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.databinding.HomeModuleBannerBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val binding by viewBinding(HomeModuleBannerBinding::class.java)
    private var bannerTarget: CustomTarget<Bitmap>? = null
    fun bind(homeData: HomeModule) {
        // Cleared first, so a callback still pending from an earlier bind is ignored even when the
        // new module has no items.
        bannerTarget = null
        binding.setUiModel(homeData)
        if (homeData.item.size > 0) {
            binding.setPresenter(homeData.item[0])
            // The image is requested only while some activity is current. Otherwise the image view
            // is left as it was.
            ActivityStack.getInstance().currentActivity?.let { activity ->
                ViewUtils.loadImageWithTarget(
                    activity, homeData.item[0].imageUrl, object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            // Suppose the holder is bound to module A, then to module B. A's
                            // bitmap arrives with this no longer equal to bannerTarget, so it
                            // cannot overwrite B's banner.
                            if (bannerTarget !== this) return
                            binding.bannerImage.setImageBitmap(resource)
                        }
                    }.also { bannerTarget = it })
            }
        }
        binding.setClickListener(this)
    }

    override fun onClick(v: View?) {
        ActivityStack.getInstance().currentActivity?.let {
            // A disabled activity ends the click here. With no current activity, the click goes
            // on.
            if (!it.isTouchEnabled) return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        when (v?.id) {
            ViewIds.home_module_banner_image -> {
                // The safe cast skips the action when the view's tag is missing or is not a
                // HomeModuleItem.
                val homeModuleItem = v.tag as? HomeModuleItem
                homeModuleItem?.let {
                    BannerTracker.doBannerAction(it, it.bannerSubject, "내부배너", "홈모듈")
                }
            }
        }
    }
}
