/*
 * ListAdapter for team rank rows that inflates home_module_teamrank_one_item views and binds each
 * TeamRank with the welriTiaValue given at construction. DiffUtil matches rows by teamSeq and
 * teamName and then compares the whole objects.
 */
package app.teamrank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fensatra.gartevex.R
import rank.TeamRank
import team.rank.TeamRankViewHolder

internal class TeamRankAdapter(
	private val context : Context,
	private val onClickListener : View.OnClickListener,
	private val welriTiaValue : String
) : ListAdapter<TeamRank, TeamRankViewHolder>(TeamRankDiffCallback()) {


	override fun onBindViewHolder(holder : TeamRankViewHolder, position : Int) {
		// The third argument is true for every row except the last: with 4 teams, positions 0 to 2
		// pass true and position 3 passes false.
		holder.bindTeam(currentList[position], welriTiaValue, currentList.size > position + 1)
	}

	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : TeamRankViewHolder {
		val inflater = LayoutInflater.from(context)
		val view = inflater.inflate(R.layout.home_module_teamrank_one_item, parent, false)
		return TeamRankViewHolder(view, onClickListener)
	}

	class TeamRankDiffCallback : DiffUtil.ItemCallback<TeamRank>() {
		override fun areItemsTheSame(oldItem : TeamRank, newItem : TeamRank) : Boolean {
			// Both the sequence and the name must match; a team whose name changes counts as a new
			// item.
			return (oldItem.teamSeq == newItem.teamSeq) && (oldItem.teamName == newItem.teamName)
		}

		override fun areContentsTheSame(oldItem : TeamRank, newItem : TeamRank) : Boolean {
			// Content equality relies on TeamRank.equals, so a row rebinds only when that reports
			// a difference.
			return oldItem == newItem
		}
	}

}
