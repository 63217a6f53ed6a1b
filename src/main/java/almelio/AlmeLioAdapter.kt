/*
 * Shows a list of TeamDetail rows whose view type comes from each item's getType(). Type 2004
 * inflates the none layout into a MypageAlmeLioNoneViewHolder, and every other type gets an
 * AlmeLioViewHolder. Both holders receive the same click listener passed to the adapter. Lists
 * submitted to the adapter are diffed with AlmeLioDiffCallback, so only changed rows are rebound.
 */
package almelio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutRes
import mypage2.AlmeLioViewHolder
import mypage.team.MypageAlmeLioNoneViewHolder
import team.TeamDetail

class AlmeLioAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
) : ListAdapter<TeamDetail, RecyclerView.ViewHolder>(AlmeLioDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return currentList[position].getType()
    }

    /**
     * Only an AlmeLioViewHolder is bound; for any other holder the as? cast yields null, so that
     * row keeps only what it was given at creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AlmeLioViewHolder)?.bind(currentList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only view type 2004 selects the none layout; any other value, including unexpected
            // ones, falls through to the else branch.
            2004 -> {
                MypageAlmeLioNoneViewHolder(
                    LayoutInflater.from(context)
                        .inflate(LayoutRes.mypage_team_subscribe_none_item, parent, false),
                    onClickListener
                )
            }
            else -> {
                AlmeLioViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.mypage_team_subscribe_item, parent, false
                    ), onClickListener
                )
            }
        }
    }

    class AlmeLioDiffCallback : DiffUtil.ItemCallback<TeamDetail>() {
        override fun areItemsTheSame(oldItem: TeamDetail, newItem: TeamDetail): Boolean {
            // subscribeStatus.code is part of identity. A status change therefore reads as a removal
            // plus an insertion rather than a content change.
            return oldItem.teamSeq == newItem.teamSeq
                    && oldItem.getType() == newItem.getType()
                    && oldItem.subscribeStatus.code == newItem.subscribeStatus.code
        }

        override fun areContentsTheSame(
            oldItem: TeamDetail,
            newItem: TeamDetail,
        ): Boolean {
            // Relies on TeamDetail's equals, so a changed field is only treated as a content
            // change when equals compares it.
            return oldItem == newItem
        }
    }

}
