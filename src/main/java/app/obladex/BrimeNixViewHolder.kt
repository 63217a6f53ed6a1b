/*
 * Shows one team's entries as a three-column grid inside a recycled item. init sets up the grid
 * once: its layout manager, a single spacing decoration, the adapter, a disabled item animator and
 * a scroll-to-top button. bind then either submits the team's cached entries or clears the grid
 * and fetches them through the caller-supplied requestTeamList function. The last bound TeamInfo
 * is kept in boundTeam. Request callbacks compare against it by reference, so a holder rebound to
 * another team leaves the views alone, while the fetched entries are still stored on their own
 * TeamInfo.
 */
package app.obladex

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.apiutil.ApiUtil
import app.databinding.BrimeNixSettingPagerItemBinding as CheerteamsettingPagerItemBinding
import app.model.sport.TeamInfo
import app.ui2.RequestResultCallback
import brimenix.BrimeNixAdapter
import com.google.gson.Gson
import app.device.util.DisplayUtils
import display.ScreenInfo
import teamlist.TeamListResponse
import by.kirich1409.viewbindingdelegate.viewBinding

class BrimeNixViewHolder(
    itemView: View,
    onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * This is the request id passed as the first argument to requestTeamList.
         */
        const val REQUEST_TEAM_LIST = 0
        /**
         * This is the grid column count. The first-row test and the three-branch column switch in
         * the decoration both assume it is 3.
         */
        const val SPANCOUNT = 3
    }

    private val brimeNixSettingPagerItemBinding: CheerteamsettingPagerItemBinding by viewBinding(CheerteamsettingPagerItemBinding::class.java
    )

    private var adapter: BrimeNixAdapter? = null

    /**
     * This is the last TeamInfo given to bind. Request callbacks compare it with === to detect
     * replies that arrive after the holder was rebound.
     */
    private var boundTeam: TeamInfo? = null

    init {
        setupRecyclerView(onClickListener)
    }

    private fun setupRecyclerView(onClickListener: View.OnClickListener) {
        brimeNixSettingPagerItemBinding.cheerteamsettingPagerItemList.let {
            it.layoutManager = GridLayoutManager(itemView.context, SPANCOUNT)
            // Removing existing decorations first ensures exactly one spacing decoration is
            // applied.
            while (it.itemDecorationCount > 0)
                it.removeItemDecorationAt(0)

            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // Only the first row, positions 0 to 2, gets a 13dp top gap. NO_POSITION (-1)
                    // also passes this test, and because -1 % 3 is -1 in Kotlin, no column branch
                    // below sets its left or right inset.
                    outRect.top =
                        if (position < SPANCOUNT) DisplayUtils.convertDpToPx(13) else 0

                    // Split the horizontal gap between the three grid columns
                    when (position % SPANCOUNT) {
                        // Each column's left plus right inset totals width*0.0834/2, so the three
                        // cells shrink by about the same amount. On a 1080px screen, column 0 gets
                        // 45px on the left, column 1 gets 22px on each side, and column 2 gets
                        // 45px on the right.
                        0 -> {
                            outRect.left =
                                (ScreenInfo.getinstance().screenWidth * 0.08340000000000003 / 2).toInt()
                            outRect.right = 0
                        }

                        1 -> {
                            outRect.left =
                                (ScreenInfo.getinstance().screenWidth * 0.08340000000000003 / 4).toInt()
                            outRect.right =
                                (ScreenInfo.getinstance().screenWidth * 0.08340000000000003 / 4).toInt()
                        }

                        2 -> {
                            outRect.left = 0
                            outRect.right =
                                (ScreenInfo.getinstance().screenWidth * 0.08340000000000003 / 2).toInt()
                        }
                    }
                }
            })


            adapter = BrimeNixAdapter(
                itemView.context,
                onClickListener
            )

            it.adapter = adapter

            ApiUtil.getInstance().disableItemAnimator(it)

            ApiUtil.getInstance().setScrollTopButton(it, brimeNixSettingPagerItemBinding.cheerteamsettingPagerItemFab)
        }
    }

    private fun loadTeamList(
        brimeNixInfoData: TeamInfo,
        requestTeamList: (Int, RequestResultCallback, String, String) -> Unit
    ) {
        // Runs only when the team has no entries yet. welriTia and leagueCode are passed as the
        // two string arguments.
        requestTeamList.invoke(
            REQUEST_TEAM_LIST,
            object : RequestResultCallback {
                override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                    // The error is ignored if the holder has since been bound to a different team.
                    if (boundTeam !== brimeNixInfoData) return
                    brimeNixSettingPagerItemBinding.container.visibility = View.VISIBLE
                }

                override fun onRequestSuccess(requestId: Int, data: Bundle) {
                    try {
                        // If "data" is absent, Gson returns null for a null string. Reading code
                        // then throws, and control lands in the catch block.
                        val responseString = data.getString("data")
                        val teamListResponse =
                            Gson().fromJson(
                                responseString,
                                TeamListResponse::class.java
                            )

                        // The response code is written back into the same bundle the caller
                        // supplied.
                        data.putInt("network_result", teamListResponse.code)

                        if (teamListResponse.code == 200) {
                            // The entries are cached on the TeamInfo before the bound check. Even
                            // a stale reply therefore fills the cache, and the next bind for that
                            // team takes the updateList path without a new request.
                            brimeNixInfoData.entries.clear()
                            brimeNixInfoData.entries.addAll(teamListResponse.entries)
                            if (boundTeam !== brimeNixInfoData) return

                            // A copy is submitted because ListAdapter ignores a resubmitted
                            // identical list instance. The copy also keeps later clear or addAll
                            // calls on entries from changing the list the adapter holds.
                            adapter?.submitList(
                                brimeNixInfoData.entries.toMutableList()
                            )
                            brimeNixSettingPagerItemBinding.container.visibility = View.GONE
                        } else if (boundTeam === brimeNixInfoData) {
                            brimeNixSettingPagerItemBinding.container.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        if (boundTeam === brimeNixInfoData)
                            brimeNixSettingPagerItemBinding.container.visibility = View.VISIBLE
                        // Any parse or access failure records the fixed value 2000000 as the
                        // result code.
                        data.putInt(
                            "network_result",
                            2000000
                        )
                    }
                }
            }, brimeNixInfoData.welriTia, brimeNixInfoData.leagueCode
        )
    }

    private fun updateList(
        brimeNixInfoData: TeamInfo
    ) {
        adapter?.submitList(
            brimeNixInfoData.entries.toMutableList()
        )
    }

    fun bind(
        brimeNixInfoData: TeamInfo,
        requestTeamList: (Int, RequestResultCallback, String, String) -> Unit
    ) {
        boundTeam = brimeNixInfoData
        if (brimeNixInfoData.entries.isEmpty()) {
            // The grid is emptied first so the previous team's rows do not stay visible while the
            // request is pending.
            adapter?.submitList(null)
            loadTeamList(brimeNixInfoData, requestTeamList)
        } else {
            updateList(
                brimeNixInfoData
            )
        }
    }
}
