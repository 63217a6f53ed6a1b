/*
 * Backs a multi-view player list where each row holds one GameItem, bound with the current
 * broadcast id. A caller builds a fresh list with buildItems, which reads the list currently held
 * to carry over checked and focus state, then installs it with setData. changeFocus moves focus by
 * flipping isFocused flags and redrawing only the two affected rows. updateGameData swaps in newer
 * game info by seq, and setItemListener must run before rows are created.
 */
package app.sports.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.device.util.Logger
import app.device.util.MatchFilter
import app.fenvotra.gesture.BroadcastCallback
import app.fenvotra.gesture.IndexedDataCallback
import app.player.binding.SpMultiPlayItemBinding
import app.sports.player.LayoutRes
import playerdata.GameItem
import match.MatchSummary
import game.model.LiveGameInfo
import playlist.viewholder.MultiPlayerViewHolder

class MultiPlayAdapter(private val broadCastInterface: BroadcastCallback?) : RecyclerView.Adapter<MultiPlayerViewHolder>() {

    private var items: ArrayList<GameItem>? = null
    private var itemListener: IndexedDataCallback? = null

    /**
     * Index of the row whose item has isFocused set; setData assigns it without touching any
     * item's flag, so the list given there must already carry matching flags.
     */
    private var focusedPosition = 0

    /** 지정한 포지션으로 포커스 설정 */
    fun changeFocus(position: Int) {
        Logger.i("DEV","multiTest : mFocusedPosition = ${focusedPosition}, position = $position")
        // The old row is cleared before the new one is set, so when position equals
        // focusedPosition the row still ends focused; getOrNull skips out-of-range indexes for the
        // flags.
        items?.getOrNull(focusedPosition)?.isFocused = false
        items?.getOrNull(position)?.isFocused = true
        notifyItemChanged(focusedPosition)
        notifyItemChanged(position)
        focusedPosition = position
    }

    /** 포커스된 아이템 */
    fun getFocusedItem(): GameItem? {
        return items?.getOrNull(focusedPosition)
    }

    fun getFocusedPosition(): Int {
        return focusedPosition
    }

    fun getItemAt(position: Int): GameItem? {
        return items?.getOrNull(position)
    }

    /** 일련번호로 데이터 추출 */
    fun findItemBySeq(seq: Int): GameItem? {
        return items?.find { it.gameInfo?.seq == seq }
    }

    /** 경기 목록 생성 (기존 목록에 하나만 있던 경기는 체크하고 포커스 상태 유지) */
    fun buildItems(matchData: MatchSummary?) : ArrayList<GameItem> {

        val items = ArrayList<GameItem>()

        matchData?.let {
            MatchFilter.selectPlayableMatches(it).forEach { game ->
                val gameItem = GameItem()
                gameItem.gameInfo = game
                // singleOrNull matches only when the old list holds exactly one item with this
                // seq; with none or duplicates the new item stays unchecked and unfocused.
                // Example: old seqs [3, 5], new seq 5 becomes checked and keeps 5's focus.
                this.items?.singleOrNull { item -> item.gameInfo?.seq == game.seq }?.let { prevGameItem ->
                    gameItem.isChecked = true
                    gameItem.isFocused = prevGameItem.isFocused
                }
                items.add(gameItem)
            }
        }
        return items
    }

    fun isLive(seq: Int): Boolean {
        return (items?.find { it.gameInfo?.seq == seq } ?: return false).gameInfo?.gameStatus?.code == 2
    }

    /** 라이브 경기가 아니면 true, 라이브 경기면 중계 목록이 비어 있는지 여부 */
    fun isStatusEmpty(position: Int) : Boolean {
        items?.get(position)?.gameInfo?.let {
            when(it.gameStatus?.code) {
                // Only status code 2 consults the broadcast list, and a null list makes this
                // false, so a game with that code and no list counts as not empty.
                2 -> return it.broadcast?.isEmpty() == true
                else -> return true
            }
        } ?: return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiPlayerViewHolder {
        val binding = DataBindingUtil.inflate<SpMultiPlayItemBinding>(
            LayoutInflater.from(parent.context),
            LayoutRes.view_sp_multi_play_item, parent, false
        ).apply {
            swipeRefreshLayout.setColorSchemeColors(
                Color.parseColor("#e11956"),
                Color.parseColor("#e11956"),
                Color.parseColor("#e11956")
            )
            spPlayerView.setResizeMode(1)
            // The listener is read once here, so a later setItemListener call does not reach rows
            // already created.
            setItemClickListener(itemListener)
        }
        return MultiPlayerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MultiPlayerViewHolder, position: Int) {
        if (position == -1) {
            return
        }
        // When no callback was given, -1 is passed as the broadcast id.
        items?.get(position)?.let { holder.bind(position, it, broadCastInterface?.getBroadcastId() ?: -1) }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun setItemListener(listener: IndexedDataCallback) {
        itemListener = listener
    }

    fun updateGameData(seq: Int, todayGameData: LiveGameInfo, notifyItem: Boolean) {
        val index: Int? = items?.indexOfFirst { it.gameInfo?.seq == seq }
        if(index != null && index != -1) {
            // isUpdated mirrors notifyItem, so a silent update clears the flag and the new info
            // shows only at the next bind.
            items?.get(index)?.isUpdated = notifyItem
            items?.get(index)?.gameInfo = todayGameData
            if(notifyItem) {
                notifyItemChanged(index)
            }
        }
    }

    fun setData(list: ArrayList<GameItem>, focusedPosition: Int) {
        this.items = list
        this.focusedPosition = focusedPosition
        notifyDataSetChanged()
    }

}
