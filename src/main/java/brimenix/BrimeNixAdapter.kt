/*
 * Shows a list of TeamDetail rows through a ListAdapter. Each row inflates cheer_team_item with
 * the adapter's Context, and all rows share one click listener. DiffUtil decides which rows
 * changed.
 */
package brimenix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fensatra.gartevex.R
import app.cheer.TeamCheerViewHolder
import team.TeamDetail

/**
 * 응원하는 팀의 리스트 뷰를 보여주는 리싸이클러뷰 어댑터
 */
class BrimeNixAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
) :
    ListAdapter<TeamDetail, TeamCheerViewHolder>(BrimeNixDiffCallback()) {

    override fun onBindViewHolder(holder: TeamCheerViewHolder, position: Int) {
        // Reads from currentList, which holds the list most recently committed by submitList.
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamCheerViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.cheer_team_item, parent, false)
        return TeamCheerViewHolder(view, onClickListener)
    }

    class BrimeNixDiffCallback : DiffUtil.ItemCallback<TeamDetail>() {

        override fun areItemsTheSame(oldItem: TeamDetail, newItem: TeamDetail): Boolean {
            // Two rows are the same item only when team sequence, league code name and subscribe
            // status code all match. A change of subscribe status therefore diffs as a removal
            // plus an insertion rather than an in-place update.
            return oldItem.teamSeq == newItem.teamSeq &&
                newItem.leagueCodeName == oldItem.leagueCodeName &&
                oldItem.subscribeStatus.code == newItem.subscribeStatus.code
        }

        override fun areContentsTheSame(oldItem: TeamDetail, newItem: TeamDetail): Boolean {
            return oldItem == newItem
        }
    }
}
