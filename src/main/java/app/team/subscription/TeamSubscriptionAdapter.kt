/*
 * Shows MatchSummary entries in a list that is diffed when a new list is submitted, each row using
 * a MatchSubscriptionViewHolder. The shared click listener is handed to each holder once, when it
 * is created.
 */
package app.team.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.res.LayoutRes
import match.MatchSummary
import subscription.MatchSubscriptionViewHolder

class TeamSubscriptionAdapter(private val context: Context, private val onClickListener: View.OnClickListener) :
    ListAdapter<MatchSummary, MatchSubscriptionViewHolder>(
        TeamSubscriptionDiffCallback()
    ) {

    override fun onBindViewHolder(holder: MatchSubscriptionViewHolder, position: Int) {
        val data = currentList[position]
        // Only the summary is passed here; the listener came with the holder's constructor.
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchSubscriptionViewHolder {
        val teamsubscriptionitem = LayoutInflater.from(context).inflate(LayoutRes.globalhome_teamsubscription_item, parent, false)
        return MatchSubscriptionViewHolder(teamsubscriptionitem, onClickListener)
    }

    class TeamSubscriptionDiffCallback : DiffUtil.ItemCallback<MatchSummary>() {
        override fun areItemsTheSame(oldItem: MatchSummary, newItem: MatchSummary): Boolean {
            // Rows are matched by seq alone, so a summary whose other fields change but whose seq
            // stays is treated as an update of the same row.
            return oldItem.seq == newItem.seq
        }

        override fun areContentsTheSame(oldItem: MatchSummary, newItem: MatchSummary): Boolean {
            // Uses MatchSummary's equals; a false result rebinds the matched row.
            return oldItem == newItem
        }
    }
}
