/*
 * Fills one video row through data binding. The layout variables receive the content, position,
 * paging params and click handler. The view-count text color shows whether LeagueRepository
 * reports the content as watched. The badge image loads from the content's URL with a loading
 * placeholder.
 */
package app.home.video2

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoItemBinding
import app.res.DrawableRes
import app.ui.util.ViewUtils
import app.paging.PageParams
import app.userdata.LeagueRepository
import content.Content
import by.kirich1409.viewbindingdelegate.viewBinding

class VideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: VideoItemBinding by viewBinding(VideoItemBinding::class.java)

    fun bindVideo(videoData: Content, onClickListener: View.OnClickListener, position: Int, pagingData: PageParams, isHideComment: Boolean = false) {
        binding.run {
            setSelected(isHideComment)
            clickHandler = onClickListener
            video = videoData
            this.position = position
            thumbnail = pagingData
            progress.clickListener = onClickListener
            if (LeagueRepository.getInstance().isContentWatched(videoData.id)) {
                viewCountText.setTextColor(Color.parseColor("#999999"))
            } else {
                viewCountText.setTextColor(Color.parseColor("#222222"))
            }
            ViewUtils.loadImageFromCdn(badgeIcon, videoData.imageUrl, DrawableRes.thumbnail_loading_125_82, null)
            // Applies the variables set above immediately rather than on the next frame, so a
            // recycled row does not briefly show the previous video.
            executePendingBindings()
        }
    }
}
