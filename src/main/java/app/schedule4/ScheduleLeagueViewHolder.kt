/*
 * Shows a horizontal list of league schedule items inside one recycler row. The init block clears
 * old item decorations, adds edge-aware spacing, sets a horizontal layout manager and builds an
 * adapter. That adapter is filled from the repository's home item whose id equals the view model's
 * teamId. updateItems later redraws two positions of that adapter.
 */
package app.schedule4

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeScheduleLeagueItemBinding as HomeScheduleLeagueRecyclerItemBinding
import app.home.schedule2.HomeScheduleViewModel
import app.home.schedule4.HomeScheduleAdapter
import app.userdata.LeagueRepository
import app.device.util.DisplayUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class ScheduleLeagueViewHolder(itemView: View,
                               onClickListener: View.OnClickListener,
                               scheduleTestViewModel: HomeScheduleViewModel
) : RecyclerView.ViewHolder(itemView) {

    private val leagueBindingDelegate =
        viewBinding(HomeScheduleLeagueRecyclerItemBinding::class.java)
    private val homeScheduleLeagueRecyclerItemBinding: HomeScheduleLeagueRecyclerItemBinding by leagueBindingDelegate

    /**
     * Stays null unless a matching league was found; in that case the spacing decoration and
     * updateItems do nothing, although the unfilled adapter is still attached.
     */
    private var adapter: HomeScheduleAdapter? = null

    init {
        // Removing every existing decoration first keeps spacing from stacking if decorations are
        // already present.
        while (homeScheduleLeagueRecyclerItemBinding.leagueRecyclerView.itemDecorationCount > 0) {
            homeScheduleLeagueRecyclerItemBinding.leagueRecyclerView.removeItemDecorationAt(0)
        }

        homeScheduleLeagueRecyclerItemBinding.leagueRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // With five items, position 0 gets 15dp left and 3dp right, position 4 gets 3dp
                // left and 15dp right, and positions 1 to 3 get 3dp on each side, so the gap
                // between neighbours is 6dp. A single item takes the first branch.
                adapter?.let {
                    val pos = parent.getChildAdapterPosition(view)
                    if (pos == 0) {
                        /** 첫번째 아이템  */
                        outRect.left = DisplayUtils.convertDpToPx(15)
                        outRect.right = DisplayUtils.convertDpToPx(3)
                    } else if (pos == it.itemCount - 1) {
                        /** 마지막 아이템  */
                        outRect.left = DisplayUtils.convertDpToPx(3)
                        outRect.right = DisplayUtils.convertDpToPx(15)
                    } else {
                        outRect.left = DisplayUtils.convertDpToPx(3)
                        outRect.right = DisplayUtils.convertDpToPx(3)
                    }
                }
            }
        })

        homeScheduleLeagueRecyclerItemBinding.leagueRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val inCopyAdapter = HomeScheduleAdapter(itemView.context, onClickListener, scheduleTestViewModel)
        // Matches on teamId; if no league matches, submitList is never called.
        LeagueRepository.getInstance().getHomeItems().find { league ->
            league.getId() == scheduleTestViewModel.teamId
        }?.let { league ->
            adapter = inCopyAdapter
            inCopyAdapter.submitList(league.getLeagueInfo().getLeagueDataList())
        }
        homeScheduleLeagueRecyclerItemBinding.leagueRecyclerView.adapter = inCopyAdapter
    }

    fun updateItems(newIndex:Int, prevIndex:Int) {
        // Both the new and the previous positions are redrawn; if they are the same index, it is
        // notified twice.
        adapter?.notifyItemChanged(newIndex)
        adapter?.notifyItemChanged(prevIndex)
    }
}
