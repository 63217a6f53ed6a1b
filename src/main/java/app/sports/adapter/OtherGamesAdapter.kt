/*
 * Shows a diffed list of GameItem rows where only baseball games get a real row and every other
 * sport type gets a blank 80dp spacer. Rows are matched by game seq, and new lists arrive through
 * submitGameList, which also forwards the list to the view model's callback. The view model's
 * multi-view flag is read at each bind. getCheckedItemList filters checked items from a given list
 * or from a copy of the current one.
 */
package app.sports.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.device.util.DisplayUtils
import app.fenvotra.gesture.DataCallback
import app.fenvotra.gesture.MatchViewBridge
import app.sports.player.LayoutRes
import playerdata.GameItem
import viewmodel.OtherGamesViewModel
import type.SportType
import playlist.viewholder.GameItemViewHolder
import playlist.viewholder.PlaceholderViewHolder

class OtherGamesAdapter(
    private val context: Context,
    private val cdnAddress: String,
    private val spPlayerEventListener: MatchViewBridge?,
    private val mItemClickListener: DataCallback,
    private val spOtherGameViewModel: OtherGamesViewModel
) :
    ListAdapter<GameItem, RecyclerView.ViewHolder>(GameDiffCallback()) {

    fun getCheckedItemList(data: ArrayList<GameItem>? = null): ArrayList<GameItem> {
        val items: ArrayList<GameItem> = if (data != null) {
            data
        } else {
            ArrayList(currentList)
        }

        val checkedItemList = ArrayList<GameItem>()
        items.forEach {
            if (it.isChecked == true) {
                checkedItemList.add(it)
            }
        }
        return checkedItemList
    }

    fun submitGameList(gameList: ArrayList<GameItem>) {
        submitList(gameList)
        // The callback receives the same list object right after submitList returns; ListAdapter
        // diffs off the main thread, so currentList may still hold the old rows at that moment.
        spOtherGameViewModel.getGameListCallback()?.invoke(gameList)
    }

    override fun getItemViewType(position: Int): Int {
        // The sport type code serves as the view type, which onCreateViewHolder uses to choose a
        // baseball row or a spacer.
        return getItem(position).sportType.code
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameItemViewHolder -> {
                val item = getItem(position)
                // An item without gameInfo binds nothing, so a recycled holder keeps whatever it
                // last showed.
                item.gameInfo?.let { gameInfo ->
                    holder.bindItem(
                        item.isFocused,
                        item.isChecked,
                        gameInfo,
                        spOtherGameViewModel.getMultiViewFlag().value == true
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SportType.BASEBALL.code) {
            val view: View = LayoutInflater.from(context).inflate(
                LayoutRes.view_sp_other_games_baseball_list_item,
                parent,
                false
            )
            return GameItemViewHolder(
                view,
                cdnAddress,
                spPlayerEventListener,
                mItemClickListener
            )
        } else {
            // Non-baseball rows get an empty View with a fixed 80dp height converted to pixels,
            // and onBindViewHolder never binds into it.
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(parent.context, 80).toInt()
            )
            return PlaceholderViewHolder(View(parent.context).apply { layoutParams = lp })
        }
    }

    class GameDiffCallback : DiffUtil.ItemCallback<GameItem>() {
        override fun areItemsTheSame(oldItem: GameItem, newItem: GameItem): Boolean {
            // Two items whose gameInfo is null, or whose seqs are both null, count as the same
            // item.
            return oldItem.gameInfo?.seq == newItem.gameInfo?.seq
        }

        override fun areContentsTheSame(oldItem: GameItem, newItem: GameItem): Boolean {
            return oldItem == newItem
        }
    }
}
