/*
 * A RecyclerView row holder for a video-list sort type. Its data binding receives the click
 * handler, view model and lifecycle owner once, at construction. A layout listener keeps the value
 * text's maximum width tied to the check icon's width. hide() and show() switch the row between
 * collapsed and full size.
 */
package home.videolist

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoListSortTypeItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import gartevex.contents.ContentsViewModel

/**
 * 동영상목록 정렬 타입 항목
 */
class VideoListSortTypeViewHolder(
    itemView: View,
    onClickListener: View.OnClickListener,
    zalveRelViewModel: ContentsViewModel,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(itemView) {

    private val videoListSortTypeItemBinding: VideoListSortTypeItemBinding by viewBinding(VideoListSortTypeItemBinding::class.java
    )

    init {
        videoListSortTypeItemBinding.checkIcon.addOnLayoutChangeListener{ view, _, _, _, _, _, _, _, _ ->
            // checkIcon width의 70%를 valueText의 maxWidth로 두기 위함
            if (view.width > 0) {
                val lp = (videoListSortTypeItemBinding.valueText.layoutParams as ConstraintLayout.LayoutParams)
                // The width is recomputed on every layout of the icon. For example, an icon 200 px
                // wide caps the value text at 140 px.
                lp.matchConstraintMaxWidth = (view.width * 0.7).toInt()
            }
        }
        videoListSortTypeItemBinding.clickHandler = onClickListener
        videoListSortTypeItemBinding.viewModel = zalveRelViewModel
        videoListSortTypeItemBinding.lifecycleOwner = lifecycleOwner
    }

    fun hide() {
        videoListSortTypeItemBinding.root.visibility = View.GONE
        // GONE is paired with a 0×0 size so the row takes no space. show() must restore
        // MATCH_PARENT width and WRAP_CONTENT height, so the two methods have to stay in step.
        videoListSortTypeItemBinding.root.layoutParams.apply {
            width = 0
            height = 0
        }
    }

    fun show() {
        videoListSortTypeItemBinding.root.visibility = View.VISIBLE
        videoListSortTypeItemBinding.root.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
