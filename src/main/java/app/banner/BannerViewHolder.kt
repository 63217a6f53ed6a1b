/*
 * Binds one home banner item into a recycled row and handles touches on it. bind picks a binding
 * path from the item's channel code. The carousel path loads the first creative's image and logo,
 * the text path reads native ad assets by id, and the image path resolves a possibly relative URL.
 * Glide listeners send tracking logs once an image is ready. Thumbnail touches are measured from
 * the down point held in lastTouchPoint, so ACTION_DOWN must arrive first for UP or MOVE to give
 * meaningful deltas.
 */
package app.banner

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import creative.BannerImage
import app.apiutil.ApiUtil
import app.databinding.GlobalHomeBannerItemBinding
import app.res.DrawableRes
import app.ui.util.ViewUtils
import banner.BannerManager
import banner3.BannerItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import by.kirich1409.viewbindingdelegate.viewBinding
import app.device.util.DisplayUtils
import kotlin.math.abs

class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(GlobalHomeBannerItemBinding::class.java)

    /**
     * Down position of the current thumbnail gesture, truncated to whole pixels; it is the only
     * state kept between the touch events of one gesture.
     */
    private var lastTouchPoint = Point()

    init {
        setupTouchListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        // interceptParentTouch always returns true, so the divider consumes its whole gesture.
        binding.divider.setOnTouchListener { view, event ->
            // 터치 중에는 부모 뷰가 이벤트를 가로채지 못하게 함
            interceptParentTouch(view, event)
        }

        binding.thumbnail.setOnTouchListener { view, event ->

            // 세로로 드래그하면 이벤트를 넘기고, 아니면 클릭으로 처리함
            handleBannerTouch(view, event)
        }
    }

    /**
     * The title falls back from asset 100 to asset 101 and then to an empty string; the subtitle
     * uses asset 103 or an empty string.
     */
    private fun bindTextBanner(bannerListData: BannerItem) {
        binding.setSubtitle(
            bannerListData
                .adMixerBodyData
                .response
                .nativeAd
                .assets
                .find { it.id == 103 }
                ?.title
                ?.text ?: ""
        )

        binding.setTitle(
            bannerListData
                .adMixerBodyData
                .response
                .nativeAd
                .assets
                .find { it.id == 100 }
                ?.title
                ?.text ?: bannerListData
                .adMixerBodyData
                .response
                .nativeAd
                .assets
                .find { it.id == 101 }
                ?.title
                .let { title -> if (title != null) title.text else "" }
        )

        // Only asset 200 supplies the thumbnail; without it, any Glide load on the thumbnail is
        // cleared so a recycled row does not keep the previous banner's image.
        bannerListData
            .adMixerBodyData
            .response
            .nativeAd
            .assets
            .find { it.id == 200 }?.also {
                ViewUtils.loadImageFromOutSideWithCallBack(
                    binding.thumbnail,
                    it.image.url,
                    -1,
                    null,
                    BannerListLoadListener(bannerListData)
                )
            } ?: Glide.with(binding.thumbnail).clear(binding.thumbnail)

        binding.executePendingBindings()
    }

    private fun bindImageBanner(bannerListData: BannerItem) {
        var imageUrl = bannerListData.imageUrl

        // A URL without an http or https scheme is treated as relative to the API address, e.g.
        // "/img/a.png" becomes the address followed by "/img/a.png".
        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
            imageUrl = ApiUtil.getInstance().address + imageUrl
        }

        ViewUtils.loadImageFromOutSideWithCallBack(binding.thumbnail, imageUrl, -1, null, null)
    }

    private fun bindCarouselBanner(bannerListData: BannerItem) {
        // Only the first creative is used; with an empty creatives list neither view is loaded.
        bannerListData.creatives.firstOrNull()?.also {
            ViewUtils.loadImageFromOutSideWithCallBack(binding.bannerImage, it.imageUrl, -1, null, null)
            ViewUtils.loadImageFromOutSideWithCallBack(binding.thumbnail, it.logoUrl, DrawableRes.globalhome_banner_loading, null, BannerLogoLoadListener(it))
        }
    }

    fun bind(bannerListData: BannerItem, onClickListener: View.OnClickListener) {
        // Cleared first because only the carousel path loads bannerImage, so other channel codes
        // would otherwise show a recycled row's old picture.
        binding.bannerImage.setImageBitmap(null)
        binding.setClickListener(onClickListener)
        binding.setBanner(bannerListData)

        // NOTE
        // 채널 타입에 따라 각각 다른 방식으로 배너를 바인딩함
        when (bannerListData.adChannelType.code) {
            1 -> bindCarouselBanner(bannerListData)
            2 -> bindTextBanner(bannerListData)
            // Codes other than 1, 2 and 6 get no type-specific binding; only the banner variable
            // and the click listener are set.
            6 -> bindImageBanner(bannerListData)
        }

        // Applies pending data-binding changes now rather than on the next frame, so the row is
        // not drawn with the previous item's values.
        binding.executePendingBindings()
    }

    class BannerListLoadListener(private val bannerListData: BannerItem) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ) : Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ) : Boolean {
            // The non-empty event tracker URLs are sent, then the item's tracker list is cleared,
            // so a later reload of the same item sends nothing again.
            BannerManager.getInstance()
                .sendAdmixerLogs(
                    ArrayList(
                        bannerListData
                            .adMixerBodyData
                            .response
                            .nativeAd
                            .eventTrackers
                            .map { it.url }
                            .filter { it.isNotEmpty() }
                    )
                )

            bannerListData
                .adMixerBodyData
                .response
                .nativeAd
                .eventTrackers
                .clear()

            // Returning false lets Glide put the drawable into the target as usual.
            return false
        }
    }

    class BannerLogoLoadListener(private val bannerImage: BannerImage) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ) : Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ) : Boolean {
            // The creative's SSP logs are sent on every successful logo load; unlike
            // BannerListLoadListener, nothing is cleared afterwards.
            BannerManager.getInstance().sendSspLogs(bannerImage.sspLogs)
            return false
        }
    }

    companion object {
        /**
         * Slops are converted from dp once, when the companion is first used, and are shared by
         * all holders.
         */
        private val touchSlopX = DisplayUtils.convertDpToPx(10F)
        private val touchSlopY = DisplayUtils.convertDpToPx(10F)

        /**
         * Down and move ask the parent not to intercept; up and any other action, such as cancel,
         * give interception back.
         */
        private fun interceptParentTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> view.parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> view.parent?.requestDisallowInterceptTouchEvent(false)
                MotionEvent.ACTION_MOVE -> view.parent?.requestDisallowInterceptTouchEvent(true)
                else -> view.parent?.requestDisallowInterceptTouchEvent(false)
            }
            return true
        }
    }

    /**
     * Returns false only on a move that has gone at least touchSlopY vertically while staying
     * within touchSlopX horizontally, which leaves that event to the view's own touch handling;
     * every other event is consumed.
     */
    private fun handleBannerTouch(view: View, event: MotionEvent): Boolean {
        // Deltas are recomputed on every event, and the local helpers read them, so they must be
        // set before isInXRange or isInYRange is called.
        var deltaX = 0.0f
        var deltaY = 0.0f

        fun getDeltaX(): Float {
            return event.x - lastTouchPoint.x
        }

        fun isInXRange(): Boolean {
            return abs(deltaX) < touchSlopX
        }

        fun isInYRange(): Boolean {
            return abs(deltaY) < touchSlopY
        }

        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchPoint.x = event.x.toInt()
                lastTouchPoint.y = event.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                deltaX = getDeltaX()
                deltaY = event.y - lastTouchPoint.y

                // Clicks unless the release is a vertical drag. With a 30px slop and a down at
                // (100,200): up at (140,205) clicks (dy 5); up at (105,260) does not (dx 5, dy
                // 60); up at (140,260) clicks again because dx 40 is outside the X range.
                if (isInYRange() || !isInXRange()) {
                    binding.thumbnail.performClick()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                deltaX = getDeltaX()
                deltaY = event.y - lastTouchPoint.y

                if (abs(deltaY) >= touchSlopY && isInXRange()) {
                    return false
                }
            }

            else -> {

            }
        }
        return true
    }
}
