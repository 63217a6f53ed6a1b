/*
 * Shows match summaries in a list, inflating the schedule match row for each holder. Each holder
 * receives its match, the shared click listener and whether it is the last row. The diff callback
 * treats every pair as different, so each submitted list replaces all rows instead of moving or
 * updating matching ones.
 */
package app.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutRes
import app.ui.holder.MatchViewHolder
import match.MatchSummary

class ScheduleMatchAdapter(
        private val context: Context,
        private val clickListener: View.OnClickListener
): ListAdapter<MatchSummary, MatchViewHolder>(ScheduleMatchDiffCallback()) {
    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            // The last-row flag is true only at index size - 1, for example position 4 of a 5-item
            // list; all other rows get false.
            holder.bind(currentList[position], clickListener, currentList.size - 1 == position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies its layout params.
        return MatchViewHolder(LayoutInflater.from(context).inflate(LayoutRes.home_module_schedule_all_match_item_holder, parent, false))
    }

    class ScheduleMatchDiffCallback : DiffUtil.ItemCallback<MatchSummary>() {
        /**
         * Returning false makes DiffUtil treat every old and new match as unrelated, so submitList
         * removes all old rows and inserts all new ones, and areContentsTheSame is never reached.
         */
        override fun areItemsTheSame(oldItem: MatchSummary, newItem: MatchSummary): Boolean {
            // No items are supposed to be the same
            return false
        }

        override fun areContentsTheSame(oldItem: MatchSummary, newItem: MatchSummary): Boolean {
            // Item should never be considered the same
            return false
        }
    }
}
