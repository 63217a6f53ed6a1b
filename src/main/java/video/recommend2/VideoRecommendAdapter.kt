/*
 * Presents a list of Content as an endless carousel. The reported item count is Int.MAX_VALUE
 * whenever the list is non-empty. onBindViewHolder maps each position back into the real list with
 * a modulo. ListAdapter diffs updates using the nested callback, which matches items by id and
 * type and compares contents with equals.
 */
package video.recommend2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.res.LayoutRes
import content.Content
import video.recommend3.VideoRecommendViewHolder

class VideoRecommendAdapter(
    private val context: Context,
    private val clickListener: View.OnClickListener,
) : ListAdapter<Content, VideoRecommendViewHolder>(VideoRecommendDiffCallback()) {
    override fun onBindViewHolder(holder: VideoRecommendViewHolder, position: Int) {
        // Positions wrap around the list so the carousel scrolls endlessly
        currentList[position % currentList.size].apply {
            holder.bind(this, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoRecommendViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes.video_recommend_layout_item, parent, false)
        return VideoRecommendViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Returning 0 for an empty list keeps onBindViewHolder from being called, where the modulo
        // would divide by zero.
        return if (currentList.isEmpty()) 0 else Int.MAX_VALUE
    }

    class VideoRecommendDiffCallback : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            // Items with the same id but different types count as different items.
            return oldItem.id == newItem.id && oldItem.getType() == newItem.getType()
        }

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem == newItem
        }
    }
}
