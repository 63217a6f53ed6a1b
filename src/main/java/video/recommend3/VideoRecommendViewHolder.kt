/*
 * Fills one recommended-video row. The Content item becomes the layout binding's viewModel and the
 * caller's listener its clickHandler. The thumbnail loads from thumbnailUrl through
 * ViewUtils.loadImageFromCdn, passing img_load_vod_banner as the drawable argument.
 */
package video.recommend3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableRes
import app.ui.util.ViewUtils
import app.databinding.VideoRecommendLayoutItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import content.Content

class VideoRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The viewBinding delegate takes this binding from the holder's itemView.
     */
    private val videoRecommendThumbItemBinding: VideoRecommendLayoutItemBinding by viewBinding(VideoRecommendLayoutItemBinding::class.java
    )

    fun bind(videoData: Content, onClickListener: View.OnClickListener) {
        videoRecommendThumbItemBinding.viewModel = videoData
        videoRecommendThumbItemBinding.clickHandler = onClickListener
        ViewUtils.loadImageFromCdn(
            videoRecommendThumbItemBinding.thumbnailImage,
            videoData.thumbnailUrl,
            DrawableRes.img_load_vod_banner,
            null
        )
    }
}
