/*
 * Home-team list adapter that renders mixed row types from one list of TeamDetail. Each item's
 * getType() value becomes the view type. onCreateViewHolder maps that number to a layout and
 * holder, falling back to a dummy row for unknown numbers. onBindViewHolder feeds data only to the
 * ad and cheer holders and refreshes the footer. As a ListAdapter, it diffs each new list with
 * DiffCallback to decide which rows move, change or are replaced.
 */
package home.team

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.cheer.TeamCheerViewHolder
import app.dummy.DummyViewHolder
import app.footer.FooterViewHolder
import app.home.universalmidad.UniversalGnbAdItemViewHolder
import app.res.LayoutRes
import team.TeamDetail
import ui.banner2.BannerViewModel
import ui.hometeam.HomeTeamInfoViewHolder
import ui.hometeam.HomeTeamLeagueTabViewHolder
import ui.hometeam.HomeTeamNoticeInfoViewHolder

/**
 * The view model is handed to the league tab holder and supplies the team code for ad rows. The
 * click listener goes only to cheer rows.
 */
class HomeTeamAdapter(
    private val context: Context,
    private val homeTeamViewModel: BannerViewModel,
    private val onClickListener: View.OnClickListener
) :
    ListAdapter<TeamDetail, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Whatever getType() returns must match a case in onCreateViewHolder, or the row is built as a
     * dummy item.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).getType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // League tab, info, notice, footer and dummy holders get no item data here. The ad holder
        // reads the view model's teamCode anew on every bind.
        when (holder) {
            is UniversalGnbAdItemViewHolder -> {
                holder.bind(getItem(position).adPlacement, homeTeamViewModel.teamCode)
            }
            is TeamCheerViewHolder -> {
                holder.bind(getItem(position))
            }
        }
        // Kept apart from the when above so the footer refreshes on every bind.
        if (holder is FooterViewHolder) {
            holder.refreshAdapter()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every case inflates with attachToRoot false, so RecyclerView attaches the view
            // itself while the parent still supplies the layout params.
            4002 ->
                HomeTeamLeagueTabViewHolder(
                    LayoutInflater.from(context)
                        .inflate(
                            LayoutRes.home_team_league_tab_item,
                            parent, false
                        ), homeTeamViewModel
                )
            7000 -> HomeTeamInfoViewHolder(
                LayoutInflater.from(context).inflate(LayoutRes.home_team_info_item, parent, false)
            )
            7002 -> HomeTeamNoticeInfoViewHolder(
                LayoutInflater.from(context)
                    .inflate(LayoutRes.home_team_notice_info_item, parent, false)
            )
            7001 -> TeamCheerViewHolder(
                LayoutInflater.from(context).inflate(LayoutRes.cheer_team_item, parent, false),
                onClickListener
            )
            35 -> UniversalGnbAdItemViewHolder(
                LayoutInflater.from(context).inflate(
                    LayoutRes.universal_gnb_ad_item,
                    parent, false
                )
            )
            1007 ->
                FooterViewHolder(
                    LayoutInflater.from(context)
                        .inflate(
                            LayoutRes.footer_layout,
                            parent, false
                        )
                )
            else -> DummyViewHolder(
                LayoutInflater.from(context)
                    .inflate(
                        LayoutRes.dummy_item,
                        parent, false
                    )
            )
        }
    }


    /**
     * Two items count as the same row only when teamSeq, type and subscribeStatus all match. A
     * changed subscribeStatus therefore makes DiffUtil replace the row (remove and insert) instead
     * of rebinding it in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<TeamDetail>() {
        override fun areItemsTheSame(oldItem: TeamDetail, newItem: TeamDetail): Boolean {
            return oldItem.teamSeq == newItem.teamSeq && newItem.getType() == oldItem.getType() && (oldItem.subscribeStatus == newItem.subscribeStatus)
        }

        override fun areContentsTheSame(oldItem: TeamDetail, newItem: TeamDetail): Boolean {
            // Once identity matches, the content check relies on TeamDetail's equals.
            return oldItem == newItem
        }
    }
}
