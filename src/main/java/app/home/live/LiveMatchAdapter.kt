package app.home.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.home.match.LiveMatchViewHolder
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.res.LayoutRes

/**
 * Binds each live match row with the shared click listener and home module. Row ids come from
 * HomeModuleItem.id, so ids must be unique within one submitted list.
 */
class LiveMatchAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val homeData: HomeModule
) : ListAdapter<HomeModuleItem, LiveMatchViewHolder>(LiveMatchDiffCallback()) {

    /**
     * Must run before the adapter is attached to a RecyclerView, because the stable-id setting
     * can't change while observers are registered.
     */
    init {
        // RecyclerView가 각 아이템에 고유 ID를 유지할 수 있도록 설정
        setHasStableIds(true)
    }

    /**
     * 각 아이템에 대한 안정적인 고유 ID 반환
     */
    override fun getItemId(position: Int): Long {
        // 현재 리스트에서 해당 position의 아이템 가져오기
        val item = currentList[position]
        // 아이템의 고유 ID 반환
        return item.id.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveMatchViewHolder {
        // 레이아웃 inflate
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.home_module_live_match_item, parent, false)
        
        return LiveMatchViewHolder(view, onClickListener, homeData)
    }

    override fun onBindViewHolder(holder: LiveMatchViewHolder, position: Int) {
        // 데이터 바인딩
        val matchItem = getItem(position)
        holder.bind(matchItem)
    }

    /**
     * DiffUtil - 항상 false를 반환하여 모든 아이템을 다른 것으로 취급
     */
    class LiveMatchDiffCallback : DiffUtil.ItemCallback<HomeModuleItem>() {
        /**
         * Because both callbacks return false, every submitList treats all old rows as removed and
         * all new rows as inserted, so each row is rebound even when it is unchanged.
         */
        override fun areItemsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean = false

        override fun areContentsTheSame(oldItem: HomeModuleItem, newItem: HomeModuleItem): Boolean = false
    }
}
