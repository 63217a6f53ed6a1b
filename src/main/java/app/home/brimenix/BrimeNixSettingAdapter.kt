/*
 * Shows a list of TeamInfo entries as pager items. ListAdapter diffs each submitted list on a
 * background thread before updating rows. Each bound row gets its team and the requestTeamList
 * function, so the view holder can start its own team request. Every created holder shares the
 * single click listener.
 */
package app.home.brimenix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.obladex.BrimeNixViewHolder
import app.model.sport.TeamInfo
import app.res.LayoutRes
import app.ui2.RequestResultCallback

class BrimeNixSettingAdapter(private val context: Context, private val onClickListener: View.OnClickListener, private val requestTeamList: (Int, RequestResultCallback, String, String) -> Unit) : ListAdapter<TeamInfo, BrimeNixViewHolder>(BrimeNixDiffCallback()) {

    override fun onBindViewHolder(holder: app.obladex.BrimeNixViewHolder, position: Int) {
        // Binds only when the position falls inside currentList, so a stale position leaves the
        // row untouched.
        if (position >= -1 && currentList.size > position) {
            val item = currentList.getOrNull(position)
            item?.let {
                holder.bind(item, requestTeamList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.obladex.BrimeNixViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes.cheerteamsetting_pager_item, parent, false)

        return app.obladex.BrimeNixViewHolder(view, onClickListener)
    }

    class BrimeNixDiffCallback : DiffUtil.ItemCallback<TeamInfo>() {
        override fun areItemsTheSame(oldItem: TeamInfo, newItem: TeamInfo): Boolean {
            // Rows are matched by leagueCode alone, so two teams with the same league code count
            // as one item when lists are diffed.
            return oldItem.leagueCode == newItem.leagueCode
        }

        override fun areContentsTheSame(oldItem: TeamInfo, newItem: TeamInfo): Boolean {
            return oldItem == newItem
        }
    }
}
