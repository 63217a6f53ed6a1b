/*
 * Shows the empty-list message in a RecyclerView row, reading a named string resource from the
 * application that depends on which list is currently shown.
 */
package app.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.VideoListEmptyItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class VideoListEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: VideoListEmptyItemBinding by viewBinding(VideoListEmptyItemBinding::class.java)

    /**
     * Any list type other than 1, 2 or 3 matches no branch and leaves the text as it was, so a
     * recycled row keeps the message it last showed.
     */
    fun bindEmptyText(currentListType: Int) {
        // list type 1: all, 2: date, 3: theme
        when (currentListType) {
            1 -> binding.emptyText.text =
                GartevexApplication.getInstance().getStringResourceByName("home_videolist_empty_text_all")

            2 -> binding.emptyText.text =
                GartevexApplication.getInstance().getStringResourceByName("home_videolist_empty_text_date")

            3 -> binding.emptyText.text =
                GartevexApplication.getInstance().getStringResourceByName("home_videolist_empty_text_theme")
        }
    }
}
